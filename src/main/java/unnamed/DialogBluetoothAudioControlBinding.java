/*
 * Binding of dialog_bluetooth_audio_control: the four pages of the Bluetooth audio sheet (search, settings hint,
 * device lists with the mirror entry, done) under one title. No variables; BluetoothAudioDialog drives the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Abstract holder for the 22 id'd views of dialog_bluetooth_audio_control. These are five buttons,
 * the title, the content area, four page containers, the audio list containers, the search
 * animation, two progress bars and four text views. DialogBluetoothAudioControlBindingImpl
 * resolves them and passes them to the constructor.
 */
public abstract class DialogBluetoothAudioControlBinding extends ViewDataBinding {
    @NonNull
    public final TaurusButton btnAllSet;
    @NonNull
    public final TaurusButton btnGoToSetting;
    @NonNull
    public final TaurusButton btnNext;
    @NonNull
    public final TaurusButton btnRefresh;
    @NonNull
    public final TaurusButton btnSearchNew;
    @NonNull
    public final CommonBottomDialogTitle commonTitleView;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final LinearLayout layoutMyAudio;
    @NonNull
    public final LinearLayout layoutMyAudioList;
    @NonNull
    public final LinearLayout layoutNewAudioList;
    @NonNull
    public final RelativeLayout layoutSlim;
    @NonNull
    public final SafeLottieAnimationView lottieSearch;
    @NonNull
    public final LinearLayout page0;
    @NonNull
    public final LinearLayout page1;
    @NonNull
    public final LinearLayout page2;
    @NonNull
    public final LinearLayout page3;
    @NonNull
    public final ProgressBar pbSearching;
    @NonNull
    public final ProgressBar pbSlimConnecting;
    @NonNull
    public final TaurusTextView tvCannotFind;
    @NonNull
    public final TaurusTextView tvSlimStatus;
    @NonNull
    public final TaurusTextView tvTip1;
    @NonNull
    public final TaurusTextView tvTip2;

    /**
     * The 22 views arrive in alphabetical field order, not in layout order.
     * DialogBluetoothAudioControlBindingImpl picks each one from a fixed slot of its bindings
     * array, so adding, removing or reordering a parameter here needs the same change there.
     * _localFieldCount is the number of observable fields watched, and the subclass passes 0
     * because the layout declares no variables.
     */
    protected DialogBluetoothAudioControlBinding(Object _bindingComponent, View _root, int _localFieldCount, TaurusButton btnAllSet, TaurusButton btnGoToSetting, TaurusButton btnNext, TaurusButton btnRefresh, TaurusButton btnSearchNew, CommonBottomDialogTitle commonTitleView, LinearLayout layoutContent, LinearLayout layoutMyAudio, LinearLayout layoutMyAudioList, LinearLayout layoutNewAudioList, RelativeLayout layoutSlim, SafeLottieAnimationView lottieSearch, LinearLayout page0, LinearLayout page1, LinearLayout page2, LinearLayout page3, ProgressBar pbSearching, ProgressBar pbSlimConnecting, TaurusTextView tvCannotFind, TaurusTextView tvSlimStatus, TaurusTextView tvTip1, TaurusTextView tvTip2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAllSet = btnAllSet;
        this.btnGoToSetting = btnGoToSetting;
        this.btnNext = btnNext;
        this.btnRefresh = btnRefresh;
        this.btnSearchNew = btnSearchNew;
        this.commonTitleView = commonTitleView;
        this.layoutContent = layoutContent;
        this.layoutMyAudio = layoutMyAudio;
        this.layoutMyAudioList = layoutMyAudioList;
        this.layoutNewAudioList = layoutNewAudioList;
        this.layoutSlim = layoutSlim;
        this.lottieSearch = lottieSearch;
        this.page0 = page0;
        this.page1 = page1;
        this.page2 = page2;
        this.page3 = page3;
        this.pbSearching = pbSearching;
        this.pbSlimConnecting = pbSlimConnecting;
        this.tvCannotFind = tvCannotFind;
        this.tvSlimStatus = tvSlimStatus;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
    }

    /**
     * Uses the default binding component from DataBindingUtil. When attachToRoot is false, root
     * only supplies layout params and the inflated root is not added to it.
     */
    @NonNull
    public static DialogBluetoothAudioControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates dialog_bluetooth_audio_control and returns the binding the library
     * maps to that layout id. The cast throws ClassCastException if that mapping names a class
     * outside this hierarchy.
     */
    @NonNull
    @Deprecated
    public static DialogBluetoothAudioControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogBluetoothAudioControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bluetooth_audio_control, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent container, so the root gets no layout params until something adds
     * it.
     */
    @NonNull
    public static DialogBluetoothAudioControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBluetoothAudioControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false attach flag are fixed here, which is how the parent-less
        // overload above reaches inflateInternal.
        return (DialogBluetoothAudioControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bluetooth_audio_control, null, false, component);
    }

    /**
     * Wraps a view that is already inflated, which must be the root of
     * dialog_bluetooth_audio_control. It uses the default component.
     */
    public static DialogBluetoothAudioControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBluetoothAudioControlBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets ViewDataBinding.bind pick the right binding class. The result
        // is cast like the inflate results.
        return (DialogBluetoothAudioControlBinding) bind(component, view, R.layout.dialog_bluetooth_audio_control);
    }
}
