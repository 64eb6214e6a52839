/*
 * Exposes the layout dialog_game_setting as a binding with sixteen public view fields. They
 * include five image views, two LinearLayouts, a RelativeLayout, two SeekBarView instances, a
 * title, four TextViews and one plain View. The binding has no variables. Static factories either
 * inflate the layout or bind an existing view: the short overloads add the default component and
 * forward to the deprecated overloads, which call inflateInternal or bind with the layout id. A
 * concrete subclass finds the views and fills every field once, through the protected constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SeekBarView;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class GameSettingDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView ivAudioDevicesArrow;
    @NonNull
    public final ImageView ivBrightnessMax;
    @NonNull
    public final ImageView ivBrightnessMin;
    @NonNull
    public final ImageView ivMaxVolume;
    @NonNull
    public final ImageView ivMinVolume;
    /**
     * A LinearLayout, so the views inside it can be reached through ViewGroup methods.
     */
    @NonNull
    public final LinearLayout llVirgoVolumeBubble;
    @NonNull
    public final LinearLayout preferenceDialogBg;
    /**
     * Typed as RelativeLayout, so callers get RelativeLayout methods without a cast.
     */
    @NonNull
    public final RelativeLayout rlAudioDevices;
    /**
     * The two SeekBarView fields are separate views: seekBarBrightness and seekBarVolume each come
     * from their own id.
     */
    @NonNull
    public final SeekBarView seekBarBrightness;
    @NonNull
    public final SeekBarView seekBarVolume;
    @NonNull
    public final CommonBottomDialogTitle titleView;
    @NonNull
    public final TextView tvAudioDevices;
    @NonNull
    public final TextView tvVirgoBrightness;
    @NonNull
    public final TextView tvVirgoVolume;
    @NonNull
    public final TextView tvVirgoVolumeNum;
    /**
     * Typed only as View, so only base View methods are available on it without a cast.
     */
    @NonNull
    public final View vBrightnessLine;

    /**
     * The sixteen views must be passed in exactly this parameter order, because each is assigned
     * to the field in the same position.
     */
    protected GameSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAudioDevicesArrow
        , ImageView ivBrightnessMax
        , ImageView ivBrightnessMin
        , ImageView ivMaxVolume
        , ImageView ivMinVolume
        , LinearLayout llVirgoVolumeBubble
        , LinearLayout preferenceDialogBg
        , RelativeLayout rlAudioDevices
        , SeekBarView seekBarBrightness
        , SeekBarView seekBarVolume
        , CommonBottomDialogTitle titleView
        , TextView tvAudioDevices
        , TextView tvVirgoBrightness
        , TextView tvVirgoVolume
        , TextView tvVirgoVolumeNum
        , View vBrightnessLine
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAudioDevicesArrow = ivAudioDevicesArrow;
        this.ivBrightnessMax = ivBrightnessMax;
        this.ivBrightnessMin = ivBrightnessMin;
        this.ivMaxVolume = ivMaxVolume;
        this.ivMinVolume = ivMinVolume;
        this.llVirgoVolumeBubble = llVirgoVolumeBubble;
        this.preferenceDialogBg = preferenceDialogBg;
        this.rlAudioDevices = rlAudioDevices;
        this.seekBarBrightness = seekBarBrightness;
        this.seekBarVolume = seekBarVolume;
        this.titleView = titleView;
        this.tvAudioDevices = tvAudioDevices;
        this.tvVirgoBrightness = tvVirgoBrightness;
        this.tvVirgoVolume = tvVirgoVolume;
        this.tvVirgoVolumeNum = tvVirgoVolumeNum;
        this.vBrightnessLine = vBrightnessLine;
    }

    @NonNull
    public static GameSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component. root acts as the parent for inflation, and attachToRoot
        // decides whether the new view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_game_setting. The cast relies on the binding class registered for that
        // layout being a GameSettingDialogBinding.
        return (GameSettingDialogBinding)inflateInternal(inflater, R.layout.dialog_game_setting, root, attachToRoot, component);
    }
    @NonNull
    public static GameSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned root is detached, so the caller must add it to
        // a container.
        return (GameSettingDialogBinding)inflateInternal(inflater, R.layout.dialog_game_setting, null, false, component);
    }
    @NonNull
    public static GameSettingDialogBinding bind(@NonNull View view) {
        // For a view already inflated from dialog_game_setting, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameSettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view's binding is of another class.
        return (GameSettingDialogBinding)bind(component, view, R.layout.dialog_game_setting);
    }
}
