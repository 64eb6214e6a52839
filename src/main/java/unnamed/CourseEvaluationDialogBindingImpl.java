/*
 * Concrete binding for dialog_course_evaluation. mapBindings fills eight slots, the root and seven
 * views with ids. The ViewStub in slot 4 is wrapped in a ViewStubProxy and linked back to this
 * binding. The only variable is the AppraisalViewModel stored by setViewModle. mDirtyFlags,
 * guarded by synchronized(this), tracks pending work. Whenever executeBindings runs, it also runs
 * the pending bindings of the layout inside the stub, if that layout has been inflated and has a
 * binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus.R;

public class CourseEvaluationDialogBindingImpl extends CourseEvaluationDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root. The seven ids take slots 1 to 7, and view_stub is in slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.nested_scroll_view, 2);
        sViewsWithIds.put(R.id.start_view, 3);
        sViewsWithIds.put(R.id.view_stub, 4);
        sViewsWithIds.put(R.id.separator_bottom, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
        sViewsWithIds.put(R.id.v_bottom, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public CourseEvaluationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 4 holds the raw ViewStub, which is wrapped in a new ViewStubProxy as it is passed up,
     * instead of being cast to a view type.
     */
    private CourseEvaluationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.ConflictNestedScrollView) bindings[2]
            , (android.view.View) bindings[5]
            , (com.sysato.taurus.ui.course.view.EvaluationStarView) bindings[3]
            , (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
            , (android.view.View) bindings[7]
            , new ViewStubProxy((android.view.ViewStub) bindings[4])
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This must come after the super call, which assigns viewStub. It links the proxy to this
        // binding so that a layout later inflated from the stub is tied to it.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 53 is accepted. Other ids return false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (53 == variableId) {
            setViewModle((AppraisalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModle(@Nullable AppraisalViewModel ViewModle) {
        // Stores the reference only. It sets no dirty bit and asks for no rebind.
        this.mViewModle = ViewModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so hasPendingBindings reports false
            // from here on.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub has inflated a layout that has a binding. Only then
        // are its pending bindings run, in step with this binding's own.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }
}
