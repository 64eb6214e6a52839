/*
 * Binds dialog_bluetooth_audio_control. The layout declares no variables, so there is nothing to evaluate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

/**
 * Concrete binding for dialog_bluetooth_audio_control. It resolves all views once, at
 * construction, from the id table below. With no variables declared, its rebind passes only clear
 * the dirty flag.
 */
public class DialogBluetoothAudioControlBindingImpl extends DialogBluetoothAudioControlBinding {

    /**
     * The layout has no include tags, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The root LinearLayout holds slot 0
        // and the 22 ids take slots 1 through 22, so the array needs 23 entries. The four pages
        // sit at slots 3, 8, 10 and 21, with the views listed between them in the slots in
        // between.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_title_view, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.page0, 3);
        sViewsWithIds.put(R.id.lottie_search, 4);
        sViewsWithIds.put(R.id.tv_tip1, 5);
        sViewsWithIds.put(R.id.tv_tip2, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
        sViewsWithIds.put(R.id.page1, 8);
        sViewsWithIds.put(R.id.btn_go_to_setting, 9);
        sViewsWithIds.put(R.id.page2, 10);
        sViewsWithIds.put(R.id.layout_slim, 11);
        sViewsWithIds.put(R.id.pb_slim_connecting, 12);
        sViewsWithIds.put(R.id.tv_slim_status, 13);
        sViewsWithIds.put(R.id.layout_my_audio, 14);
        sViewsWithIds.put(R.id.layout_my_audio_list, 15);
        sViewsWithIds.put(R.id.btn_search_new, 16);
        sViewsWithIds.put(R.id.btn_refresh, 17);
        sViewsWithIds.put(R.id.pb_searching, 18);
        sViewsWithIds.put(R.id.layout_new_audio_list, 19);
        sViewsWithIds.put(R.id.tv_cannot_find, 20);
        sViewsWithIds.put(R.id.page3, 21);
        sViewsWithIds.put(R.id.btn_all_set, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBluetoothAudioControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 passed to mapBindings must be one more than the highest slot in sViewsWithIds, or
        // the last views would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogBluetoothAudioControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot of the matching base-constructor parameter. For example,
        // btnAllSet comes first and is slot 22, commonTitleView is slot 1, and tvTip2 comes last
        // and is slot 6. A wrong slot here would put a view of another type in the field and throw
        // ClassCastException. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[22]
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[9]
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[7]
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[17]
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[16]
            , (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.sysato.taurus.widget.SafeLottieAnimationView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ProgressBar) bindings[12]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[20]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[13]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag the layout put on the root view, then setRootTag stores this binding on
        // the root so the library can find it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in the mapping below, so a full invalidation sets just
                // that bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending from invalidateAll until executeBindings resets the flags to 0. Both methods
        // lock on this same object.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored for any variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable calls in and the switch has no cases.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so an invalidateAll that arrives during a
        // pass is kept for the next one. No view is set here because the layout binds no
        // expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
