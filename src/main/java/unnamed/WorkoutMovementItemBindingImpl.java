/*
 * Binds one WorkoutSubSection to a row of four text views, setting each view's text and colour
 * from the movement. setMovement or setVariable stores the item and sets a dirty bit, and
 * requestRebind schedules executeBindings. executeBindings takes and clears mDirtyFlags under the
 * object lock, reads the movement and writes every view. Bit 0x1 means a new movement was set and
 * bit 0x2 means a full refresh was asked for, and either bit leads to the same complete rebind.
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

public class WorkoutMovementItemBindingImpl extends WorkoutResultMovementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_movement_bottom_line, 5);
    }

    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public WorkoutMovementItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root layout, 1 to 4 are the tagged text views, and 5 is the
        // bottom-line view found through sViewsWithIds. The slot order passed to super decides
        // which view lands in which superclass field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WorkoutMovementItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[5]
                , (TaurusTextView) bindings[4]
                , (TaurusTextView) bindings[2]
                , (TaurusTextView) bindings[1]
                , (TaurusTextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the markers that mapBindings used to locate each bound view.
        this.mboundView0.setTag(null);
        this.tvMovementName.setTag(null);
        this.tvMovementCount.setTag(null);
        this.tvMovementTime.setTag(null);
        this.tvMovementValue.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings writes all views even if
        // setMovement is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 60 is accepted. Any other id leaves the binding unchanged and returns false.
        if (60 == variableId) {
            setMovement((WorkoutSubSection) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMovement(@Nullable WorkoutSubSection Movement) {

        this.mMovement = Movement;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags. Listeners of property 60 are told before a rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen in one locked step. A setMovement that arrives during the rest
            // of this method sets a fresh bit, and the next pass picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkoutSubSection movement = this.mMovement;
        String movementTargetString = null;
        String movementEffectiveString = null;
        String movementMovementName = null;
        String movementRestTimeString = null;
        boolean movementNoPractice = false;
        int tvMovementNameTextColor = 0;
        int tvMovementCountTextColor = 0;
        int tvMovementTimeTextColor = 0;
        int tvMovementValueTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null movement leaves all four strings null and noPractice false, so the row gets
            // the practised colours.
            if (movement != null) {
                // read movement.targetString
                movementTargetString = movement.getTargetString();
                // read movement.effectiveString
                movementEffectiveString = movement.getEffectiveString();
                // read movement.movementName
                movementMovementName = movement.getMovementName();
                // read movement.restTimeString
                movementRestTimeString = movement.getRestTimeString();
                // read movement.noPractice
                movementNoPractice = movement.isNoPractice();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (movementNoPractice) {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L;
                }
            }

            // movements the user skipped are greyed out
            tvMovementNameTextColor = movementNoPractice ? getColorFromResource(tvMovementName, R.color.color_D9D9D9) : getColorFromResource(tvMovementName, R.color.color_B3B3B3);
            // Only the time view has its own practised colour, color_222222, while the other three
            // use color_B3B3B3. A no-practice movement gets color_D9D9D9 on all four.
            tvMovementTimeTextColor = movementNoPractice ? getColorFromResource(tvMovementTime, R.color.color_D9D9D9) : getColorFromResource(tvMovementTime, R.color.color_222222);
            tvMovementCountTextColor = movementNoPractice ? getColorFromResource(tvMovementCount, R.color.color_D9D9D9) : getColorFromResource(tvMovementCount, R.color.color_B3B3B3);
            tvMovementValueTextColor = movementNoPractice ? getColorFromResource(tvMovementValue, R.color.color_D9D9D9) : getColorFromResource(tvMovementValue, R.color.color_B3B3B3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text does not follow the view names. tvMovementName shows the rest-time string and
            // tvMovementTime shows the movement name, while tvMovementCount takes the effective
            // string and tvMovementValue the target string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMovementName, movementRestTimeString);
            this.tvMovementName.setTextColor(tvMovementNameTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMovementCount, movementEffectiveString);
            this.tvMovementCount.setTextColor(tvMovementCountTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMovementTime, movementMovementName);
            this.tvMovementTime.setTextColor(tvMovementTimeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMovementValue, movementTargetString);
            this.tvMovementValue.setTextColor(tvMovementValueTextColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // No observable fields are registered, so this always answers false.
                return false;
        }
        return false;
    }

}
