/*
 * Binds the experience-course screen layout: the constructor finds sixteen views by id and hands
 * them to the parent binding in its parameter order. It then keeps the root, marks everything
 * dirty and asks for a rebind. The binding accepts one variable, the view model, but it drives no
 * view from it. A binding pass here only clears the dirty flags, so every view update is left to
 * the code that holds the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusButtonContainer;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;
import com.sysato.taurus_login.BR;
import com.sysato.taurus_login.R;

public class ExperienceCourseBinding extends ActivityExperienceCourseBinding  {

    /**
     * Null because the layout has no include tags, so mapBindings finds views only through
     * VIEW_IDS and the root.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, and the
     * highest slot used is 16.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.layout_root, 1);
        VIEW_IDS.put(R.id.title_header_bar, 2);
        VIEW_IDS.put(R.id.step_indicator, 3);
        VIEW_IDS.put(R.id.view_divide2, 4);
        VIEW_IDS.put(R.id.btn_next, 5);
        VIEW_IDS.put(R.id.progress_loading, 6);
        VIEW_IDS.put(R.id.tv_next, 7);
        VIEW_IDS.put(R.id.tv_tag2, 8);
        VIEW_IDS.put(R.id.img_bg_tag, 9);
        VIEW_IDS.put(R.id.img_course, 10);
        VIEW_IDS.put(R.id.tv_name, 11);
        VIEW_IDS.put(R.id.tv_duration, 12);
        VIEW_IDS.put(R.id.layout_error, 13);
        VIEW_IDS.put(R.id.img_error, 14);
        VIEW_IDS.put(R.id.tv_msg_tips, 15);
        VIEW_IDS.put(R.id.btn_retry, 16);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ExperienceCourseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is one more than the highest slot (16), so the array covers the root plus all sixteen
        // mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }
    private ExperienceCourseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 5
        // (btn_next) comes first and slot 16 (btn_retry) second. If this order drifts from the
        // parent's, construction fails with a ClassCastException or the views land in the wrong
        // fields. The count 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TaurusButtonContainer) bindings[5]
            , (TaurusButton) bindings[16]
            , (View) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[13]
            , (ConstraintLayout) bindings[1]
            , (ProgressBar) bindings[6]
            , (LinearLayout) bindings[3]
            , (TaurusTitleBar) bindings[2]
            , (TaurusTextView) bindings[12]
            , (TaurusTextView) bindings[15]
            , (TaurusTextView) bindings[11]
            , (TaurusTextView) bindings[7]
            , (TaurusTextView) bindings[8]
            , (View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root is found through its tag, and the tag is cleared once the lookup is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones starting value, so hasPendingBindings stays true until
                // executeBindings clears it.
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
        // Any other variable id returns false, which tells the caller this layout has no such
        // variable.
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
        // Only stores the reference: it sets no dirty bit and requests no rebind, so nothing on
        // screen reacts to a new view model.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so changes that arrive during the pass are
        // not lost. Nothing is read from the copy, so the pass updates no view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
