/*
 * Fills a common home card from one HomeIndex: icon image, name, course prompt and a status view
 * shown only for trained entries. setHomeIndex and invalidateAll set bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, reads the
 * index once and writes all four views. A null index or training overview leaves null texts and a
 * hidden status view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.PressAnimCardView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.BR;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeIndex;

public class CommonItemBindingImpl extends CommonItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with ids but no bound expression occupy slots 5 to 10. Slots 0 to 4 are the root and the
   * views written by the rebind.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_animation, 5);
    sViewsWithIds.put(R.id.animation_view, 6);
    sViewsWithIds.put(R.id.ll_label1, 7);
    sViewsWithIds.put(R.id.ll_label2, 8);
    sViewsWithIds.put(R.id.ll_label3, 9);
    sViewsWithIds.put(R.id.guide_line, 10);
  }

  // 0x1: homeIndex changed, 0x2: everything invalidated
  private long dirtyFlags = -1L;

  private final PressAnimCardView rootCard;

  private final ImageView iconImage;

  private final TaurusTextView nameText;
  public CommonItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Eleven slots cover indices 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private CommonItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must match the superclass parameter order. Slot 6 is the animation view inside the
    // frame at slot 5, and slots 7 to 9 are label1 to label3.
    super(bindingComponent, root, 0
        , (com.sysato.taurus_base.widget.SafeLottieAnimationView) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
        , (android.view.View) bindings[4]
        );
    this.rootCard = (PressAnimCardView) bindings[0];
    this.rootCard.setTag(null);
    this.iconImage = (ImageView) bindings[1];
    this.iconImage.setTag(null);
    this.nameText = (TaurusTextView) bindings[3];
    this.nameText.setTag(null);
    this.promptText.setTag(null);
    this.statusView.setTag(null);
    // Attaches this binding to the root for later bind lookups, then forces the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags. 0x2 alone still passes the 0x3 mask used by
      // executeBindings.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.homeIndex == variableId) {
      setHomeIndex((com.sysato.taurus_main.datasource.entity.HomeIndex) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeIndex(HomeIndex HomeIndex) {
    // If this runs during a pass, the bit set here survives that pass's clear, so a further pass
    // shows the new index.
    this.mHomeIndex = HomeIndex;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.homeIndex);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and zeroes the flags together, so concurrent setters mark a new pass instead of
    // being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    HomeIndex homeIndex = mHomeIndex;
    StringBuilder homeIndexJavaLangStringFormatStringHomeIndexCoursePrompt = null;
    java.lang.String homeIndexName = null;
    int statusMASTERYGONE = 0;
    java.lang.String homeIndexOverviewJavaLangString = null;
    HomeIndex.TrainingOverview trainingOverview = null;
    boolean homeIndexTrained = false;

    if ((dirtyFlags & 0x3L) != 0) {
      if (homeIndex != null) {
        homeIndexOverviewJavaLangString = homeIndex.overview();
        homeIndexJavaLangStringFormatStringHomeIndexCoursePrompt = homeIndex.coursePrompt();
        homeIndexName = homeIndex.getName();
        // The training overview is only reachable through a non-null index.
        trainingOverview = homeIndex.getTrainingOverview();
      }
      if (trainingOverview != null) {
        // Stays false when either the index or its overview is missing.
        homeIndexTrained = trainingOverview.getTrained();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (homeIndexTrained) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }

      // The status view is VISIBLE only for a trained entry and GONE otherwise, so an absent
      // overview hides it.
      statusMASTERYGONE = homeIndexTrained ? View.VISIBLE : View.GONE;
    }


    if ((dirtyFlags & 0x3L) != 0) {
      // The icon is requested even when the URL is null, with the error placeholder resource
      // passed along.
      ImageLoader.showImgUrl(this.iconImage, homeIndexOverviewJavaLangString, 0, com.sysato.taurus_common.R.mipmap.icon_img_error_place_holder, 0f, false, (android.widget.ImageView.ScaleType)null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, homeIndexName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promptText, homeIndexJavaLangStringFormatStringHomeIndexCoursePrompt);
      this.statusView.setVisibility(statusMASTERYGONE);
    }
  }

}
