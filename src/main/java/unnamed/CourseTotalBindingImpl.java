/*
 * Keeps a course-total screen in step with a CourseMovementViewModel. One text view shows the size of
 * the view model's list as a string, and a RecyclerView receives that list together with the view
 * model's item binding and adapter. Pending work lives as bits in mDirtyFlags: 0x1 when the list
 * changes, 0x2 when the view model is replaced and 0x4 for a full refresh. invalidateAll,
 * setViewModel and the change callback a(int, Object, int) set these bits under the instance lock.
 * b() takes and clears them, reads the view model again and writes both views whenever any of the
 * three bits was set.
 */
package unnamed;

import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.CourseMovementViewModel;

public class CourseTotalBindingImpl extends FragmentCourseLinkBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the one id-only view to slot 3 of the bindings array. Slots 0 to 2 are the views whose
     * tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_course_totoal, 3);
    }
    // views
    private final android.widget.LinearLayout llTotalRoot;
    private final com.sysato.taurus_common.widget.TaurusTextView tvCourseTotal;
    private final androidx.recyclerview.widget.RecyclerView rvCourseTotal;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public CourseTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the length of the bindings array, one slot for each index 0 to 3 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CourseTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case 0 in a(int,
        // Object, int). Slot 3 is handed up to the base constructor.
        super(bindingComponent, root, 1
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            );
        this.llTotalRoot = (android.widget.LinearLayout) bindings[0];
        this.llTotalRoot.setTag(null);
        this.tvCourseTotal = (com.sysato.taurus_common.widget.TaurusTextView) bindings[1];
        this.tvCourseTotal.setTag(null);
        this.rvCourseTotal = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.rvCourseTotal.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the next b() sees 0x4 and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone already passes the 0x7 test in b(), so any
                // other pending bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until b() clears the flags, and again after any
            // setter call or list change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. A value of another type under that id fails the cast
        // with ClassCastException.
        if (1 == variableId) {
            setViewModel((com.sysato.taurus.ui.course.viewModel.CourseMovementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.sysato.taurus.ui.course.viewModel.CourseMovementViewModel ViewModel) {
        // The field is written before the bit is raised under the lock, so a b() that sees 0x2
        // also reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<SectionViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<SectionViewModel> ViewModelObservableList, int fieldId) {
        // Only change id 0 marks the list dirty; any other id is reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change that lands while the views are being written
            // sets fresh bits for the next pass, so it is not lost.
            mDirtyFlags = 0;
        }
        int ViewModelObservableListInt0 = 0;
        androidx.databinding.ObservableList<SectionViewModel> ViewModelObservableList = null;
        CourseMovementViewModel ViewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<SectionViewModel> ViewModelItemBinding = null;
        java.lang.String stringValueOfViewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<SectionViewModel> ViewModelAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {



            // With a null view model the adapter, list and item binding all stay null, and the
            // count text still becomes "0".
            if (ViewModel != null) {
                // read viewModel.adapter
                ViewModelAdapter = ViewModel.getAdapter();
                // read viewModel.observableList
                ViewModelObservableList = ViewModel.getObservableList();
                // read viewModel.itemBinding
                ViewModelItemBinding = ViewModel.getItemBinding();
            }
            updateRegistration(0, ViewModelObservableList);


            if (ViewModelObservableList != null) {
                // read viewModel.observableList.size()
                ViewModelObservableListInt0 = ViewModelObservableList.size();
            }

                // read String.valueOf(viewModel.observableList.size())
                stringValueOfViewModelObservableList = java.lang.String.valueOf(ViewModelObservableListInt0);
        }
        // Uses the same mask as above, so the views are written exactly when their values were
        // just recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTotal, stringValueOfViewModelObservableList);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvCourseTotal, ViewModelItemBinding, ViewModelObservableList, ViewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
