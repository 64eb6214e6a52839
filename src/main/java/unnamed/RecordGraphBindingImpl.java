package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.international.R;
import com.sysato.taurus_base.base.BaseViewModel;

/**
 * Connects the item_graph_record layout's views without binding any data to them. The three
 * ids-only views are located through sViewsWithIds and handed to the base class. setViewModel only
 * stores the view model and executeBindings only clears the dirty flags, so no view content is set
 * here.
 */
public class RecordGraphBindingImpl extends RecordGraphBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the month tip, date text and graph view ids to slots 1, 2 and 3; slot 0 is the root
     * layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.record_month_tip, 1);
        sViewsWithIds.put(R.id.record_date_txt, 2);
        sViewsWithIds.put(R.id.record_graph_view, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RecordGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecordGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor arguments reorder the slots: slot 2 becomes recordDateText, slot 3
        // recordGraphView and slot 1 recordMonthTip.
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
            , (com.sysato.taurus.ui.record.RecordGraphView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass only clears the all-set initial flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 1 is the only accepted variable; other ids return false.
            if (1 == variableId) {
                setViewModel((BaseViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(BaseViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so assigning a view model changes
        // nothing on screen.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags makes hasPendingBindings return false after the first pass.
            mDirtyFlags = 0;
        }
    }
}
