/*
 * Shows a coach's image, name and description from a CoachViewModel and opens the coach page when
 * the root layout is tapped. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings reads the three strings and loads the image and texts on either bit, but
 * attaches the click listener only on a full invalidation. Taps come back through
 * BindingClickListener into _internalCallbackOnClick, which reads the view model current at tap
 * time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.CoachViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public class CourseCoachInfoSingleBinding extends FragmentCourseCoachInfoSingleBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 and 5 hold views without binding expressions; they become llContainer and
        // ivArrow in the superclass.
        sViewsWithIds.put(R.id.tv_couch_name, 4);
        sViewsWithIds.put(R.id.iv_arrow_inbox, 5);
    }


    // views
    private final RelativeLayout rlRoot;
    private final TaurusTextView tvCoachName;
    // listeners
    private final View.OnClickListener clickListener;

    /**
     * Only 0x1 (view model set) and 0x2 (full invalidation) are used; -1 keeps all bits set until
     * the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CourseCoachInfoSingleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CourseCoachInfoSingleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so only setViewModel and
        // invalidateAll lead to rebinds.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TaurusTextView) bindings[3]
                , (LinearLayout) bindings[4]
        );
        this.ivCoach.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvCoachName = (TaurusTextView) bindings[2];
        this.tvCoachName.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((CoachViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CoachViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        CoachViewModel viewModel = this.viewModel;
        // values
        String viewModelCoachName = null;
        String viewModelDescription = null;
        String viewModelCoach = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.Coach
                viewModelCoach = viewModel.getCoach();
                // read viewModel.CoachName
                viewModelCoachName = viewModel.getCoachName();
                // read viewModel.Description
                viewModelDescription = viewModel.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // R.mipmap.ic_user_default is passed alongside the coach URL, which is null when no
            // view model is set.
            ImageLoader.showImgUrl(this.ivCoach, viewModelCoach, R.mipmap.ic_user_default, 0, 0.0F, true, (ImageView.ScaleType) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoachName, viewModelCoachName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
        }
        // The listener, built once in the constructor with callback id 1, does not depend on the
        // view model, so it is attached only when bit 0x2 is set, as after construction.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rlRoot.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // variables
        CoachViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;


        // The view model is read at tap time, so a tap after it was replaced calls the newest one,
        // and a tap with none set does nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            // viewModel.goCoachPage()
            viewModel.goCoachPage();
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int handler) {
        // Always false because this binding registers no observable fields.
        return false;
    }

}
