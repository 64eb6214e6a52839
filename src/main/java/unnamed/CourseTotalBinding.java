/*
 * Binds a CourseActionListViewModel to a layout with a count label and a RecyclerView.
 * setViewModel, or a change in the view model's observable list, sets bits in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits under the object lock, reads the
 * adapter, list and item binding, and registers the list again as observable field 0. It writes a
 * formatted item count into textView and the list into recyclerView. The view matched by
 * R.id.tv_course_totoal is passed to the superclass rather than kept here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.CourseActionListViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CourseTotalBinding extends CourseActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the mapBindings array; the
     * view in slot 3 is the one passed up to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_course_totoal, 3);
    }


    // views
    private final LinearLayout layoutRoot;
    private final TaurusTextView textView;
    private final RecyclerView recyclerView;

    /**
     * Bit 0x1 means the observed list changed, 0x2 means a new view model was set and 0x4 means a
     * full invalidation. Starting at -1 keeps every bit set until the constructor's invalidateAll
     * narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CourseTotalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CourseTotalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, index 0, which executeBindings
        // fills with the view model's list.
        super(bindingComponent, root, 1
                , (TaurusTextView) bindings[3]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textView = (TaurusTextView) bindings[1];
        this.textView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((CourseActionListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CourseActionListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int handler) {
        switch (index) {
            case 0:
                return onChangeViewModelObservableList((ObservableList<MovementViewModel>) localFieldObj, handler);
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(ObservableList<MovementViewModel> viewModelObservableList, int handler) {
        switch (handler) {
            case 0: {
                synchronized (this) {
                    // Only handler 0, the general change callback, marks the list as changed; any
                    // other handler id returns false and leaves the flags untouched.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags inside the lock means a change that arrives while the
            // views are being updated sets fresh bits and causes another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        // variables
        CourseActionListViewModel viewModel = this.viewModel;
        // values
        String textViewActionNumText = null;
        BindingRecyclerViewAdapter<MovementViewModel> viewModelAdapter = null;
        ItemBinding<MovementViewModel> viewModelItemBinding = null;
        ObservableList<MovementViewModel> viewModelObservableList = null;
        int viewModelObservableListSize = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
                // read viewModel.observableList
                viewModelObservableList = viewModel.getObservableList();
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.getItemBinding();
            }
            // This runs even when the list is null, so a list observed before is released when the
            // view model or its list goes away.
            updateRegistration(0, viewModelObservableList);

            if (viewModelObservableList != null) {
                // read viewModel.observableList.size()
                viewModelObservableListSize = viewModelObservableList.size();
            }

            // With a null view model or list the count stays 0, so the label always gets a number;
            // for a list of 5 movements the R.string.action_num pattern is formatted with 5.
            textViewActionNumText = String.format(textView.getResources().getString(R.string.action_num), viewModelObservableListSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textViewActionNumText);
            // Item ids and the view-holder factory are passed as null, and with a null view model
            // all three list arguments are null as well.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, viewModelAdapter,
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

}
