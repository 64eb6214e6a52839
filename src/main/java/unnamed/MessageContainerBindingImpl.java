/*
 * Concrete binding for the message container layout, which has no binding expressions. The
 * constructor pulls the four views out of the mapped array by their id slots and hands them to the
 * superclass. Dirty flags only record that a pass is pending, and executeBindings() clears them
 * without touching any view. setViewModel() just stores the model, so changing it leaves the views
 * as they are.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public class MessageContainerBindingImpl extends MessageContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a position in the bindings array, and the superclass call below must read
        // the same positions; for example, the RecyclerView comes from slot 2.
        sViewsWithIds.put(R.id.message_refresh_layout, 1);
        sViewsWithIds.put(R.id.layout_list, 2);
        sViewsWithIds.put(R.id.tv_msg_null, 3);
        sViewsWithIds.put(R.id.v_skeleton, 4);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MessageContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates five slots: the root in 0 and the four id views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private MessageContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, which setRootTag() then replaces so the view links back to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit in use, so hasPendingBindings() stays true from here until
                // the next pass clears it.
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
        // Any id other than 1 is rejected with false.
        if (1 == variableId) {
            setViewModel((com.sysato.taurus.ui.personal.message.fragment.MessageAlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.sysato.taurus.ui.personal.message.fragment.MessageAlertViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
