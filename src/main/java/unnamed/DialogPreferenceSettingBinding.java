/*
 * Holds typed references to the views of the dialog_preference_setting layout, plus the static
 * factories that make such a holder by inflating that layout or by wrapping a tree that was
 * already inflated. Each overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the deprecated overload that takes one. That overload passes
 * R.layout.dialog_preference_setting to ViewDataBinding. DialogPreferenceSettingBindingImpl, shown
 * with it, finds every view and hands it to the protected constructor. As a result, each public
 * field is final and set exactly once per instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SeekBarView;
import com.sysato.taurus.widget.SwitchButton;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogPreferenceSettingBinding extends ViewDataBinding {
    /**
     * Fields are in name order, not layout order; each holds the view whose id matches its name,
     * e.g. clMusicVolume is the view with id cl_music_volume, which the Impl takes from slot 9 of
     * its bindings array.
     */
    public final ConstraintLayout clMusicVolume;
    public final ImageView ivAudioDevicesArrow;
    public final ImageView ivBrightnessMax;
    public final ImageView ivBrightnessMin;
    public final ImageView ivCoachVolume;
    public final ImageView ivMaxVolume;
    public final ImageView ivMinVolume;
    public final ImageView ivMusicVolume;
    public final LinearLayout llMusicBubble;
    public final LinearLayout llVirgoLightBubble;
    public final LinearLayout llVirgoVolumeBubble;
    public final SwitchButton playControllerSwitch;
    public final LinearLayout preferenceDialogBg;
    public final RelativeLayout rlAudioDevices;
    public final RelativeLayout rlAutoSuspended;
    public final SeekBarView seekBarBrightness;
    public final SeekBarView seekBarMusicCoachVolume;
    public final SeekBarView seekBarVolume;
    public final CommonBottomDialogTitle titleView;
    public final TaurusTextView tvAudioDevices;
    public final TaurusTextView tvCoachNum;
    public final TaurusTextView tvMusicNum;
    public final TaurusTextView tvMusicVolume;
    public final TaurusTextView tvVirgoBrightness;
    public final TaurusTextView tvVirgoLightNum;
    public final TaurusTextView tvVirgoVolume;
    public final TaurusTextView tvVirgoVolumeNum;
    public final View vBrightnessLine;

    /**
     * Arguments are stored purely by position, so callers must pass them in field order. Several
     * share a type, such as ivMaxVolume and ivMinVolume or the three SeekBarView parameters, so
     * swapping two of them still compiles but leaves each field pointing at the other view.
     * _localFieldCount sizes the superclass's table of observed fields; the Impl passes 0.
     */
    protected DialogPreferenceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clMusicVolume, ImageView ivAudioDevicesArrow, ImageView ivBrightnessMax,
        ImageView ivBrightnessMin, ImageView ivCoachVolume, ImageView ivMaxVolume, ImageView ivMinVolume,
        ImageView ivMusicVolume, LinearLayout llMusicBubble, LinearLayout llVirgoLightBubble,
        LinearLayout llVirgoVolumeBubble, SwitchButton playControllerSwitch, LinearLayout preferenceDialogBg,
        RelativeLayout rlAudioDevices, RelativeLayout rlAutoSuspended, SeekBarView seekBarBrightness,
        SeekBarView seekBarMusicCoachVolume, SeekBarView seekBarVolume,
        CommonBottomDialogTitle titleView, TaurusTextView tvAudioDevices, TaurusTextView tvCoachNum,
        TaurusTextView tvMusicNum, TaurusTextView tvMusicVolume, TaurusTextView tvVirgoBrightness,
        TaurusTextView tvVirgoLightNum, TaurusTextView tvVirgoVolume, TaurusTextView tvVirgoVolumeNum,
        View vBrightnessLine) {
        // The superclass is set up first so it records the component and root view and allocates
        // one observer slot per local field before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clMusicVolume = clMusicVolume;
        this.ivAudioDevicesArrow = ivAudioDevicesArrow;
        this.ivBrightnessMax = ivBrightnessMax;
        this.ivBrightnessMin = ivBrightnessMin;
        this.ivCoachVolume = ivCoachVolume;
        this.ivMaxVolume = ivMaxVolume;
        this.ivMinVolume = ivMinVolume;
        this.ivMusicVolume = ivMusicVolume;
        this.llMusicBubble = llMusicBubble;
        this.llVirgoLightBubble = llVirgoLightBubble;
        this.llVirgoVolumeBubble = llVirgoVolumeBubble;
        this.playControllerSwitch = playControllerSwitch;
        this.preferenceDialogBg = preferenceDialogBg;
        this.rlAudioDevices = rlAudioDevices;
        this.rlAutoSuspended = rlAutoSuspended;
        this.seekBarBrightness = seekBarBrightness;
        this.seekBarMusicCoachVolume = seekBarMusicCoachVolume;
        this.seekBarVolume = seekBarVolume;
        this.titleView = titleView;
        this.tvAudioDevices = tvAudioDevices;
        this.tvCoachNum = tvCoachNum;
        this.tvMusicNum = tvMusicNum;
        this.tvMusicVolume = tvMusicVolume;
        this.tvVirgoBrightness = tvVirgoBrightness;
        this.tvVirgoLightNum = tvVirgoLightNum;
        this.tvVirgoVolume = tvVirgoVolume;
        this.tvVirgoVolumeNum = tvVirgoVolumeNum;
        this.vBrightnessLine = vBrightnessLine;
    }

    /**
     * Inflates into root using the default component; with attachToRoot false the new tree takes
     * root's layout params but is not added to root.
     */
    public static DialogPreferenceSettingBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that supply their own component; inflateInternal inflates the layout and
     * then builds the binding for it with that component.
     */
    @Deprecated
    public static DialogPreferenceSettingBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot, Object component) {
        // The explicit type argument fixes the return type, so no cast is needed on the inflated
        // result.
        return ViewDataBinding.<DialogPreferenceSettingBinding>inflateInternal(inflater, R.layout.dialog_preference_setting, root, attachToRoot, component);
    }

    /**
     * With no parent, the root of the new tree gets no parent layout params and the caller must
     * attach it to a container itself.
     */
    public static DialogPreferenceSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPreferenceSettingBinding inflate(LayoutInflater inflater,
        Object component) {
        // Passes null root and false attachToRoot, matching the one-argument overload, so the
        // returned binding's root view is unattached.
        return ViewDataBinding.<DialogPreferenceSettingBinding>inflateInternal(inflater, R.layout.dialog_preference_setting, null, false, component);
    }

    /**
     * Wraps views that already exist instead of inflating; v is expected to be the root of a
     * dialog_preference_setting tree.
     */
    public static DialogPreferenceSettingBinding bind(View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPreferenceSettingBinding bind(View v, Object component) {
        // The library picks the binding class from the layout id, and the ViewDataBinding it
        // returns is cast to this type.
        return (DialogPreferenceSettingBinding)bind(component, v, R.layout.dialog_preference_setting);
    }
}
