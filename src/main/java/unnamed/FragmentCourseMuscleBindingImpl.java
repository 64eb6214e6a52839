/*
 * Fills the muscle layout's RecyclerView with the muscles list of the course detail held by a
 * CourseMuscleViewModel. mDirtyFlags holds 0x1 when the observed detail field reports change id 0,
 * 0x2 when a new view model is set and 0x4 for a full refresh. b() snapshots and clears these
 * bits. If any bit is set, it walks from the view model to the detail field, then to the detail,
 * then to its muscles, stopping at the first null. It then passes the result, with the view
 * model's item binding, to d.setAdapter.
 */
package unnamed;

import android.view.View;

import com.sysato.taurus.ui.course.viewModel.CourseMuscleViewModel;

public class FragmentCourseMuscleBindingImpl extends FragmentCourseMuscleBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here has an id without a binding, so nothing is mapped. Both slots, 0 and 1,
        // have their tags cleared in the constructor.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout llMuscleRoot;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public FragmentCourseMuscleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the RecyclerView handed to the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCourseMuscleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.llMuscleRoot = (android.widget.LinearLayout) bindings[0];
        this.llMuscleRoot.setTag(null);
        // The base-class field is used here because slot 1 was passed up as recyclerView.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x4 alone passes the 0x7 test in b().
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled. Any other id returns false and leaves the view model unchanged.
        if (1 == variableId) {
            setViewModel((CourseMuscleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CourseMuscleViewModel ViewModel) {
        // The field is stored before the bit is raised, so the next b() reads this view model.
        this.viewModel = ViewModel;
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
                return onChangeViewModelMCourseDetailInfo((androidx.databinding.ObservableField<com.sysato.taurus.entity.NewCourseDetailInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMCourseDetailInfo(androidx.databinding.ObservableField<com.sysato.taurus.entity.NewCourseDetailInfo> ViewModelMCourseDetailInfo, int fieldId) {
        // Only change id 0 counts. The bit just triggers a new read; b() fetches the detail itself
        // again.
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
            // Reset under the lock so a detail change during this pass is kept for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.sysato.taurus.entity.NewCourseDetailInfo> ViewModelMCourseDetailInfo = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinging = null;
        CourseMuscleViewModel ViewModel = viewModel;
        java.util.List viewModelMCourseDetailInfoMuscles = null;
        com.sysato.taurus.entity.NewCourseDetailInfo viewModelMCourseDetailInfoGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.mCourseDetailInfo
                    ViewModelMCourseDetailInfo = ViewModel.getMCourseDetailInfo();
                    // read viewModel.itemBinging
                    viewModelItemBinging = ViewModel.getItemBinging();
                }
                updateRegistration(0, ViewModelMCourseDetailInfo);


                if (ViewModelMCourseDetailInfo != null) {
                    // read viewModel.mCourseDetailInfo.get()
                    viewModelMCourseDetailInfoGet = ViewModelMCourseDetailInfo.get();
                }


                // A detail without muscles, or a null anywhere earlier in the chain, leaves the
                // list null. It is still passed on, with a null adapter and null for the last two
                // arguments.
                if (viewModelMCourseDetailInfoGet != null) {
                    // read viewModel.mCourseDetailInfo.get().muscles
                    viewModelMCourseDetailInfoMuscles = viewModelMCourseDetailInfoGet.getMuscles();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinging, viewModelMCourseDetailInfoMuscles, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
