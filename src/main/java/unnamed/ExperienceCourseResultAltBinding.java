/*
 * Implements the experience-course result binding. It maps eleven view ids to slots, builds the
 * parent's view fields from those slots and keeps the root layout. As with the other bindings of
 * its kind, it records the view model without marking anything dirty. Its binding pass only
 * consumes the flags, so the views are driven from outside.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_login.BR;
import com.sysato.taurus_login.R;

public class ExperienceCourseResultAltBinding extends ExperienceCourseResultBinding  {

    /**
     * Null because the layout has no includes, so the lookup uses only ids and the root.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 1 to 11 hold the mapped views; slot 0 holds the root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.layout_root, 1);
        VIEW_IDS.put(R.id.title_header_bar, 2);
        VIEW_IDS.put(R.id.v_space, 3);
        VIEW_IDS.put(R.id.layout_finished, 4);
        // The id name is spelled layout_durtaion_total, and it fills layoutDurationTotal through
        // slot 5.
        VIEW_IDS.put(R.id.layout_durtaion_total, 5);
        VIEW_IDS.put(R.id.tv_duration, 6);
        VIEW_IDS.put(R.id.btn_next, 7);
        VIEW_IDS.put(R.id.layout_error, 8);
        VIEW_IDS.put(R.id.img_error, 9);
        VIEW_IDS.put(R.id.tv_msg_tips, 10);
        VIEW_IDS.put(R.id.btn_retry, 11);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ExperienceCourseResultAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the highest slot (11) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }
    private ExperienceCourseResultAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: slot 7 (btn_next) first and slot 3
        // (v_space) last. The count 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TaurusButton) bindings[7]
            , (TaurusButton) bindings[11]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TaurusTextView) bindings[2]
            , (SysatoNumberView) bindings[6]
            , (TaurusTextView) bindings[10]
            , (Space) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after lookup so it is not taken for a binding marker later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only dirty bit this binding sets; any non-zero value counts as
                // pending.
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
        // Returns false for other ids, so a caller can tell this layout lacks that variable.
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
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only reads and resets the flags under the lock, which marks the pass done; no view is
        // touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
