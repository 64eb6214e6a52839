/*
 * Concrete binding for the notification row. It maps the row's twelve views into an array, passes
 * them to SystemNotificationItemBinding, and keeps the usual dirty-bit bookkeeping. setViewModel
 * only stores the model, and executeBindings only takes and clears mDirtyFlags, so no view
 * receives a value from this class. Callers reach the views through the parent's public fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.international.R;

public class SwipeNotificationItemBinding extends SystemNotificationItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view except the root is found by id, and the root at slot 0 needs no entry. Two of
        // the ids come from a library's R class rather than the app's, so the layout must use
        // those exact ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_lower, 1);
        sViewsWithIds.put(R.id.btn_delete, 2);
        sViewsWithIds.put(R.id.swipe_upper, 3);
        sViewsWithIds.put(R.id.ic_user, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.iv_title, 6);
        sViewsWithIds.put(R.id.btn_follow, 7);
        sViewsWithIds.put(R.id.btn_following, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.lower_body, 10);
        sViewsWithIds.put(R.id.send_time, 11);
    }

    public SwipeNotificationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 and the eleven ids above at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SwipeNotificationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order. For
        // example, slot 2 (btn_delete) is the first view argument and slot 0, the swipe root, is
        // the eighth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[7]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[8]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[10]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
            );
        // Only the root's tag is cleared, since it is the only view not found by id.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 and requests a rebind, although the pass it triggers only clears
                // the bits.
                mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings, because setViewModel
            // raises no bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. A value of another type fails the cast, and any other id
        // returns false.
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
        // Stores the model without raising a dirty bit, notifying or requesting a rebind, so a
        // later rebind happens only through invalidateAll.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the field under the lock is what makes hasPendingBindings report false after a
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
