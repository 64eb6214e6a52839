/*
 * Binds a ResultSections object to a LinearLayout that holds a RecyclerView, handing that object's
 * adapter, item binding and observable data list to BindingRecyclerViewAdapters.setAdapter.
 * setResultSections stores the object and sets flag 0x2, a change reported by the registered data
 * list sets 0x1 through onFieldChange, and invalidateAll sets 0x4; each of these then requests a
 * rebind. executeBindings takes a copy of the flags and clears them under the lock, rereads the
 * three values, re-registers the list as local field 0 and applies them, and the 0x4 pass also
 * resets the item animator. Setters and the rebind pass share the flags field, so every access to
 * it is synchronized.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.workout.result.entity.ResultSections;
import com.sysato.taurus.ui.workout.result.entity.WorkoutSectionViewModel;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ResultSectionsBindingImpl extends WorkoutResultSectionsBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = null;
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final RecyclerView recyclerView;

    public ResultSectionsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for 2 bound views: slot 0 is the LinearLayout root and slot 1
        // the RecyclerView, the order the private constructor reads them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    private ResultSectionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 1 passed up is the number of observable local fields, matching the single id 0 under
        // which executeBindings registers the data list and which onFieldChange handles.
        super(bindingComponent, root, 1
        );
        this.container = (LinearLayout) bindings[0];
        // mapBindings used these tags to find the views; clearing them leaves the views untagged
        // once they are held in fields.
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the item animator and adapter are set even if no
        // ResultSections is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR, because 0x4 alone falls inside both masks used in
            // executeBindings (0x7 and 0x4) and so covers every branch.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26 is accepted; any other id returns false so the caller knows this binding has
        // no such variable, and nothing is stored.
        if (26 == variableId) {
            setResultSections((ResultSections) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResultSections(@Nullable ResultSections ResultSections) {
        this.resultSections = ResultSections;
        synchronized(this) {
            // Flag 0x2 is inside the 0x7 mask, so the next pass rereads the adapter, list and item
            // binding but does not reset the item animator.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the ObservableArrayList registered in executeBindings; any other id
            // reaches no handler and returns false.
            return onChangeResultSectionsDataList((ObservableArrayList<WorkoutSectionViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultSectionsDataList(ObservableArrayList<WorkoutSectionViewModel> resultSectionsDataList, int fieldId) {
        // Only a BR._all notification marks the list dirty; returning true tells the base class
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long _flags;
        synchronized(this) {
            // Reading and zeroing in one synchronized block means a flag set while the pass runs
            // is kept for the next pass instead of being lost.
            _flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultSections resultSections = this.resultSections;
        ItemBinding resultSectionsItemBinding = null;
        ObservableArrayList<WorkoutSectionViewModel> resultSectionsDataList = null;
        BindingRecyclerViewAdapter resultSectionsAdapter = null;
        // Any of the three flags triggers a reread; with resultSections null all three values
        // become null, and updateRegistration(0, null) stops observing the previous list.
        if ((_flags & 0x7L) != 0) {
            // read resultSections != null ? resultSections.getAdapter() : null
            resultSectionsAdapter = ((resultSections) != null) ? resultSections.getAdapter() : null;
            // read resultSections != null ? resultSections.getDataList() : null
            updateRegistration(0, resultSectionsDataList = ((resultSections) != null) ? resultSections.getDataList() : null);
            // read resultSections != null ? resultSections.getItemBinding() : null
            resultSectionsItemBinding = ((resultSections) != null) ? resultSections.getItemBinding() : null;
        }
        if ((_flags & 0x4L) != 0) {
            // Only a full-invalidation pass sets the animator to null, so later data changes leave
            // whatever animator is then on the view.
            RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, (RecyclerView.ItemAnimator) null);
        }
        if ((_flags & 0x7L) != 0) {
            // Item ids and the view-holder factory are passed as null, which leaves those choices
            // to BindingRecyclerViewAdapters.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, resultSectionsItemBinding, resultSectionsDataList, resultSectionsAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): resultSections.DataList
        flag 1 (0x2L): resultSections
        flag 2 (0x4L): null
    flag mapping end*/
}
