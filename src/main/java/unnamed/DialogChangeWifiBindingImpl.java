/*
 * Concrete binding for the change Wi-Fi dialog, whose root is a RelativeLayout. It finds four
 * views plus the root in one mapBindings pass and hands them to the parent in constructor order.
 * It keeps only a dirty flag, since the layout has no variables or bound expressions.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public class DialogChangeWifiBindingImpl extends DialogChangeWifiBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The bottom-dialog title field is filled from the view with id title_view in slot 1. The
     * other ids match their field names.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.img_wifi_list, 2);
        sViewsWithIds.put(R.id.tv_change_wifi_tip, 3);
        sViewsWithIds.put(R.id.btn_setting, 4);
    }
    private final RelativeLayout rootLayout;

    public DialogChangeWifiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 5 is the root slot plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogChangeWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the binding is fully set up with its root tagged before the first rebind
        // is requested.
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
        // Every id is reported as set even though nothing is stored; the layout has no variables
        // to receive it.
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
