/*
 * Implements the matching-program binding. It maps eleven view ids to array slots, passes the
 * found views to the parent in its parameter order and keeps the root. The view model is only
 * stored, and a binding pass only clears the dirty flags, so the list and buttons are filled from
 * outside the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_login.BR;
import com.sysato.taurus_login.R;

public class MatchingProgramListBinding extends MatchingProgramBinding  {

    /**
     * Null because the layout has no includes; the lookup uses only the id map and the root.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slot 0 is the root, and slots 1 to 11 are the ids below.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.layout_root, 1);
        VIEW_IDS.put(R.id.tv_later, 2);
        VIEW_IDS.put(R.id.tv_title, 3);
        VIEW_IDS.put(R.id.tv_tips, 4);
        VIEW_IDS.put(R.id.layout_btn, 5);
        VIEW_IDS.put(R.id.btn_join, 6);
        VIEW_IDS.put(R.id.list_program, 7);
        VIEW_IDS.put(R.id.layout_error, 8);
        VIEW_IDS.put(R.id.img_error, 9);
        VIEW_IDS.put(R.id.tv_msg_tips, 10);
        VIEW_IDS.put(R.id.btn_retry, 11);
    }
    // views
    private final ConstraintLayout rootLayout;

    public MatchingProgramListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root plus eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }
    private MatchingProgramListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slots: slot 6 (btn_join) comes first
        // and slot 3 (tv_title) last. The count 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (TaurusButton) bindings[6]
            , (TaurusButton) bindings[11]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[7]
            , (TaurusTextView) bindings[2]
            , (TaurusTextView) bindings[10]
            , (TaurusTextView) bindings[4]
            , (TaurusTextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root tag that was used to find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 overwrites the all-ones starting value; any non-zero value reads as pending.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the variable unset and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BaseViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and schedules no rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so nothing is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock so the pass counts as done; the copy is never
        // read.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
