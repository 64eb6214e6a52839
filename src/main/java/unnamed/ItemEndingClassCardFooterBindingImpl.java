/*
 * Implements the footer binding. It maps the root FrameLayout and the arrow image, stores the card
 * entity when it is set, and keeps the usual dirty-flag bookkeeping. No view reads the card, so
 * executeBindings only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.ending.entity.WorkoutEndingEntity;

public class ItemEndingClassCardFooterBindingImpl extends ItemEndingClassCardFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow is found by id in slot 1. The root takes slot 0, which gives two slots in all.
        sViewsWithIds.put(R.id.iv_arrow, 1);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout flContainer;

    public ItemEndingClassCardFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ItemEndingClassCardFooterBindingImpl(DataBindingComponent bindingComponent, View view,
                                                 @NonNull Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
        );
        this.flContainer = (FrameLayout) bindings[0];
        this.flContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists here. Setting it makes hasPendingBindings true until
                // the next executeBindings clears it.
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
        // 29 is the only variable id accepted. Other ids return false.
        if (29 == variableId) {
            setEndingClassCard((WorkoutEndingEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEndingClassCard(@Nullable WorkoutEndingEntity EndingClassCard) {
        // Only stores the card. No dirty bit is set and no rebind is requested, because no view in
        // this layout is bound to it.
        this.mEndingClassCard = EndingClassCard;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock. There are no view updates to make afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
