/*
 * Concrete binding for the brightness dialog that looks up six views plus the root and binds no
 * variables or expressions. The slot table drives the lookup, and the private constructor turns
 * slots into the parent's fields. The dirty flag only tracks whether a rebind pass is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public class DialogBrightnessControlBindingImpl extends DialogBrightnessControlBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Field names differ from the ids here. tv_min_brightness and tv_max_brightness in slots 2 and
     * 3 become the two ImageView icon fields. progress_brightness in slot 4 becomes
     * brightnessSeekBar, and ll_virgo_light_bubble in slot 5 becomes llVirgoLightBubble.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_title_view, 1);
        sViewsWithIds.put(R.id.tv_min_brightness, 2);
        sViewsWithIds.put(R.id.tv_max_brightness, 3);
        sViewsWithIds.put(R.id.progress_brightness, 4);
        sViewsWithIds.put(R.id.ll_virgo_light_bubble, 5);
        sViewsWithIds.put(R.id.tv_virgo_light_num, 6);
    }
    private final LinearLayout rootLayout;

    public DialogBrightnessControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogBrightnessControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order. For
        // example, maxBrightnessIcon takes slot 3 and minBrightnessIcon takes slot 2.
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.sysato.taurus.widget.SeekBarView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables contribute flags of their own.
                mDirtyFlags = 0x1L;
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
        return true;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
