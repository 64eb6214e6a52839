/*
 * Holds the views of a feedback form made of a rating radio group with three buttons, two wrapping
 * layouts, a text input and a character-count text, and hands them to the abstract binding it
 * extends. The public constructor has mapBindings walk the inflated tree once. That fills a
 * nine-slot array with the root at slot 0 and each id listed in sViewsWithIds at its mapped slot;
 * the constructor then passes the typed views to the superclass. Only a view-model variable can be
 * set, and no view reads it, so executeBindings just clears the pending flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.WarpLinearLayout;

public class EvaluationFeedbackBindingImpl extends EvaluationFeedbackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array mapBindings fills. Slot 0 is reserved for the
     * root, so the ids take slots 1 to 8, and the size passed to mapBindings must stay 9.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.warp_linear_layout, 1);
        sViewsWithIds.put(R.id.rg_rating, 2);
        sViewsWithIds.put(R.id.rb_easy, 3);
        sViewsWithIds.put(R.id.rb_normal, 4);
        sViewsWithIds.put(R.id.rb_hard, 5);
        sViewsWithIds.put(R.id.wll_impact, 6);
        sViewsWithIds.put(R.id.et_input, 7);
        sViewsWithIds.put(R.id.tv_char_count, 8);
    }

    
    private final LinearLayout rootLayout;
    
    /**
     * Starts with every bit set so hasPendingBindings reports work from the moment the field is
     * initialized; invalidateAll then narrows it to the value 2.
     */
    private long mDirtyFlags = -1L;

    public EvaluationFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EvaluationFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the input
        // from slot 7 comes first, and slot 5 is passed before slot 4.
        super(bindingComponent, root, 0, (EditText) bindings[7], (RadioButton) bindings[3], (RadioButton) bindings[5], (RadioButton) bindings[4], (RadioGroup) bindings[2], (TaurusTextView) bindings[8], (WarpLinearLayout) bindings[1], (WarpLinearLayout) bindings[6]);
        rootLayout = (LinearLayout)bindings[0];
        // Clears the tag that mapBindings relied on to recognise the root, so the root's tag is
        // free again.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setViewModel((AppraisalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppraisalViewModel ViewModel) {
        // Only stores the reference in the inherited field; no dirty bit is set and no rebind is
        // requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
