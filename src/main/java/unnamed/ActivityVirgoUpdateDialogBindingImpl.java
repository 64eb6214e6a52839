/*
 * Concrete binding for activity_virgo_update_dialog that routes the laid-out views into the
 * abstract parent and keeps a single mDirtyFlags word under synchronized(this). Construction runs
 * in a fixed order: build the bindings array from the id table, pass six views to super, clear the
 * root tag, call a with the root, then invalidateAll. setViewModel only stores the model, and b()
 * only snapshots and clears the flags. As a result, hasPendingBindings changes only through
 * invalidateAll and b().
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

@SuppressWarnings("unchecked")
public class ActivityVirgoUpdateDialogBindingImpl extends ActivityVirgoUpdateDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_title takes slot 1, the view with id anni takes slot 2 and becomes lottieAnimation, and
     * so on up to btn_install_pending at slot 6; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.anni, 2);
        sViewsWithIds.put(R.id.tv_virgo_version, 3);
        sViewsWithIds.put(R.id.tv_version_update, 4);
        sViewsWithIds.put(R.id.btn_install, 5);
        sViewsWithIds.put(R.id.btn_install_pending, 6);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Every bit is set at first, so a pending state is reported before any call to b().
     */
    private long mDirtyFlags = -1L;

    public ActivityVirgoUpdateDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityVirgoUpdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slots 2, 5, 6, 1, 4, 3;
        // a mismatch with the id table surfaces as ClassCastException.
        super(bindingComponent, root, 0, (SafeLottieAnimationView) bindings[2],
                (TaurusButton) bindings[5], (TaurusTextView) bindings[6], (TaurusTextView) bindings[1],
                (TaurusTextView) bindings[4], (TaurusTextView) bindings[3]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any existing bits with one nonzero value rather than adding to them.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 sets the model; other ids return false, and a value that is not a
        // BaseViewModel fails on the cast.
        if (1 == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a concurrent invalidateAll is not lost
        // between them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so every notification returns false.
        return false;
    }
}
