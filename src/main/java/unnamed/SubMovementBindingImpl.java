/*
 * Fills one sub-movement row from a SubSectionPair. The left sub-section's display name goes to
 * mboundView1 and the right one's display name goes to mboundView3. The LinearLayout mboundView2
 * is hidden when the right sub-section has no name. setSubSectionPair records the pair as bit 0x1
 * and invalidateAll records 0x2. b() snapshots and clears these bits and, when either is set,
 * reads the pair once and writes all three views. Nothing inside the pair is observed, so later
 * edits to it show only after setSubSectionPair or invalidateAll runs again.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

/**
 * 子动作的item
 */
public class SubMovementBindingImpl extends SubMovementBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final com.sysato.taurus_common.widget.TaurusTextView mboundView1;
    private final com.sysato.taurus_common.widget.TaurusTextView mboundView3;
    private final android.widget.LinearLayout mboundView2;
    /**
     * Bit 0x1 means the pair was replaced and 0x2 means a full refresh. Both fall in mask 0x3, so
     * either one rewrites every view. The field is -1 until the constructor's invalidateAll sets
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_content, v_line0 and v_line take slots 4 to 6, after the root and the three bound
        // views in slots 0 to 3, which gives an array of 7.
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.v_line0, 5);
        sViewsWithIds.put(R.id.v_line, 6);
    }

    public SubMovementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SubMovementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.sysato.taurus_common.widget.TaurusTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.sysato.taurus_common.widget.TaurusTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 28 is the only id accepted, and it is also the id setSubSectionPair notifies with.
        if (28 == variableId) {
            setSubSectionPair((com.sysato.taurus.entity.SubSectionPair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubSectionPair(com.sysato.taurus.entity.SubSectionPair SubSectionPair) {
        this.mSubSectionPair = SubSectionPair;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * The super call passes 0 as the local field count, so no observable field is tracked and
     * every change callback reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that a pair set during the pass marks the row
        // again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subRightSubSectionDisplayName = null;
        int subRightSubSectionNameEmptyViewGONEViewVISIBLE = 0;
        com.sysato.taurus.entity.SubSectionPair SubSectionPair = mSubSectionPair;
        boolean subRightSubSectionNameEmpty = false;
        com.sysato.taurus.entity.Sections.SubSectionsBean subRightSubSection = null;
        java.lang.String subRightSubSectionName = null;
        java.lang.String subLeftSubSectionDisplayName = null;
        com.sysato.taurus.entity.Sections.SubSectionsBean subLeftSubSection = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null pair, or a null side within it, leaves that side's strings null, so the
                // matching text is cleared.
                if (SubSectionPair != null) {
                    // read SubSectionPair.leftSubSection
                    subLeftSubSection = SubSectionPair.getLeftSubSection();
                    // read SubSectionPair.rightSubSection
                    subRightSubSection = SubSectionPair.getRightSubSection();
                }


                if (subLeftSubSection != null) {
                    // read SubSectionPair.leftSubSection.displayName
                    subLeftSubSectionDisplayName = subLeftSubSection.getDisplayName();
                }


                if (subRightSubSection != null) {
                    // read SubSectionPair.rightSubSection.name
                    subRightSubSectionName = subRightSubSection.getName();
                    // read SubSectionPair.rightSubSection.displayName
                    subRightSubSectionDisplayName = subRightSubSection.getDisplayName();
                }


                // read SubSectionPair.rightSubSection.name.empty
                subRightSubSectionNameEmpty = TextUtils.isEmpty(subRightSubSectionName);
            // Records the visibility branch taken as 0x8 or 0x4, in the local copy only.
            if ((dirtyFlags & 0x3L) != 0) {

                    if(subRightSubSectionNameEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }


                // read SubSectionPair.rightSubSection.name.empty ? View.GONE : View.VISIBLE
                subRightSubSectionNameEmptyViewGONEViewVISIBLE = ((subRightSubSectionNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a right sub-section whose name is null or empty sets mboundView2 to GONE, so it
        // takes no space; any non-empty name shows it. mboundView3 shows the display name, so
        // visibility and text come from different getters.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subLeftSubSectionDisplayName);
            this.mboundView2.setVisibility(subRightSubSectionNameEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subRightSubSectionDisplayName);
        }
    }
}
