/*
 * Binds a WorkoutGradeViewModel onto the encourage-word layout, pushing a single value:
 * rareAchievementStr, written into the text view at slot 1. setResultGrade or invalidateAll raises
 * a dirty bit and requests a rebind. executeBindings then clears the bits under the lock, reads
 * the string once, and sets it when bit 0x1 or 0x2 was set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ResultGradeBinding extends WorkoutEncourageWordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the animation view is found by id, at slot 2. The root (slot 0) and the text view
        // (slot 1) have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.lottie_anim, 2);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * The text view child at slot 1 that receives rareAchievementStr; it is not the root.
     */
    private final TaurusTextView rootLayout1;

    public ResultGradeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, 0 to 2, matching the indices read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ResultGradeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_base.widget.SafeLottieAnimationView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootLayout1 = (com.sysato.taurus_common.widget.TaurusTextView) bindings[1];
        this.rootLayout1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2;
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
        // Id 31 is the only accepted variable, and the same id is passed to notifyPropertyChanged
        // in setResultGrade. Any other id returns false.
        if (31 == variableId) {
            setResultGrade((com.sysato.taurus.ui.workout.result.entity.WorkoutGradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultGrade(com.sysato.taurus.ui.workout.result.entity.WorkoutGradeViewModel ResultGrade) {
        // Stores the model first, then raises bit 0x1 under the lock, notifies with id 31 and
        // requests a rebind.
        this.mResultGrade = ResultGrade;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the bits in one locked step, so a setResultGrade arriving mid-pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultGradeRareAchievementStr = null;
        com.sysato.taurus.ui.workout.result.entity.WorkoutGradeViewModel resultGrade = mResultGrade;


        // Mask 0x3 covers bit 0x1 from setResultGrade and bit 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves the string null, and that null is what the text view
                // receives.
                if (resultGrade != null) {
                    // read resultGrade.rareAchievementStr()
                    resultGradeRareAchievementStr = resultGrade.rareAchievementStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask as the read, so the string read in this pass is what gets
            // set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rootLayout1, resultGradeRareAchievementStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultGrade
        flag 1 (0x2L): null
    flag mapping end*/
}
