/*
 * Concrete binding for the link-subscription layout. Its static table maps the six views that have
 * ids to slots 1 through 6 of the array that mapBindings fills from the root, and slot 0 holds the
 * root ConstraintLayout. The constructor casts those slots and passes them on. There are no layout
 * variables or observed fields, so the only state is a dirty flag: invalidateAll sets it to 1 and
 * executeBindings resets it to 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

public class DialogLinkSubscriptionBindingImpl extends DialogLinkSubscriptionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRootView;

    static {
        sIncludes = null;
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tv_title_tips, 2);
        sViewsWithIds.put(R.id.img_tips, 3);
        sViewsWithIds.put(R.id.btn_link, 4);
        sViewsWithIds.put(R.id.btn_create_new, 5);
        sViewsWithIds.put(R.id.view_bottom_gap, 6);
    }

    public DialogLinkSubscriptionBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private DialogLinkSubscriptionBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 5 (create-new button), 4 (link
        // button), then 3, 1, 2 and 6.
        super(component, view, 0, (TaurusButton) bindings[5], (TaurusButton) bindings[4], (View) bindings[3], (CommonBottomDialogTitle) bindings[1], (TaurusTextView) bindings[2], (View) bindings[6]);
        this.mDirtyFlags = -1;
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(view);
        // Because the first rebind is scheduled here, hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
