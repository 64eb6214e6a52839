/*
 * Fills a collection card from one CollectionItem and the HomeIndex course it carries.
 * setCollection and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits under the lock, then reads the collection, its course and that
 * course's release overview. It writes the names, cover and course images, prompt text, new-tag
 * visibility and a formatted release line. Each missing level leaves the values that depend on it
 * at null, false or 0.
 */
package unnamed;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.PressAnimCardView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.BR;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.CollectionItem;
import com.sysato.taurus_main.datasource.entity.HomeIndex;

public class CollectionItemBindingImpl extends CollectionItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with ids but no bound expression take the fixed slots 9 to 15. Slots 0 to 8 hold the
   * root and the views that executeBindings writes to.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_collection, 9);
    sViewsWithIds.put(R.id.iv_bg_mask, 10);
    sViewsWithIds.put(R.id.view_course_bg, 11);
    sViewsWithIds.put(R.id.cl_course_card, 12);
    sViewsWithIds.put(R.id.tv_new_tag, 13);
    sViewsWithIds.put(R.id.tv_new_tag_dot, 14);
    sViewsWithIds.put(R.id.guide_line, 15);
  }

  // 0x1: collection changed, 0x2: everything invalidated
  private long dirtyFlags = -1L;

  private final PressAnimCardView rootCard;

  private final ImageView courseImage;

  private final TaurusTextView courseName;
  public CollectionItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Allocates 16 slots so that index 15, the guideline, fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private CollectionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must keep the superclass parameter order. For example, slot 8 is the new-tag
    // group, slot 12 the course card layout, and slots 5 and 7 the tip and release texts.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[13]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[14]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[7]
        , (android.view.View) bindings[11]
        );
    // Removes the markers that mapBindings used to find these views.
    this.newTagGroup.setTag(null);
    this.coverView.setTag(null);
    this.rootCard = (PressAnimCardView) bindings[0];
    this.rootCard.setTag(null);
    this.courseImage = (ImageView) bindings[4];
    this.courseImage.setTag(null);
    this.courseName = (TaurusTextView) bindings[6];
    this.courseName.setTag(null);
    this.classCountText.setTag(null);
    this.nameText.setTag(null);
    this.tipText.setTag(null);
    this.releaseText.setTag(null);
    // Registers this binding on the root so that a later bind call on it can return it.
    // invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending 0x1 bit. 0x2 alone still passes the 0x3 mask, so the next pass
      // redraws everything.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True whenever a setter or invalidateAll has run since the last executeBindings cleared the
      // flags.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Returns false for any other id so the caller knows the value was ignored. A value of the
    // wrong type for this id fails at the cast.
    if (BR.collection == variableId) {
      setCollection((com.sysato.taurus_main.datasource.entity.CollectionItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCollection(CollectionItem Collection) {
    // A call made during a running pass still sets the bit after that pass has cleared it, so a
    // further pass picks up the new item.
    this.mCollection = Collection;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.collection);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and zeroes the flags in one locked step. Later setters then start a new dirty set
    // while this pass works on its copy.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CollectionItem collection = mCollection;
    int newTagGroupGONECollecti = 0;
    StringBuilder collectionCourseCoursePrompt = null;
    HomeIndex.ReleaseOverview collectionCourseReleaseOverview = null;
    HomeIndex collectionCourse = null;
    java.lang.String collectionName = null;
    java.lang.String formatStringCollectionCountClass = null;
    java.lang.String coverViewJavaLangString = null;
    java.lang.String format = null;
    java.lang.String collectionCourseName = null;
    java.lang.String formatStringOnline = null;
    boolean collectionCourseShowNewTag = false;
    java.lang.String courseImageJavaLangString = null;
    long onlineOnline = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      if (collection != null) {
        collectionName = collection.getName();
        // The course is only read through a non-null collection. A null collection therefore also
        // clears every course-derived value.
        collectionCourse = collection.getCourse();
        formatStringCollectionCountClass = collection.countClassAndUpdatePeriod();
        coverViewJavaLangString = collection.getCoverImage();
      }
      if (collectionCourse != null) {
        collectionCourseCoursePrompt = collectionCourse.coursePrompt();
        courseImageJavaLangString = collectionCourse.overview();
        collectionCourseReleaseOverview = collectionCourse.getReleaseOverview();
        collectionCourseName = collectionCourse.getName();
        collectionCourseShowNewTag = collectionCourse.showNewTag();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (collectionCourseShowNewTag) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }

      // The group is VISIBLE (0) only when the course asks for the new tag, and GONE (8)
      // otherwise, including when there is no course.
      newTagGroupGONECollecti = ((collectionCourseShowNewTag) ? (0) : (8));
      if (collectionCourseReleaseOverview != null) {
        // Without a release overview the time stays 0. It is still formatted and shown rather than
        // hidden.
        onlineOnline = collectionCourseReleaseOverview.getOnlineTime();
      }
      formatStringOnline = TimeUtils.format(onlineOnline, "MMM dd, yyyy");
      // The release_on format comes from the release text's own resources and receives the
      // formatted date as its argument.
      Resources composed = releaseText.getResources();
      format = composed.getString(R.string.release_on);
      formatStringOnline = String.format(format, formatStringOnline);
    }


    if ((dirtyFlags & 0x3L) != 0) {
      this.newTagGroup.setVisibility(newTagGroupGONECollecti);
      // The cover and course images are requested even with null URLs, each with the same error
      // placeholder resource.
      ImageLoader.showImgUrl(this.coverView, coverViewJavaLangString, 0, com.sysato.taurus_common.R.mipmap.icon_img_error_place_holder, 0f, false, (android.widget.ImageView.ScaleType)null);
      ImageLoader.showImgUrl(this.courseImage, courseImageJavaLangString, 0, com.sysato.taurus_common.R.mipmap.icon_img_error_place_holder, 0f, false, (android.widget.ImageView.ScaleType)null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseName, collectionCourseName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classCountText, formatStringCollectionCountClass);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, collectionName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, collectionCourseCoursePrompt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.releaseText, formatStringOnline);
    }
  }

}
