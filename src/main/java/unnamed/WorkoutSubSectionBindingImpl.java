/*
 * Fills one sub-section row from a WorkoutSubSection: four text views receive the target string,
 * effective string, display name and reps tip, and the reps tip is visible only for count-type
 * movements. setSection stores the value and sets flag 0x1, invalidateAll sets 0x2, and both
 * request a rebind. executeBindings takes a copy of the flags and clears them under the object
 * lock, then recomputes every value when either bit is set. No observable fields are registered,
 * so changes made inside a WorkoutSubSection that is already set do not show until setSection or
 * invalidateAll is called again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutSubSection;
import com.sysato.taurus_common.widget.TaurusTextView;

public class WorkoutSubSectionBindingImpl extends WorkoutSubSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views without binding expressions are found by id: the dot goes to slot 5 and the bottom
        // line to slot 6 of the bindings array.
        VIEWS_WITH_IDS.put(R.id.view_dot, 5);
        VIEWS_WITH_IDS.put(R.id.tv_bottom_line, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public WorkoutSubSectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: slot 0 is the ConstraintLayout root, slots 1 to 4 are the tagged text views,
        // and slots 5 and 6 are the id-only views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private WorkoutSubSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slots are passed in the base constructor's parameter order, not slot order; for example
        // bindings[6] becomes bottomLine and bindings[1] becomes displayNameText. The 0 means this
        // binding has no observable fields.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (TaurusTextView) bindings[2]
            , (TaurusTextView) bindings[1]
            , (TaurusTextView) bindings[3]
            , (TaurusTextView) bindings[4]
            , (View) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the views found through tags are cleared here; dotView and bottomLine were found by
        // id and are left untouched.
        this.effectiveSubSectionText.setTag(null);
        this.displayNameText.setTag(null);
        this.repsTipText.setTag(null);
        this.targetSubSectionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies inside the 0x3 mask used by executeBindings, so a full invalidation
            // reapplies all five view updates.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 25, the same id that setSection notifies with; any other id returns
        // false.
        if (25 == variableId) {
            setSection((WorkoutSubSection) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSection(@Nullable WorkoutSubSection Section) {
        this.section = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified for id 25 before the rebind runs.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered observables, no field change can make this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long _flags;
        synchronized(this) {
            _flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkoutSubSection section = this.section;
        String sectionTargetSubSectionString = null;
        String sectionEffectiveRepsTip = null;
        // Starts at 0, which is View.VISIBLE, but it is read only inside the 0x3 branch, where it
        // is always reassigned first.
        int sectionIsCountMovementTypeViewGONEViewVISIBLE = 0;
        String sectionEffectiveSubSectionString = null;
        boolean sectionIsCountMovementType = false;
        java.lang.String sectionSubSectionDisplayName = null;
        // Every getter is guarded, so a null section yields null strings and a false count flag,
        // which hides the reps tip.
        if ((_flags & 0x3L) != 0) {
            // read section != null ? section.getTargetSubSectionString() : null
            sectionTargetSubSectionString = ((section) != null) ? section.getTargetSubSectionString() : null;
            // read section != null ? section.getEffectiveRepsTip() : null
            sectionEffectiveRepsTip = ((section) != null) ? section.getEffectiveRepsTip() : null;
            // read section != null ? section.getSubSectionDisplayName() : null
            sectionSubSectionDisplayName = ((section) != null) ? section.getSubSectionDisplayName() : null;
            // read section != null ? section.getEffectiveSubSectionString() : null
            sectionEffectiveSubSectionString = ((section) != null) ? section.getEffectiveSubSectionString() : null;
            // read section != null ? section.isCountMovementType() : false
            sectionIsCountMovementType = ((section) != null) ? section.isCountMovementType() : false;
            if ((_flags & 0x3L) != 0) {
                if (sectionIsCountMovementType) {
                    _flags |= 0x8L;
                }
                else {
                    _flags |= 0x4L;
                }
            }

            // Example: isCountMovementType() returning false gives View.GONE, so repsTipText is
            // hidden even when getEffectiveRepsTip() returned text.
            if(!sectionIsCountMovementType) {
                sectionIsCountMovementTypeViewGONEViewVISIBLE = android.view.View.GONE;
            }
            else {
                sectionIsCountMovementTypeViewGONEViewVISIBLE = android.view.View.VISIBLE;
            }
        }
        if ((_flags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.effectiveSubSectionText, (java.lang.CharSequence) sectionEffectiveSubSectionString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameText, (java.lang.CharSequence) sectionSubSectionDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repsTipText, sectionEffectiveRepsTip);
            // The tip text is still assigned while the view is hidden, so the text is already in
            // place when a later section makes it visible.
            this.repsTipText.setVisibility(sectionIsCountMovementTypeViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetSubSectionText, sectionTargetSubSectionString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): null
        flag 2 (0x4L): section.isCountMovementType() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): section.isCountMovementType() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
