/*
 * Binds a ResultExplosive to the explosive result layout, where only one text view gets data: a
 * click command read from the model. setResultExplosive or invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock, reads the
 * command and passes it with false to agf.onClickCommand for that view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.challenge.PowerLineView;
import com.sysato.taurus.ui.workout.result.entity.ResultExplosive;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ResultExplosiveBindingImpl extends ResultExplosiveBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The performance text, tag text and chart map by id to slots 2 to 4; the root and the click
     * view are tagged at slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_performance, 2);
        sViewsWithIds.put(R.id.tv_explosive_tag, 3);
        sViewsWithIds.put(R.id.line_chart, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ResultExplosiveBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResultExplosiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PowerLineView) bindings[4]
            , (TaurusTextView) bindings[1]
            , (TaurusTextView) bindings[3]
            , (TaurusTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the click view held binding tags, so only those tags are cleared.
        this.explosiveClickView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 1, so the first pass sets the click command.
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
        // Only this id is routed to the setter; any other returns false.
        if (32 == variableId) {
            setResultExplosive((ResultExplosive) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultExplosive(ResultExplosive ResultExplosive) {
        this.explosive = ResultExplosive;
        synchronized(this) {
            // Using OR keeps any pending invalidateAll bit while marking the model as changed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand onExplosiveClickCommand = null;
        ResultExplosive resultExplosive = this.explosive;

        // A null model leaves the command null, and the null is still passed on. For example,
        // setResultExplosive(null) gives a snapshot of 0x1, which passes the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {



            if (resultExplosive != null) {
                // read resultExplosive.onExplosiveClickCommand
                onExplosiveClickCommand = resultExplosive.getOnExplosiveClickCommand();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ClickCommandAdapter.onClickCommand(this.explosiveClickView, onExplosiveClickCommand, false);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultExplosive
        flag 1 (0x2L): null
    flag mapping end*/
}
