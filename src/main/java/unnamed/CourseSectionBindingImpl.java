/*
 * Binds one course section row from a SectionViewModel. Its movement field supplies a name and a
 * formatted duration for two text views. Its pairs list, item binding and pair adapter feed
 * rvMovements, while the sub-section flag and the pair count decide ivCover's visibility. Setters
 * and field-change callbacks record changes as bits in mDirtyFlags under the object's lock. b()
 * later snapshots and clears those bits and rewrites only the views whose bits are set. The
 * constructor ends with invalidateAll so that the first pass writes every view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.Sections;
import com.sysato.taurus.entity.SubSectionPair;
import com.sysato.taurus.international.R;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;

public class CourseSectionBindingImpl extends ItemCourseDetailMovementBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final com.sysato.taurus_common.widget.TaurusTextView mboundView1;
    /**
     * Stored bits are 0x1 for a movement field change, 0x2 for a pairs list change, 0x4 for a
     * replaced view model and 0x8 for a full refresh. b() adds 0x40 or 0x80 for the sub-section
     * choice and 0x10 or 0x20 for the pair-count choice, in its local copy only. The field starts
     * at -1, with all bits set, until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps the layout ids of views that no expression writes to their slots in the bindings
        // array. Slots 0 to 4 hold the root, the name text, tvTitle, ivCover and rvMovements, so
        // the array has 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_item, 5);
        sViewsWithIds.put(R.id.v_line1, 6);
        sViewsWithIds.put(com.sysato.taurus.R.id.v_line2, 7);
        sViewsWithIds.put(R.id.sub_group, 8);
    }

    public CourseSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CourseSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
            , (View) bindings[6]
            , (View) bindings[7]
            );
        this.ivCover.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.sysato.taurus_common.widget.TaurusTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvMovements.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first binding pass finds all views
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x8. That bit is in
                // both the 0xd and 0xe masks and also triggers the one-off item animator step, so
                // every view is rewritten.
                mDirtyFlags = 0x8L;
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
        // Only variable id 1 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (1 == variableId) {
            setViewModel((SectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks, so a new view model refreshes the name,
            // duration, cover visibility and list together.
            mDirtyFlags |= 0x4L;
        }
        // Uses id 1, the same id that setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by local field id: 0 is the movement field and 1 is the pairs
        // list, the same ids b() passes along with those objects. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMovement((ObservableField<Sections>) object, fieldId);
            case 1 :
                return onChangeViewModelPairs((ObservableArrayList<SubSectionPair>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMovement(ObservableField<Sections> ViewModelMovement, int fieldId) {
        // Only field id 0 marks the row dirty. Its bit 0x1 is in the 0xd mask alone, so only the
        // name and duration are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPairs(ObservableArrayList<SubSectionPair> ViewModelPairs, int fieldId) {
        // 0x2 is only in the 0xe mask, so a list change redoes the cover visibility and the list
        // but not the texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that a change arriving while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.entity.Sections viewModelMovementGet = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelPairBindingAdapter = null;
        String viewModelName = null;
        long viewModelMovementGetDuration = 0;
        boolean viewModelPairsSize0 = false;
        int pairsVisibility = 0;
        int ivCoverVisibility = 0;
        boolean viewModelHaveSubSection = false;
        SectionViewModel viewModel = getViewModel();
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        java.lang.String stringUtilsFormatHourMinViewModelMovementGetDuration = null;
        int viewModelPairsSize = 0;
        ObservableArrayList viewModelPairs = null;
        androidx.databinding.ObservableField<com.sysato.taurus.entity.Sections> viewModelMovement = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // With a null view model or an empty movement field, the name stays null and the
            // duration stays 0. The name text is then cleared and tvTitle shows
            // TimeUtils.formatHourMin(0).
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.movement
                    viewModelMovement = viewModel.sections;
                }
                // Passes the movement field under local field id 0, the id that a(int, Object,
                // int) maps back to onChangeViewModelMovement.
                updateRegistration(0, viewModelMovement);

                if (viewModelMovement != null) {
                    // read viewModel.movement.get()
                    viewModelMovementGet = viewModelMovement.get();
                }

                if (viewModelMovementGet != null) {
                    // read viewModel.movement.get().getDuration()
                    viewModelMovementGetDuration = viewModelMovementGet.getDuration();
                    // read viewModel.movement.get().getName()
                    viewModelName = viewModelMovementGet.getName();
                }

                // read TimeUtils.formatHourMin(viewModel.movement.get().getDuration())
                stringUtilsFormatHourMinViewModelMovementGetDuration = TimeUtils.formatHourMin(viewModelMovementGetDuration);
            }

            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.isHaveSubSection()
                    viewModelHaveSubSection = viewModel.isHaveSubSection();
                    // read viewModel.pairBindingAdapter
                    viewModelPairBindingAdapter = viewModel.pairBindingAdapter;
                    // read viewModel.pairs
                    viewModelPairs = viewModel.pairs;
                }
                // Id 1 here matches the pairs case in a(int, Object, int).
                updateRegistration(1, viewModelPairs);

                // Adds 0x80 or 0x40 to the local copy of the flags to choose whether the
                // pair-count branch below runs.
                if(viewModelHaveSubSection) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModelPairs != null) {
                    // read viewModel.pairs.size()
                    viewModelPairsSize = viewModelPairs.size();
                }

                // read viewModel.pairs.size() > 0
                viewModelPairsSize0 = (viewModelPairsSize) > (0);

                if(viewModelPairsSize0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read viewModel.pairs.size() > 0 ? View.VISIBLE : View.INVISIBLE
                pairsVisibility = ((viewModelPairsSize0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // without sub sections the cover is gone, otherwise it follows the pair count
                ivCoverVisibility = ((viewModelHaveSubSection) ? (pairsVisibility) : (android.view.View.GONE));
        }
        // rvMovements receives the item binding, the pairs and the pair adapter from one snapshot
        // of the view model, with no extra callbacks.
        if ((dirtyFlags & 0xeL) != 0) {
            this.ivCover.setVisibility(ivCoverVisibility);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvMovements, viewModelItemBinding, viewModelPairs, viewModelPairBindingAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The movement name goes to mboundView1, while tvTitle gets the formatted duration
            // rather than the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, stringUtilsFormatHourMinViewModelMovementGetDuration);
        }
        // rvMovements' item animator is cleared only on a full refresh, from the constructor or
        // invalidateAll. Replacing the view model does not repeat this step.
        if ((dirtyFlags & 0x8L) != 0) {
            RecyclerViewBindingAdapter.setItemAnimator(this.rvMovements, (androidx.recyclerview.widget.RecyclerView.ItemAnimator) null);
        }
    }
}
