/*
 * Concrete TimeZoneBinding for activity_device_time_zone. The constructor maps ten views into an
 * array, passes nine of them to the superclass fields and keeps the root ConstraintLayout. The
 * layout binds no expressions, so the dirty-flag methods only track whether an invalidation is
 * pending, and executeBindings just clears it. setViewModel stores the reference without
 * scheduling any work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SwitchButton;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class TimeZoneBindingImpl extends TimeZoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.layout_time_zone, 3);
        sViewsWithIds.put(R.id.tv_time_zone, 4);
        sViewsWithIds.put(R.id.layout_dst, 5);
        sViewsWithIds.put(R.id.tv_time_dst, 6);
        sViewsWithIds.put(R.id.iv_focus_switch, 7);
        sViewsWithIds.put(R.id.tv_check_tips, 8);
        sViewsWithIds.put(R.id.btn, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public TimeZoneBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TimeZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TaurusButton) bindings[9],
                (SwitchButton) bindings[7], (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[3], (TaurusTitleBar) bindings[1],
                (TaurusTextView) bindings[8], (TaurusTextView) bindings[6],
                (TaurusTextView) bindings[4], (TaurusTextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then associates this binding
        // with the root view.
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set in this class, and executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is cast to BaseViewModel; any other id returns false with nothing changed.
        if (1 == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // Stores the reference only: no flag is raised and no rebind is requested, because no view
        // reads the model.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock is what makes hasPendingBindings report false after a
        // bind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
