/*
 * Concrete binding for activity_virgo_update that places the laid-out views into the abstract
 * parent and tracks pending work in one mDirtyFlags word. Every read and write of that word is
 * synchronized on the instance. The constructor chain turns the id table into a bindings array,
 * hands eight views to the superclass, clears the root tag and calls invalidateAll. The view model
 * is only stored, and b() just clears the flags, so hasPendingBindings turns false after b() until
 * invalidateAll runs again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

@SuppressWarnings("unchecked")
public class ActivityVirgoUpdateBindingImpl extends ActivityVirgoUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root
     * RelativeLayout, so the ids fill slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_header_bar, 1);
        sViewsWithIds.put(R.id.tv_virgo_version, 2);
        sViewsWithIds.put(R.id.tv_version_update, 3);
        sViewsWithIds.put(R.id.tv_install_time, 4);
        sViewsWithIds.put(R.id.tv_install_time_tips, 5);
        sViewsWithIds.put(R.id.progress_download, 6);
        sViewsWithIds.put(R.id.tv_progress_tips, 7);
        sViewsWithIds.put(R.id.btn_start_use, 8);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts as -1L, every bit set, so hasPendingBindings reports true from construction until b()
     * resets it.
     */
    private long mDirtyFlags = -1L;

    public ActivityVirgoUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 9 as the slot count: the root at slot 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityVirgoUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with sViewsWithIds; tv_virgo_version is slot 2, so bindings[2]
        // becomes tvVirgoVersion, and a view of the wrong type throws ClassCastException here.
        super(bindingComponent, root, 0, (TaurusButton) bindings[8], (ProgressBar) bindings[6],
                (TaurusTitleBar) bindings[1], (TaurusTextView) bindings[4], (TaurusTextView) bindings[5],
                (TaurusTextView) bindings[7], (TaurusTextView) bindings[3], (TaurusTextView) bindings[2]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so whatever bits were set before are replaced by this
            // single bit.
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
        if (1 == variableId) {
            // Only variable id 1 is accepted; a value of the wrong type throws ClassCastException
            // on this cast, and any other id returns false without touching state.
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        // Stores the reference only; no dirty bit is set, so hasPendingBindings is unaffected by
        // this call.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset share one lock, so an invalidateAll on another thread lands
        // either before the snapshot or after the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so every change notification is reported as unhandled.
        return false;
    }
}
