/*
 * Concrete binding for activity_complete_prefile_guide. mapBindings looks up the sixteen id-mapped
 * views once into a 17-slot array, the base constructor stores them by position, and a dirty-flag
 * word drives the rebind cycle. No expression is bound, so executeBindings only clears the flags
 * and setViewModel only stores its argument.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_login.BR;
import com.sysato.taurus_login.R;

public class ActivityCompleteProfileGuideBindingImpl extends ActivityCompleteProfileGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id's value is its slot in the bindings array; slot 0 is the root RelativeLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * All bits are set at construction; invalidateAll in the constructor then sets 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_root, 1);
        sViewsWithIds.put(R.id.ani_bg, 2);
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.layout_welcome, 4);
        sViewsWithIds.put(R.id.tv_welcome, 5);
        sViewsWithIds.put(R.id.layout_step_info, 6);
        sViewsWithIds.put(R.id.tv_title1, 7);
        sViewsWithIds.put(R.id.tv_title2, 8);
        sViewsWithIds.put(R.id.tv_title3, 9);
        sViewsWithIds.put(R.id.tv_content2, 10);
        sViewsWithIds.put(R.id.btn_next, 11);
        sViewsWithIds.put(R.id.view_bottom_gap, 12);
        sViewsWithIds.put(R.id.layout_error, 13);
        sViewsWithIds.put(R.id.img_error, 14);
        sViewsWithIds.put(R.id.tv_msg_tips, 15);
        sViewsWithIds.put(R.id.btn_retry, 16);
    }

    public ActivityCompleteProfileGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the root slot plus the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityCompleteProfileGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to parameters by position, so slot 13 (layout_error) becomes stepInfoLayout and
        // slot 4 (layout_welcome) becomes errorLayout. Check this list, not the names, before
        // changing a view.
        super(bindingComponent, root, 0
            , (SafeLottieAnimationView) bindings[2]
            , (TaurusButton) bindings[11]
            , (TaurusButton) bindings[16]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (TaurusTextView) bindings[10]
            , (TaurusTextView) bindings[15]
            , (TaurusTextView) bindings[7]
            , (TaurusTextView) bindings[8]
            , (TaurusTextView) bindings[9]
            , (TaurusTextView) bindings[5]
            , (View) bindings[3]
            , (View) bindings[12]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and schedules the first pass.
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
        // Reads under the same lock that invalidateAll and executeBindings use for the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; a value that is not a BaseViewModel throws
        // ClassCastException, and other ids return false without storing anything.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel ViewModel) {
        // No rebind is requested because the layout reads nothing from the view model.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so hasPendingBindings reports false
            // once this pass has started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // this layout binds no expressions
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notice is ignored.
        return false;
    }
}
