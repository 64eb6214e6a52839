/*
 * Binds a layout whose only bound view is its root LinearLayout to a CourseDetailViewModel2, on
 * top of the FragmentCourseCommonDividerBinding base. The public constructor maps the root's views
 * into a one-slot array and passes it to the private constructor. That constructor clears the
 * root's tag, registers the binding on the root and marks the binding dirty. Setting the view
 * model only stores the reference, and executeBindings only clears the pending flags, so no view
 * content follows the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2;

public class CourseLayoutBindingImpl extends FragmentCourseCommonDividerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;

    public CourseLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 1 sizes the bindings array for the single bound view, which ends up at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CourseLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them, so any pending 0x1 bit is
                // dropped and only 0x2 remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((CourseDetailViewModel2) variable);
        }
        else {
            // Any id other than 1 is rejected and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CourseDetailViewModel2 ViewModel) {
        // Writes the view-model field inherited from the base; no dirty bit is set and no rebind
        // is requested here.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock makes hasPendingBindings report false
            // afterwards; no view is updated in this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
