/*
 * Concrete binding for the photo and display-name layout. It resolves the LinearLayout root plus
 * ten views by id in one traversal and forwards them to the parent constructor. The layout
 * contains no binding expressions, so executeBindings only takes and clears the dirty flags, and
 * setViewModel stores the model without requesting a rebind. The flags are read and written only
 * under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_login.BR;
import com.sysato.taurus_login.R;

public class PhotoDisplayNameBindingImpl extends PhotoDisplayNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The values are slot indexes in the bindings array. The root takes slot 0 and the ten views
     * take 1 to 10, which is why mapBindings allocates 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_progress, 2);
        sViewsWithIds.put(R.id.layout_avatar, 3);
        sViewsWithIds.put(R.id.img_user_avatar, 4);
        sViewsWithIds.put(R.id.layout_user_avatar, 5);
        sViewsWithIds.put(R.id.img_change, 6);
        sViewsWithIds.put(R.id.tv_picture_upload_tips, 7);
        sViewsWithIds.put(R.id.edit_name, 8);
        sViewsWithIds.put(R.id.tv_edit_name_tip, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // fields
    private long mDirtyFlags = -1;

    /**
     * Resets the flags inside the lock. Nothing else runs because no view reads the view model.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the starting -1 with 2 and posts a rebind. The later pass finds nothing to
        // update and clears the flag.
        synchronized (this) {
            mDirtyFlags = 2;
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

    public PhotoDisplayNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single tree walk fills 11 slots. Any view missing from the inflated layout would leave
        // a null slot, which would then be stored in a field the parent declares @NonNull.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PhotoDisplayNameBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passing 0 as the local field count means no observable slots are reserved. Each cast
        // index must match the slot assigned in sViewsWithIds.
        super(bindingComponent, root, 0
        , (com.sysato.taurus_common.widget.TaurusButton) bindings[10]
        , (android.widget.EditText) bindings[8]
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.view.View) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[1]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[9]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only BindingKey.viewModel and returns false for any other id. The value must be
        // a DisplayNameViewModel or null.
        if (BR.viewModel == variableId) {
            setViewModel((DisplayNameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DisplayNameViewModel ViewModel) {
        // Plain assignment: no flag is set and no notification is sent, so getViewModel sees the
        // new value immediately.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Always returns false, since nothing is registered for observation.
        return false;
    }
}
