/*
 * Concrete binding for the subscription choice dialog that resolves twelve views plus a
 * RelativeLayout root and binds no variables or expressions. The slot table maps ids to array
 * positions, mapBindings fills the array, and the private constructor reorders those slots into
 * the parent's parameter order. The dirty flag starts fully set, and executeBindings only clears
 * it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public class DialogChoiceSubscriptionBindingImpl extends DialogChoiceSubscriptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Some ids differ from their fields. layout_title in slot 1 becomes commonTitleView, and
     * layout_live_container in slot 4 becomes scrollContent. tv_tips and tv_tips2 in slots 5 and 6
     * become tips1 and tips2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.btn, 2);
        sViewsWithIds.put(R.id.view_bottom_gap, 3);
        sViewsWithIds.put(R.id.layout_live_container, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.tv_tips2, 6);
        sViewsWithIds.put(R.id.tv_activated_count, 7);
        sViewsWithIds.put(R.id.list_activated_subs, 8);
        sViewsWithIds.put(R.id.tv_unactivated_count, 9);
        sViewsWithIds.put(R.id.list_unactivated_subs, 10);
        sViewsWithIds.put(R.id.tv_expired_count, 11);
        sViewsWithIds.put(R.id.list_expired_subs, 12);
    }
    private final RelativeLayout rootLayout;

    public DialogChoiceSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root in slot 0 and the twelve ids at slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogChoiceSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. For example, activatedSubsList takes slot 8,
        // expiredSubsList slot 12 and unactivatedSubsList slot 10, matching list_activated_subs,
        // list_expired_subs and list_unactivated_subs.
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[7]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[11]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[9]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root is kept only as a private field here. Its tag is cleared after mapping, and
        // setRootTag then links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return true;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
