/*
 * Concrete binding for one workout section row. It observes the section model's observable
 * sub-section list in addition to the model itself. The dirty bits are 0x1 for a change inside
 * that list, 0x2 for a new section model and 0x4 for invalidateAll. A list change only re-feeds
 * the RecyclerView adapter. A new model, or invalidateAll, also rewrites the section name, the
 * effective string and the arrow visibility, which depend on whether the section has sub-sections.
 * onChangeSectionDataList, setSection and invalidateAll only set bits, and b() does all view work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutSubSection;
import com.sysato.taurus.ui.workout.result.entity.WorkoutSectionViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public class WorkoutResultSectionBinding extends WorkoutResultSectionBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the bottom line view is found by id, at slot 5; slots 0 to 4 are reached through
        // tags.
        sViewsWithIds.put(R.id.tv_settions_bottom_line, 5);
    }

    private final LinearLayout rootLayout;
    /**
     * Receives the section name; it is kept here because the base class does not expose it.
     */
    private final TaurusTextView sectionNameView;
    /**
     * Receives the section's effective string.
     */
    private final TaurusTextView effectiveView;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public WorkoutResultSectionBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root, two text views, the arrow, the list and the bottom line.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private WorkoutResultSectionBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The local field count of 1 reserves listener slot 0 for the section's data list.
        super(bindingComponent, view, 1
                , (android.widget.ImageView) objects[3]
                , (androidx.recyclerview.widget.RecyclerView) objects[4]
                , (android.view.View) objects[5]
        );
        this.sectionArrowView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.sectionNameView = (TaurusTextView) objects[1];
        this.sectionNameView.setTag(null);
        this.effectiveView = (TaurusTextView) objects[2];
        this.effectiveView.setTag(null);
        this.subSectionListView.setTag(null);
        setRootTag(view);
        // Sets 0x4 so the first b() fills every view and registers the list listener.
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
        // Only variable id 25 is accepted; the same id is notified in setSection.
        if (25 == variableId) {
            setSection((com.sysato.taurus.ui.workout.result.entity.WorkoutSectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSection(WorkoutSectionViewModel section) {
        this.section = section;
        synchronized (this) {
            // ORing keeps any list-change bit, for example 0x1 | 0x2 gives 0x3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, holding the list passed to updateRegistration in
        // b().
        switch (localFieldId) {
            case 0 :
                return onChangeSectionDataList((ObservableArrayList<WorkoutSubSection>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionDataList(ObservableArrayList<WorkoutSubSection> SectionDataList, int fieldId) {
        // Only fieldId 0 marks the list dirty. Any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so changes that arrive during the view
            // writes set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String effectiveStringSection = null;
        int sectionArrowViewVISIBLEINVISIB = 0;
        com.sysato.taurus.entity.WorkoutRecord.WorkoutSection sectionSection = null;
        java.lang.String sectionNameSection = null;
        boolean sectionHaveSubSection = false;
        ObservableArrayList sectionDataList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding sectionItemBinding = null;
        com.sysato.taurus.ui.workout.result.entity.WorkoutSectionViewModel section = this.section;

        // The mask 0x7 covers all three sources, so the list and item binding are re-read on any
        // change.
        if ((dirtyFlags & 0x7L) != 0) {

                if (section != null) {
                    // read section.dataList
                    sectionDataList = section.getDataList();
                    // read section.itemBinding
                    sectionItemBinding = section.getItemBinding();
                }
            // Moves the slot-0 listener onto the list just read, so a replaced list is observed
            // from now on and the old one is dropped. With a null model there is no list, and
            // nothing is observed.
            updateRegistration(0, sectionDataList);


            // Name, effective string and arrow depend only on the model or invalidateAll. For
            // example, flags of 0x1 skip this block, because 0x1 & 0x6 is 0.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (section != null) {
                        // read section.section
                        sectionSection = section.getSection();
                    }


                    // With no section, the text stays null and haveSubSection stays false, so the
                    // arrow below becomes INVISIBLE.
                    if (sectionSection != null) {
                        // read section.section.effectiveString
                        effectiveStringSection = sectionSection.getEffectiveString();
                        // read section.section.haveSubSection
                        sectionHaveSubSection = sectionSection.isHaveSubSection();
                        // read section.section.sectionName
                        sectionNameSection = sectionSection.getSectionName();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(sectionHaveSubSection) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read section.section.haveSubSection ? VISIBLE : INVISIBLE
                    sectionArrowViewVISIBLEINVISIB = sectionHaveSubSection ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
        }
        // The arrow is INVISIBLE rather than GONE when there are no sub-sections, so it keeps its
        // space in the row.
        if ((dirtyFlags & 0x6L) != 0) {
            this.sectionArrowView.setVisibility(sectionArrowViewVISIBLEINVISIB);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionNameView, sectionNameSection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.effectiveView, effectiveStringSection);
        }
        // Runs on any dirty bit, including a bare list change (0x1), so the list view always gets
        // the current data list and item binding.
        if ((dirtyFlags & 0x7L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.subSectionListView, sectionItemBinding, sectionDataList,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
