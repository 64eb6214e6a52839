/*
 * Concrete binding for the heart-rate tip layout. A static table maps the title and tip view ids
 * to slots 1 and 2 of the array that mapBindings fills, and slot 0 holds the root LinearLayout.
 * The constructor passes those slots to the base class. The layout has no variables or observed
 * fields, so the dirty flag only records that a rebind was requested, and executeBindings clears
 * it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusTextView;

public class DialogHeartRateTipBindingImpl extends DialogHeartRateTipBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mRootView;

    static {
        sIncludes = null;
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tv_heart_rate_tip_2, 2);
    }

    public DialogHeartRateTipBindingImpl(DataBindingComponent component, View view) {
        // The array has 3 slots: the root plus the two views mapped by id.
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private DialogHeartRateTipBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (CommonBottomDialogTitle) bindings[1], (TaurusTextView) bindings[2]);
        // All bits start set; invalidateAll below narrows this to 1 and schedules the first
        // rebind.
        this.mDirtyFlags = -1;
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        // Links the root view back to this binding, so a later bind call on the same view can find
        // it.
        setRootTag(view);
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
            // This returns true from construction until the first executeBindings resets the flag
            // to 0.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
