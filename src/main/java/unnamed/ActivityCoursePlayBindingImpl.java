/*
 * Concrete binding for the course play screen. It maps sixteen views by id plus the root
 * CoursePlayContainer, and binds only the marquee title, taken from the course detail's content
 * info name. setCourseDetail sets a bit and requests a rebind. executeBindings snapshots the mask,
 * follows detail to content info to name with null checks, and hands the result to dn.setText. The
 * course view model is held for its getter alone.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus.ui.course.viewModel.CourseViewModel;
import com.sysato.taurus.widget.ControllerBottomTabView;
import com.sysato.taurus.widget.ControllerView;
import com.sysato.taurus.widget.CoursePlayContainer;
import com.sysato.taurus.widget.SectionGroup;
import com.sysato.taurus.widget.SectionProgressBar;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.MarqueeTextView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ActivityCoursePlayBindingImpl extends ActivityCoursePlayBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoursePlayContainer mboundView0;
    /**
     * Bits: 0x1 means the detail changed and 0x4 means a full pass. Every bit starts set, until
     * the constructor's invalidateAll leaves only 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids fill slots 2 to 17. Slot 0 is the root and slot 1 the title, neither listed here,
        // which gives 18 slots. The ll_time id comes from a different R class than the other ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_exit, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.v_live_ing, 4);
        sViewsWithIds.put(R.id.ll_title, 5);
        sViewsWithIds.put(com.sysato.taurus.international.R.id.ll_time, 6);
        sViewsWithIds.put(R.id.ani_time, 7);
        sViewsWithIds.put(R.id.tv_live_time, 8);
        sViewsWithIds.put(R.id.tv_current_time, 9);
        sViewsWithIds.put(R.id.tv_sum_time, 10);
        sViewsWithIds.put(R.id.section_progress_bar, 11);
        sViewsWithIds.put(R.id.section_group, 12);
        sViewsWithIds.put(R.id.ll_sensor_exception, 13);
        sViewsWithIds.put(R.id.v_control, 14);
        sViewsWithIds.put(R.id.view_connect_error, 15);
        sViewsWithIds.put(R.id.tv_reconnect_virgo, 16);
        sViewsWithIds.put(R.id.bottom_tab_view, 17);
    }

    public ActivityCoursePlayBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityCoursePlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. Slot 1 becomes titleText, the only view that receives
        // data.
        super(bindingComponent, root, 0
                , (SafeLottieAnimationView) bindings[7]
                , (ControllerBottomTabView) bindings[17]
                , (ImageView) bindings[3]
                , (FrameLayout) bindings[2]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[5]
                , (SectionGroup) bindings[12]
                , (SectionProgressBar) bindings[11]
                , (TaurusTextView) bindings[9]
                , (TaurusTextView) bindings[8]
                , (MarqueeTextView) bindings[1]
                , (TaurusTextView) bindings[16]
                , (TaurusTextView) bindings[10]
                , (ControllerView) bindings[14]
                , (TaurusTextView) bindings[4]
                , (View) bindings[15]
        );
        // The root is kept in its own field because the base class holds no root reference. Its
        // tag and the title's are cleared, as they are the two views without id entries.
        this.mboundView0 = (CoursePlayContainer) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-pass bit, which the 5L test catches, so the title is rewritten.
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 61 routes to the course detail and id 1 to the view model; anything else returns
        // false.
        if (61 == variableId) {
            setCourseDetail((NewCourseDetailInfo) variable);
        } else if (1 == variableId) {
            setViewModel((CourseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseDetail(@Nullable NewCourseDetailInfo CourseDetail) {
        this.mCourseDetail = CourseDetail;
        synchronized (this) {
            // Setting 0x1 and requesting a rebind is what gets the new title shown.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CourseViewModel ViewModel) {
        // Stores only: no bit is set, no rebind is requested, and no view here uses the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setCourseDetail call during this pass leaves
            // its bit for the next one.
            mDirtyFlags = 0;
        }
        NewCourseDetailInfo courseDetail = mCourseDetail;
        java.lang.String courseDetailContentInfoName = null;
        NewCourseDetailInfo.ContentInfo courseDetailContentInfo = null;

        // 5L covers 0x1 and 0x4. For example, after invalidateAll the mask is 4, and 4 & 5 is 4,
        // so the name is read.
        if ((dirtyFlags & 5L) != 0) {



                // If either link is null the name stays null, and that null is still passed on for
                // the title.
                if (courseDetail != null) {
                    // read courseDetail.contentInfo
                    courseDetailContentInfo = courseDetail.getContentInfo();
                }


                if (courseDetailContentInfo != null) {
                    // read courseDetail.contentInfo.name
                    courseDetailContentInfoName = courseDetailContentInfo.getName();
                }
        }
        // Writes only under the same condition, so an unrelated pass leaves the title text as it
        // is.
        if ((dirtyFlags & 5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, courseDetailContentInfoName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
