/*
 * Fills the new-releases card from one HomeIndex: cover image, name, course prompt, a formatted
 * release date, and the visibility of the new-tag group and the trained badge. setHomeIndex and
 * invalidateAll set dirty bits and request a rebind. executeBindings later takes and clears those
 * bits under the lock, reads every value from the HomeIndex, and pushes all of them to the views
 * in one pass. A null HomeIndex still binds: the texts become null and both the group and the
 * badge are hidden.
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

public class HomeNewReleasesItemBindingImpl extends HomeNewReleasesItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the ids of views that carry no bound expression; slots 0 to 6 hold the tagged views
     * written in executeBindings, so these ids start at slot 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_animation, 7);
        sViewsWithIds.put(R.id.animation_view, 8);
        sViewsWithIds.put(R.id.ll_label1, 9);
        sViewsWithIds.put(R.id.ll_label2, 10);
        sViewsWithIds.put(R.id.ll_label3, 11);
        sViewsWithIds.put(R.id.tv_new_tag, 12);
        sViewsWithIds.put(R.id.tv_new_tag_dot, 13);
        sViewsWithIds.put(R.id.guide_line, 14);
    }
    private final PressAnimCardView pressAnimCard;
    private final ImageView coverImage;
    private final TaurusTextView nameText;

    public HomeNewReleasesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count 15 is the highest slot, 14 for guide_line, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private HomeNewReleasesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base constructor expects; for example, slot 6 is the
        // group, and slots 2, 5 and 4 are the prompt text, the release date and the badge.
        super(bindingComponent, root, 0, (com.sysato.taurus_base.widget.SafeLottieAnimationView) bindings[8], (android.widget.FrameLayout) bindings[7], (androidx.constraintlayout.widget.Group) bindings[6], (androidx.constraintlayout.widget.Guideline) bindings[14], (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[11], (TaurusTextView) bindings[12], (TaurusTextView) bindings[13], (TaurusTextView) bindings[2], (TaurusTextView) bindings[5], (android.view.View) bindings[4]);
        // Clears the tags that the layout used to locate bound views, leaving those view tags
        // free.
        this.group.setTag(null);
        this.pressAnimCard = (PressAnimCardView) bindings[0];
        this.pressAnimCard.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.nameText = (TaurusTextView) bindings[3];
        this.nameText.setTag(null);
        this.coursePromptText.setTag(null);
        this.releaseDateText.setTag(null);
        this.trainedBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier per-variable bit folds into one full
            // refresh; 0x2 on its own still passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        this.mHomeIndex = HomeIndex;
        synchronized (this) {
            // ORs the bit so that a pending full invalidation from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeIndex);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a change that arrives during the
            // bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeIndex homeIndex = mHomeIndex;
        // read homeIndex.getReleaseOverview()
        HomeIndex.ReleaseOverview homeIndexGetReleaseOverview = null;
        // read homeIndex.showNewTag()
        boolean homeIndexShowNewTag = false;
        // read homeIndex.getTrainingOverview()
        HomeIndex.TrainingOverview homeIndexGetTrainingOverview = null;
        // read homeIndex.overview()
        String homeIndexOverview = null;
        // read homeIndex.coursePrompt()
        StringBuilder homeIndexCoursePrompt = null;
        // read homeIndex.getName()
        String homeIndexGetName = null;
        // read homeIndex.getReleaseOverview().getOnlineTime()
        long homeIndexGetReleaseOverviewGetOnlineTime = 0L;
        // read TimeUtils.format(onlineTime, "MMM dd, yyyy")
        String timeUtilsFormatOnlineTime = null;
        // read String.format(releaseDateText.getResources().getString(R.string.release_on), formatted online time)
        String stringFormatReleaseOn = null;
        // read homeIndex.getTrainingOverview().getTrained()
        boolean homeIndexGetTrainingOverviewTrained = false;
        // homeIndex.showNewTag() ? View.VISIBLE : View.GONE
        int homeIndexShowNewTagViewVISIBLEViewGONE = 0;
        // homeIndex.getTrainingOverview().getTrained() ? View.VISIBLE : View.GONE
        int homeIndexGetTrainingOverviewTrainedViewVISIBLEViewGONE = 0;
        int icon_img_error_place_holder = 0;

        // Either bit, 0x1 for a new HomeIndex or 0x2 for full invalidation, leads to the same
        // complete recompute of every view.
        if ((dirtyFlags & 0x3L) != 0) {
            icon_img_error_place_holder = com.sysato.taurus_common.R.mipmap.icon_img_error_place_holder;

            if (homeIndex != null) {
                homeIndexGetReleaseOverview = homeIndex.getReleaseOverview();
                homeIndexShowNewTag = homeIndex.showNewTag();
                homeIndexGetTrainingOverview = homeIndex.getTrainingOverview();
                homeIndexOverview = homeIndex.overview();
                homeIndexCoursePrompt = homeIndex.coursePrompt();
                homeIndexGetName = homeIndex.getName();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (homeIndexShowNewTag) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Without a release overview, onlineTime stays 0L, and that 0 is still formatted into
            // the release text; the text is not hidden.
            if (homeIndexGetReleaseOverview != null) {
                homeIndexGetReleaseOverviewGetOnlineTime = homeIndexGetReleaseOverview.getOnlineTime();
            }
            homeIndexShowNewTagViewVISIBLEViewGONE = homeIndexShowNewTag ? View.VISIBLE : View.GONE;

            // A missing training overview leaves trained false, so the badge becomes GONE.
            if (homeIndexGetTrainingOverview != null) {
                homeIndexGetTrainingOverviewTrained = homeIndexGetTrainingOverview.getTrained();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (homeIndexGetTrainingOverviewTrained) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            timeUtilsFormatOnlineTime = TimeUtils.format(homeIndexGetReleaseOverviewGetOnlineTime, "MMM dd, yyyy");
            homeIndexGetTrainingOverviewTrainedViewVISIBLEViewGONE = homeIndexGetTrainingOverviewTrained ? View.VISIBLE : View.GONE;
            // The release_on string resource serves as the format, with the formatted date as its
            // only argument, read through releaseDateText's resources.
            stringFormatReleaseOn = String.format(releaseDateText.getResources().getString(R.string.release_on), timeUtilsFormatOnlineTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // showNewTag true gives VISIBLE for the whole group; false or a null HomeIndex gives
            // GONE.
            this.group.setVisibility(homeIndexShowNewTagViewVISIBLEViewGONE);
            // The overview string is the image source, passed together with the placeholder mipmap
            // id read above.
            ImageLoader.showImgUrl(this.coverImage, homeIndexOverview, 0, icon_img_error_place_holder, 0.0f, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, homeIndexGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coursePromptText, homeIndexCoursePrompt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.releaseDateText, stringFormatReleaseOn);
            this.trainedBadge.setVisibility(homeIndexGetTrainingOverviewTrainedViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    // dirty flags: 0x1 homeIndex changed, 0x2 everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
