/*
 * Binds one selectable row of a bottom dialog. The constructor maps the root layout and the text
 * view into slots, passes the text view up to CommonBottomItemBinding, and marks everything dirty.
 * setVariable sends the commonBottomItem variable id to setCommonBottomItem, which only stores the
 * item. executeBindings reads and clears the dirty flags without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.BR;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.dialog.BottomItemDialog.SelectableItem;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ItemCommonBottomBindingImpl extends CommonBottomItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the tv_item view id to slot 1 of the bindings array; slot 0 holds the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_item, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, so every bit is set before the constructor calls invalidateAll. Any nonzero
     * value means a rebind is pending, and every access is guarded by this object's lock.
     */
    private long mDirtyFlags = -1L;
    public ItemCommonBottomBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the bindings array: the root at index 0 and the text view at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCommonBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TaurusTextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once its slot is mapped. setRootTag then records this
        // binding on the root view, so later bind lookups on that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (BR.commonBottomItem == variableId) {
            setCommonBottomItem((SelectableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonBottomItem(@Nullable SelectableItem CommonBottomItem) {
        this.commonBottomItem = CommonBottomItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
