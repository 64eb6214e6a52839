/*
 * Locates the appraisal layout's views and keeps an AppraisalViewModel, but writes no model data
 * to any view. All six child views are found by id, so only the root is tagged. setResultAppraisal
 * just stores the model, and executeBindings only takes and clears the dirty bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.view.EvaluationStarView;
import com.sysato.taurus.ui.workout.result.entity.AppraisalViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ResultAppraisalBindingImpl extends ResultAppraisalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child view maps by id to slots 1 to 6, and slot 0 holds the root layout. The
     * evaluation view id comes from a different R class than the rest.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_rate_title, 1);
        sViewsWithIds.put(R.id.tv_tell_us_more, 2);
        sViewsWithIds.put(com.sysato.taurus.international.R.id.evaluation_view, 3);
        sViewsWithIds.put(R.id.ll_appraisal, 4);
        sViewsWithIds.put(R.id.iv_appraisal, 5);
        sViewsWithIds.put(R.id.tv_emoji_name, 6);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ResultAppraisalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ResultAppraisalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the star view, slot 5 the icon and slot 4 the container; the constructor order
        // does not follow slot order.
        super(bindingComponent, root, 0
            , (EvaluationStarView) bindings[3]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (TaurusTextView) bindings[6]
            , (TaurusTextView) bindings[1]
            , (TaurusTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 1, so hasPendingBindings reports true until the first executeBindings clears
        // it.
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
        // Only this id reaches the setter; any other returns false.
        if (58 == variableId) {
            setResultAppraisal((AppraisalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultAppraisal(AppraisalViewModel ResultAppraisal) {
        // Stores the model without touching dirtyFlags or requesting a rebind; executeBindings
        // reads nothing from it.
        this.appraisal = ResultAppraisal;

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock makes hasPendingBindings return false after each pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
