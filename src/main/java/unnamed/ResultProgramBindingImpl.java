/*
 * Binds a subject view model to a result layout: a click command on the root layout and two texts.
 * Setting the model or calling invalidateAll raises a bit in dirtyFlags and asks for a rebind.
 * executeBindings then copies the bits under the lock, clears them, reads the model's getters and
 * pushes the values to the views. Both bits share one mask, so either cause rebinds all three
 * views.
 */
package unnamed;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.SubjectViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ResultProgramBindingImpl extends WorkoutResultClassCollectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have no binding tag to their slots by id. Slot 3 is the plan title and slot
     * 4 the tag view, after the tagged views in slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_plan_title, 3);
        sViewsWithIds.put(R.id.v_tag, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final TaurusTextView viewButtonView;
    private final TaurusTextView resultTextView;

    public ResultProgramBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: mapBindings fills them from the root, and this constructor then casts each
        // one by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResultProgramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TaurusTextView) bindings[3]
            , (View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag that mapBindings used to find each bound view frees that tag for other
        // use.
        this.rootLayout.setTag(null);
        this.viewButtonView = (TaurusTextView) bindings[1];
        this.viewButtonView.setTag(null);
        this.resultTextView = (TaurusTextView) bindings[2];
        this.resultTextView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of dirtyFlags with bit 1 alone, so the first pass
        // binds every view.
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
        // Only this one variable id is accepted; any other returns false, so the caller knows
        // nothing was set.
        if (27 == variableId) {
            setResultProgram((SubjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultProgram(SubjectViewModel ResultProgram) {
        this.resultProgram = ResultProgram;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand onViewProgramBindCommand = null;
        String viewButtonText = null;
        Spanned resultText = null;
        SubjectViewModel resultProgram = this.resultProgram;

        // Bit 0 (model set) and bit 1 (invalidateAll) share mask 0x3. For example, after
        // setResultProgram alone the snapshot is 0x1, 0x1 & 0x3 is nonzero, and all getters run.
        // With a null model the three values stay null and are still pushed to the views.
        if ((dirtyFlags & 0x3L) != 0) {



            if (resultProgram != null) {
                // read resultProgram.viewButtonText
                viewButtonText = resultProgram.getViewButtonText();
                // read resultProgram.onViewProgramBindCommand
                onViewProgramBindCommand = resultProgram.getOnViewProgramBindCommand();
                // read resultProgram.resultText
                resultText = resultProgram.getResultText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ClickCommandAdapter.onClickCommand(this.rootLayout, onViewProgramBindCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewButtonView, viewButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultTextView, resultText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultProgram
        flag 1 (0x2L): null
    flag mapping end*/
}
