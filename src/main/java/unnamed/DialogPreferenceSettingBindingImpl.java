/*
 * Finds the views of a dialog_preference_setting tree and feeds them to
 * DialogPreferenceSettingBinding's constructor, then tracks whether a rebind is pending.
 * Construction runs mapBindings with the static id table to fill a 29-slot array, casts each slot
 * into its field, tags the root and calls invalidateAll. The pending state is a single bit in
 * mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the same lock. No variables or observable fields exist here, so setVariable and
 * onFieldChange do no binding work.
 */
package unnamed;

import android.view.View;

import com.sysato.taurus.R;

public class DialogPreferenceSettingBindingImpl extends DialogPreferenceSettingBinding  {

    /**
     * With no included layouts, mapBindings creates no nested bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root view, so
     * the ids take slots 1 to 28.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.preference_dialog_bg, 2);
        sViewsWithIds.put(R.id.tv_virgo_volume, 3);
        sViewsWithIds.put(R.id.iv_min_volume, 4);
        sViewsWithIds.put(R.id.iv_max_volume, 5);
        sViewsWithIds.put(R.id.seek_bar_volume, 6);
        sViewsWithIds.put(R.id.ll_virgo_volume_bubble, 7);
        sViewsWithIds.put(R.id.tv_virgo_volume_num, 8);
        sViewsWithIds.put(R.id.cl_music_volume, 9);
        sViewsWithIds.put(R.id.iv_music_volume, 10);
        sViewsWithIds.put(R.id.tv_music_volume, 11);
        sViewsWithIds.put(R.id.iv_coach_volume, 12);
        sViewsWithIds.put(R.id.seek_bar_music_coach_volume, 13);
        sViewsWithIds.put(R.id.ll_music_bubble, 14);
        sViewsWithIds.put(R.id.tv_music_num, 15);
        sViewsWithIds.put(R.id.tv_coach_num, 16);
        sViewsWithIds.put(R.id.rl_audio_devices, 17);
        sViewsWithIds.put(R.id.tv_audio_devices, 18);
        sViewsWithIds.put(R.id.iv_audio_devices_arrow, 19);
        sViewsWithIds.put(R.id.tv_virgo_brightness, 20);
        sViewsWithIds.put(R.id.iv_brightness_min, 21);
        sViewsWithIds.put(R.id.iv_brightness_max, 22);
        sViewsWithIds.put(R.id.seek_bar_brightness, 23);
        sViewsWithIds.put(R.id.v_brightness_line, 24);
        sViewsWithIds.put(R.id.ll_virgo_light_bubble, 25);
        sViewsWithIds.put(R.id.tv_virgo_light_num, 26);
        sViewsWithIds.put(R.id.rl_auto_suspended, 27);
        sViewsWithIds.put(R.id.play_controller_switch, 28);
    }
    // dirty flags of pending bindings
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The array length 29 is one root slot plus the 28 mapped ids; a shorter array could not hold
     * slot 28.
     */
    public DialogPreferenceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot sViewsWithIds assigned, e.g. the first view parameter,
     * clMusicVolume, comes from bindings[9] because cl_music_volume was put at 9. A slot whose id
     * is not found in the tree stays null, and so does that field.
     */
    private DialogPreferenceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is watched by this binding.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[7]
            , (com.sysato.taurus.widget.SwitchButton) bindings[28]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.sysato.taurus.widget.SeekBarView) bindings[23]
            , (com.sysato.taurus.widget.SeekBarView) bindings[13]
            , (com.sysato.taurus.widget.SeekBarView) bindings[6]
            , (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[18]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[16]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[15]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[11]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[20]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[26]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[8]
            , (android.view.View) bindings[24]
            );
        // Slot 0 holds the root, which mapBindings recognises by its layout tag rather than by an
        // id.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root once mapping is finished.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can later return
        // it for that view.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps the write from racing with executeBindings, which reads and clears
        // the flags under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind schedules executeBindings rather than
        // running it in place.
        requestRebind();
    }

    /**
     * Returns true from construction until the next executeBindings, and again after every
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variableId and reports it as set, without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets the flags in one locked step, so an invalidateAll that
            // lands after the lock is released sets the bit again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * With no observed fields, the switch has no cases and false means no field change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
