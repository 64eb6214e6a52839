/*
 * Concrete binding for the course game play screen. It maps eleven views by id plus the root play
 * container, and binds only one value: the title text, taken from the course detail's content info
 * name. setCourseDetail marks a bit and requests a rebind. executeBindings then reads the detail,
 * walks from detail to content info to name with null checks, and writes the name through
 * dn.setText. The view model is kept only for its getter.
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
import com.sysato.taurus.ui.course.viewModel.CourseGameViewModel;
import com.sysato.taurus.widget.ControllerBottomTabView;
import com.sysato.taurus.widget.ControllerView;
import com.sysato.taurus.widget.CoursePlayContainer;
import com.sysato.taurus.widget.SectionGroup;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ActivityCourseGamePlayBindingImpl extends ActivityCourseGamePlayBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the course detail changed and 0x4 means a full pass; 0x2 is never set in this
     * class. Every bit starts set, until invalidateAll resets the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the title, and neither has an id entry here. Ids fill
        // slots 2 to 11, so 12 slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_exit, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.ani_time, 4);
        sViewsWithIds.put(R.id.tv_current_time, 5);
        sViewsWithIds.put(R.id.section_group, 6);
        sViewsWithIds.put(R.id.ll_sensor_exception, 7);
        sViewsWithIds.put(R.id.v_control, 8);
        sViewsWithIds.put(R.id.bottom_tab_view, 9);
        sViewsWithIds.put(R.id.view_connect_error, 10);
        sViewsWithIds.put(R.id.tv_reconnect_virgo, 11);
    }

    public ActivityCourseGamePlayBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityCourseGamePlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. The root in slot 0 becomes playContainer, so no separate
        // root field is needed.
        super(bindingComponent, root, 0
                , (SafeLottieAnimationView) bindings[4]
                , (ControllerBottomTabView) bindings[9]
                , (CoursePlayContainer) bindings[0]
                , (ImageView) bindings[3]
                , (FrameLayout) bindings[2]
                , (LinearLayout) bindings[7]
                , (SectionGroup) bindings[6]
                , (TaurusTextView) bindings[5]
                , (TaurusTextView) bindings[1]
                , (TaurusTextView) bindings[11]
                , (ControllerView) bindings[8]
                , (View) bindings[10]
        );
        // Only the root and title have their tags cleared. These are the two views without entries
        // in sViewsWithIds.
        this.playContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which the 5L mask in executeBindings catches, so the
            // title is rewritten on the next pass.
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
        // Id 61 sets the course detail and id 1 the view model; any other id returns false.
        if (61 == variableId) {
            setCourseDetail((NewCourseDetailInfo) variable);
        } else if (1 == variableId) {
            setViewModel((CourseGameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseDetail(@Nullable NewCourseDetailInfo CourseDetail) {
        this.mCourseDetail = CourseDetail;
        synchronized (this) {
            // Bit 0x1 alone is enough for executeBindings to recompute the title.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CourseGameViewModel ViewModel) {
        // Only stores the model: no bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewCourseDetailInfo courseDetail = mCourseDetail;
        java.lang.String courseDetailContentInfoName = null;
        NewCourseDetailInfo.ContentInfo courseDetailContentInfo = null;

        // 5L tests bits 0x1 and 0x4. After setCourseDetail the mask is 0x1, and 0x1 & 5 is 1, so
        // the title is recomputed.
        if ((dirtyFlags & 5L) != 0) {



                // A null detail or a null content info leaves the name null, and that null is
                // still written to the title below.
                if (courseDetail != null) {
                    // read courseDetail.contentInfo
                    courseDetailContentInfo = courseDetail.getContentInfo();
                }


                if (courseDetailContentInfo != null) {
                    // read courseDetail.contentInfo.name
                    courseDetailContentInfoName = courseDetailContentInfo.getName();
                }
        }
        // The same mask is tested again, so the title is only touched when the detail changed or a
        // full pass is pending.
        if ((dirtyFlags & 5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, courseDetailContentInfoName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
