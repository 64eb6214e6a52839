/*
 * Holds typed references to the views of the dialog_volume_control layout: two seek bars, their
 * value bubbles and labels, icons, a type container and a volume row. It also provides the static
 * factories that inflate that layout or wrap an inflated tree. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated forms, which pass
 * R.layout.dialog_volume_control to ViewDataBinding. DialogVolumeControlBindingImpl finds each
 * view and passes it into the protected constructor once, so the fields are final.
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
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogVolumeControlBinding extends ViewDataBinding {
    public final CommonBottomDialogTitle commonTitleView;
    public final ImageView imgCoachVolume;
    public final ImageView imgMusicVolume;
    /**
     * imgVolumeTagOther and imgVolumeTagSlim are typed as plain View, so only View methods are
     * available without a cast.
     */
    public final View imgVolumeTagOther;
    public final View imgVolumeTagSlim;
    public final ImageView ivAudioDevicesArrow;
    public final RelativeLayout layoutVolume;
    public final LinearLayout layoutVolumeRoot;
    public final LinearLayout llMusicBubble;
    public final LinearLayout llVirgoVolumeBubble;
    public final SeekBarView progressVolume;
    public final SeekBarView progressVolumeType;
    public final ConstraintLayout rlType;
    public final TaurusTextView tvCoachNum;
    /**
     * tvMaxVolume and tvMinVolume are ImageViews despite their prefix; they come from slots 4 and
     * 3, ids tv_max_volume and tv_min_volume.
     */
    public final ImageView tvMaxVolume;
    public final ImageView tvMinVolume;
    public final TaurusTextView tvMusicNum;
    public final TaurusTextView tvVirgoVolumeNum;
    public final TaurusTextView tvVolumeName;

    /**
     * Arguments are stored by position in field name order. Same-typed pairs such as
     * progressVolume and progressVolumeType, or tvMaxVolume and tvMinVolume, would compile if
     * swapped but would bind each field to the other view. The Impl passes 0 as _localFieldCount.
     */
    protected DialogVolumeControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonBottomDialogTitle commonTitleView, ImageView imgCoachVolume, ImageView imgMusicVolume,
        View imgVolumeTagOther, View imgVolumeTagSlim, ImageView ivAudioDevicesArrow,
        RelativeLayout layoutVolume, LinearLayout layoutVolumeRoot, LinearLayout llMusicBubble,
        LinearLayout llVirgoVolumeBubble, SeekBarView progressVolume, SeekBarView progressVolumeType,
        ConstraintLayout rlType, TaurusTextView tvCoachNum, ImageView tvMaxVolume,
        ImageView tvMinVolume, TaurusTextView tvMusicNum, TaurusTextView tvVirgoVolumeNum,
        TaurusTextView tvVolumeName) {
        // The superclass must be set up first so that it holds the root and component before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonTitleView = commonTitleView;
        this.imgCoachVolume = imgCoachVolume;
        this.imgMusicVolume = imgMusicVolume;
        this.imgVolumeTagOther = imgVolumeTagOther;
        this.imgVolumeTagSlim = imgVolumeTagSlim;
        this.ivAudioDevicesArrow = ivAudioDevicesArrow;
        this.layoutVolume = layoutVolume;
        this.layoutVolumeRoot = layoutVolumeRoot;
        this.llMusicBubble = llMusicBubble;
        this.llVirgoVolumeBubble = llVirgoVolumeBubble;
        this.progressVolume = progressVolume;
        this.progressVolumeType = progressVolumeType;
        this.rlType = rlType;
        this.tvCoachNum = tvCoachNum;
        this.tvMaxVolume = tvMaxVolume;
        this.tvMinVolume = tvMinVolume;
        this.tvMusicNum = tvMusicNum;
        this.tvVirgoVolumeNum = tvVirgoVolumeNum;
        this.tvVolumeName = tvVolumeName;
    }

    public static DialogVolumeControlBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root supplies layout params, and the tree is added to root
        // only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVolumeControlBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DialogVolumeControlBinding>inflateInternal(inflater, R.layout.dialog_volume_control, root, attachToRoot, component);
    }

    public static DialogVolumeControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVolumeControlBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflates with no parent and without attaching; the returned root view has no parent
        // layout params until the caller adds it.
        return ViewDataBinding.<DialogVolumeControlBinding>inflateInternal(inflater, R.layout.dialog_volume_control, null, false, component);
    }

    public static DialogVolumeControlBinding bind(View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVolumeControlBinding bind(View v, Object component) {
        // v is expected to be the root of a dialog_volume_control tree; the library selects the
        // binding class by layout id, and the result is cast.
        return (DialogVolumeControlBinding)bind(component, v, R.layout.dialog_volume_control);
    }
}
