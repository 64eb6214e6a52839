/*
 * Binds a ResultCombo to the combo result layout. Only the good and perfect combo number views get
 * text; the tip and title views are just located. setResultCombo or invalidateAll sets a dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits under the lock, reads both
 * combo strings and sets them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.ResultCombo;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ResultComboBindingImpl extends ResultComboBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag go to slots 3 to 5. The tagged views (the root
     * and the two number views) take slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_combo, 3);
        sViewsWithIds.put(R.id.tv_perfect_tip, 4);
        sViewsWithIds.put(R.id.tv_good_tip, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ResultComboBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ResultComboBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to goodComboView and slot 1 to perfectComboView; the constructor order
        // differs from the slot order.
        super(bindingComponent, root, 0
            , (TaurusTextView) bindings[3]
            , (SysatoNumberView) bindings[2]
            , (TaurusTextView) bindings[5]
            , (SysatoNumberView) bindings[1]
            , (TaurusTextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that mapBindings used to find the root and the two number views.
        this.goodComboView.setTag(null);
        this.perfectComboView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 1 alone, so a full first bind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only this variable id; any other id returns false.
        if (20 == variableId) {
            setResultCombo((ResultCombo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultCombo(ResultCombo ResultCombo) {
        this.resultCombo = ResultCombo;
        synchronized(this) {
            // Bit 0 marks the model as changed; using OR keeps a pending bit 1 from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String goodCombo = null;
        ResultCombo resultCombo = this.resultCombo;
        String perfectCombo = null;

        // Either bit triggers both reads. With a null resultCombo the two strings stay null and
        // are still set on the views; for example, after setResultCombo(null) both numbers get
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {



            if (resultCombo != null) {
                // read resultCombo.goodCombo
                goodCombo = resultCombo.getGoodCombo();
                // read resultCombo.perfectCombo
                perfectCombo = resultCombo.getPerfectCombo();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodComboView, goodCombo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.perfectComboView, perfectCombo);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultCombo
        flag 1 (0x2L): null
    flag mapping end*/
}
