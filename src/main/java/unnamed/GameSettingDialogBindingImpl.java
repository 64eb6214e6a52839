/*
 * Concrete binding for dialog_game_setting, with a ConstraintLayout as its root. mapBindings
 * gathers the root and sixteen views with ids into a seventeen-slot array, and the private
 * constructor passes the views up in GameSettingDialogBinding's parameter order. No variables or
 * observed fields exist. mDirtyFlags, always touched under synchronized(this), is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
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

public class GameSettingDialogBindingImpl extends GameSettingDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 holds the root, so the sixteen ids take slots 1 to 16, and that is why mapBindings is
     * asked for 17 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.preference_dialog_bg, 2);
        sViewsWithIds.put(R.id.tv_virgo_volume, 3);
        sViewsWithIds.put(R.id.iv_min_volume, 4);
        sViewsWithIds.put(R.id.iv_max_volume, 5);
        sViewsWithIds.put(R.id.seek_bar_volume, 6);
        sViewsWithIds.put(R.id.ll_virgo_volume_bubble, 7);
        sViewsWithIds.put(R.id.tv_virgo_volume_num, 8);
        sViewsWithIds.put(R.id.rl_audio_devices, 9);
        sViewsWithIds.put(R.id.tv_audio_devices, 10);
        sViewsWithIds.put(R.id.iv_audio_devices_arrow, 11);
        sViewsWithIds.put(R.id.tv_virgo_brightness, 12);
        sViewsWithIds.put(R.id.iv_brightness_min, 13);
        sViewsWithIds.put(R.id.iv_brightness_max, 14);
        sViewsWithIds.put(R.id.seek_bar_brightness, 15);
        sViewsWithIds.put(R.id.v_brightness_line, 16);
    }
    /**
     * All bits are set at start, so work is pending until invalidateAll writes its value in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public GameSettingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private GameSettingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass's parameters. For example,
        // ivAudioDevicesArrow comes first from slot 11, ivBrightnessMax second from slot 14, and
        // seekBarVolume tenth from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.sysato.taurus.widget.SeekBarView) bindings[15]
            , (com.sysato.taurus.widget.SeekBarView) bindings[6]
            , (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[16]
            );
        // The root is cast to ConstraintLayout, so the layout's top view must be of that type or
        // the cast fails.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's lookup tag before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, yet every id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the local field count passed up is 0 and no observable is
        // registered.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so hasPendingBindings reports false
            // until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
