/*
 * Builds a DialogVolumeControlBinding from a dialog_volume_control tree. mapBindings places 19 ids
 * into a 20-slot array, the constructor casts each slot into its field, and slot 0 becomes
 * rootLayout. After tagging the root, invalidateAll sets the single dirty bit and schedules
 * executeBindings, which clears it under the same lock that hasPendingBindings reads. With no
 * variables or observed fields, setVariable and onFieldChange bind nothing.
 */
package unnamed;

import android.view.View;

import com.sysato.taurus.R;

public class DialogVolumeControlBindingImpl extends DialogVolumeControlBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Numbers are slots in the bindings array, with 0 left for the root; they follow tree
        // order, not the order of the constructor arguments.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_title_view, 1);
        sViewsWithIds.put(R.id.layout_volume_root, 2);
        sViewsWithIds.put(R.id.tv_min_volume, 3);
        sViewsWithIds.put(R.id.tv_max_volume, 4);
        sViewsWithIds.put(R.id.progress_volume, 5);
        sViewsWithIds.put(R.id.ll_virgo_volume_bubble, 6);
        sViewsWithIds.put(R.id.tv_virgo_volume_num, 7);
        sViewsWithIds.put(R.id.rl_type, 8);
        sViewsWithIds.put(R.id.img_music_volume, 9);
        sViewsWithIds.put(R.id.img_coach_volume, 10);
        sViewsWithIds.put(R.id.progress_volume_type, 11);
        sViewsWithIds.put(R.id.ll_music_bubble, 12);
        sViewsWithIds.put(R.id.tv_music_num, 13);
        sViewsWithIds.put(R.id.tv_coach_num, 14);
        sViewsWithIds.put(R.id.layout_volume, 15);
        sViewsWithIds.put(R.id.tv_volume_name, 16);
        sViewsWithIds.put(R.id.iv_audio_devices_arrow, 17);
        sViewsWithIds.put(R.id.img_volume_tag_slim, 18);
        sViewsWithIds.put(R.id.img_volume_tag_other, 19);
    }
    // dirty flags of pending bindings
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    public DialogVolumeControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 slots cover the root at 0 and img_volume_tag_other at 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument reads the slot its id was given, e.g. imgCoachVolume, the second argument,
     * comes from bindings[10] because img_coach_volume was put at 10. An id not found in the tree
     * leaves its field null.
     */
    private DialogVolumeControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (com.sysato.taurus.widget.SeekBarView) bindings[5]
            , (com.sysato.taurus.widget.SeekBarView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[13]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[7]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[16]
            );
        // The root is found in slot 0 by its layout tag; the tag is cleared next, and setRootTag
        // records this binding on the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; requestRebind runs after the lock is released and
                // schedules executeBindings rather than calling it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means pending: true from construction until executeBindings runs, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any variableId as set without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so an invalidateAll after the
            // lock is released marks the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
