/*
 * Implements the medal item binding. It finds the layout's views, records changes as dirty flags,
 * and on each rebind fills the views from the medal list model. The model's showList result
 * chooses between two presentations: the medal RecyclerView alone, or the single medal image with
 * a count text. Setting the model marks flag 0x2 and schedules a rebind. A change in the model's
 * observable data list marks only 0x1, and invalidateAll sets 0x4, which matches every mask that
 * executeBindings tests.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.MedalListViewModel;

public class WorkoutResultMedalBindingImpl extends WorkoutResultMedalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title text is located by id, in slot 5. Slots 0 to 4 are the tagged bound
        // views.
        sViewsWithIds.put(R.id.tv_medal_title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 is the clickable text wired to the model's view-medal command. mboundView4 shows
     * the medal count and always gets the same visibility as the image.
     */
    @NonNull
    private final com.sysato.taurus_common.widget.TaurusTextView mboundView1;
    @NonNull
    private final com.sysato.taurus_common.widget.TaurusTextView mboundView4;

    public WorkoutResultMedalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: the five tagged views plus the title found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WorkoutResultMedalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field: the model's data list, registered at slot 0 during binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
            );
        this.ivMedal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.sysato.taurus_common.widget.TaurusTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.sysato.taurus_common.widget.TaurusTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvMedals.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x4 alone. Earlier flags can be dropped because the full
                // pass covers everything they marked.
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
        // Only id 46, the same id the setter notifies, sets the model. Other ids return false.
        if (46 == variableId) {
            setResultMedal((MedalListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultMedal(@Nullable MedalListViewModel ResultMedal) {
        this.mResultMedal = ResultMedal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResultMedalDataList((androidx.databinding.ObservableArrayList<com.sysato.taurus.entity.WorkoutMedal>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultMedalDataList(androidx.databinding.ObservableArrayList<com.sysato.taurus.entity.WorkoutMedal> ResultMedalDataList, int fieldId) {
        // Any change to the list arrives with fieldId 0 and sets 0x1, which refreshes only the
        // adapter.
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
        // Flags are taken and zeroed in one locked step. A change made during the pass sets new
        // flags and is bound by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultMedalWorkoutResultMedalsSize = null;
        int androidxDatabindingViewDataBindingSafeUnboxResultMedalShowListViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxResultMedalShowListViewVISIBLEViewGONE = 0;
        com.sysato.taurus.entity.WorkoutResult workoutResult = null;
        java.lang.String workoutResultFirstMedalUrl = null;
        androidx.databinding.ObservableArrayList<com.sysato.taurus.entity.WorkoutMedal> resultMedalDataList = null;
        com.sysato.taurus.ui.workout.result.entity.MedalListViewModel resultMedal = mResultMedal;
        BindingCommand onViewMedalBindCommandOnViewMedalResultBindCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding resultMedalItemBinding = null;
        boolean resultMedalShowList = false;

        // The list and item binding are needed for every flag, because setAdapter below runs for
        // all three.
        if ((dirtyFlags & 0x7L) != 0) {



                if (resultMedal != null) {
                    // read resultMedal.dataList
                    resultMedalDataList = resultMedal.getDataList();
                    // read resultMedal.itemBinding
                    resultMedalItemBinding = resultMedal.getItemBinding();
                }
                // Moves the list listener from the previous list to this one, or drops it when the
                // model or its list is null.
                updateRegistration(0, resultMedalDataList);


                // Visibility, the click command, the image and the count text depend only on the
                // model, so a list-only change (0x1) skips them.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (resultMedal != null) {
                            // read resultMedal.showList
                            resultMedalShowList = resultMedal.showList();
                            // read resultMedal.onViewMedalBindCommand
                            onViewMedalBindCommandOnViewMedalResultBindCommand = resultMedal.getOnViewMedalBindCommand();
                            // read resultMedal.workoutResult
                            workoutResult = resultMedal.getWorkoutResult();
                        }
                        if((dirtyFlags & 0x6L) != 0) {
                            if(resultMedalShowList) {
                                    dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read resultMedal.showList ? View.GONE : View.VISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxResultMedalShowListViewGONEViewVISIBLE = ((resultMedalShowList) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read resultMedal.showList ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxResultMedalShowListViewVISIBLEViewGONE = ((resultMedalShowList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Without a workoutResult, the count text and the image url stay null, and the
                    // image call below gets a null url alongside the default icon resource.
                    if (workoutResult != null) {
                        // read workoutResult.medalsSizeStr()
                        resultMedalWorkoutResultMedalsSize = workoutResult.medalsSizeStr();
                        // read workoutResult.firstMedalUrl
                        workoutResultFirstMedalUrl = workoutResult.getFirstMedalUrl();
                    }
                }
        }
            // Example: with showList true, the image and count text become GONE and rvMedals
            // VISIBLE. With showList false, or a null model where showList keeps its false
            // default, the image and count text are VISIBLE and the list is GONE.
            if ((dirtyFlags & 0x6L) != 0) {

                this.ivMedal.setVisibility(androidxDatabindingViewDataBindingSafeUnboxResultMedalShowListViewGONEViewVISIBLE);
                // Runs on every model change, even when the line above has just hidden the image.
                ImageLoader.showImgUrl(this.ivMedal, workoutResultFirstMedalUrl, R.mipmap.icon_medal_default, 0, 0f, false, (android.widget.ImageView.ScaleType)null);
                ClickCommandAdapter.onClickCommand(this.mboundView1, onViewMedalBindCommandOnViewMedalResultBindCommand, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, resultMedalWorkoutResultMedalsSize);
                this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxResultMedalShowListViewGONEViewVISIBLE);
                this.rvMedals.setVisibility(androidxDatabindingViewDataBindingSafeUnboxResultMedalShowListViewVISIBLEViewGONE);
            }
            // The null adapter argument leaves the choice of adapter to setAdapter. The list and
            // item binding come from the model and are null when the model is null.
            if ((dirtyFlags & 0x7L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvMedals, resultMedalItemBinding, resultMedalDataList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultMedal.dataList
        flag 1 (0x2L): resultMedal
        flag 2 (0x4L): null
        flag 3 (0x8L): resultMedal.showList ? View.GONE : View.VISIBLE
        flag 4 (0x10L): resultMedal.showList ? View.GONE : View.VISIBLE
        flag 5 (0x20L): resultMedal.showList ? View.VISIBLE : View.GONE
        flag 6 (0x40L): resultMedal.showList ? View.VISIBLE : View.GONE
    flag mapping end*/
}
