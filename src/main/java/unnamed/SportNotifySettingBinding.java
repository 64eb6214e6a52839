/*
 * Describes, as an abstract binding, the activity_sport_notify_setting layout, a notification
 * settings screen built from many views with ids. The views are exposed as final fields and a
 * SportNotifySettingViewModel is stored by subclasses. The constructor takes every view in
 * field-name order and assigns each once, with no checks. Subclasses are expected to cast the
 * right slot of their bindings array into each parameter. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_sport_notify_setting. The bind overloads
 * cast the base bind result. The shorter forms add the default component, a null parent and
 * attachToRoot false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.model.SportNotifySettingViewModel;
import com.sysato.taurus.widget.SwitchButton;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class SportNotifySettingBinding extends ViewDataBinding {
  @NonNull
  public final View arrowSetting;

  @NonNull
  public final TaurusTextView childAccountTip;

  /**
   * ErrorRetryView from the taurus_common widget package; it is stored here like any other view.
   */
  @NonNull
  public final ErrorRetryView errorRetryView;

  /**
   * This and the next two fields are SwitchButton instances from com.sysato.taurus.widget. Their
   * checked state is not bound by this class.
   */
  @NonNull
  public final SwitchButton mirrorNoticeSwitch;

  @NonNull
  public final SwitchButton mirrorRepeatNoticeSwitch;

  @NonNull
  public final SwitchButton phoneNoticeSwitch;

  @NonNull
  public final LinearLayout notifyDeviceLayout;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout notifyTipLayout;

  @NonNull
  public final LinearLayout mirrorNoticeLayout;

  @NonNull
  public final LinearLayout mirrorNoticeRepeatTipLayout;

  @NonNull
  public final LinearLayout mirrorRepeatNoticeLayout;

  @NonNull
  public final TaurusTextView noneMemberTip;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TaurusTextView notifySportTip;

  /**
   * Scrolling container in the layout. Its slot comes from sport_setting_scroll_view, right after
   * the title bar.
   */
  @NonNull
  public final NestedScrollView sportSettingScrollView;

  @NonNull
  public final TaurusTitleBar titleHeaderBar;

  /**
   * This SafeLottieAnimationView is the taurus_base widget type. It differs from the
   * com.sysato.taurus.widget type with the same simple name used by SlimDeviceCheckBinding.
   */
  @NonNull
  public final SafeLottieAnimationView trainLottie;

  @NonNull
  public final RelativeLayout trainNoticeLayout;

  @NonNull
  public final LinearLayout trainVoiceLayout;

  @NonNull
  public final TaurusTextView tvCalendarNoticeName;

  @NonNull
  public final TaurusTextView tvDeviceName;

  @NonNull
  public final TaurusTextView tvMirrorNoticeName;

  @NonNull
  public final TaurusTextView tvMirrorTip;

  @NonNull
  public final TaurusTextView tvSnoozeTip;

  @NonNull
  public final TaurusTextView tvTip;

  @NonNull
  public final TaurusTextView tvTipDay;

  @NonNull
  public final TaurusTextView tvTrainVoiceNoticeName;

  @NonNull
  public final LinearLayout voiceNoticeLayout;

  /**
   * Only a subclass setter writes this field, so getViewModel returns null until setViewModel or
   * setVariable with id 1 runs.
   */
  protected SportNotifySettingViewModel mViewModel;

  /**
   * The twenty-nine view parameters are in alphabetical field order, so a subclass must match each
   * slot to its parameter by name, not by position in the layout.
   */
  protected SportNotifySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View arrowSetting, TaurusTextView childAccountTip, ErrorRetryView errorRetryView,
      SwitchButton mirrorNoticeSwitch, SwitchButton mirrorRepeatNoticeSwitch,
      SwitchButton phoneNoticeSwitch, LinearLayout notifyDeviceLayout, LinearLayout llNotification,
      LinearLayout notifyTipLayout, LinearLayout mirrorNoticeLayout,
      LinearLayout mirrorNoticeRepeatTipLayout, LinearLayout mirrorRepeatNoticeLayout,
      TaurusTextView noneMemberTip, LinearLayout noticeLayout, TaurusTextView notifySportTip,
      NestedScrollView sportSettingScrollView, TaurusTitleBar titleHeaderBar,
      SafeLottieAnimationView trainLottie, RelativeLayout trainNoticeLayout,
      LinearLayout trainVoiceLayout, TaurusTextView tvCalendarNoticeName,
      TaurusTextView tvDeviceName, TaurusTextView tvMirrorNoticeName, TaurusTextView tvMirrorTip,
      TaurusTextView tvSnoozeTip, TaurusTextView tvTip, TaurusTextView tvTipDay,
      TaurusTextView tvTrainVoiceNoticeName, LinearLayout voiceNoticeLayout) {
    // The local field count comes from the subclass; 0 means the base class observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the reference as passed; the @NonNull annotations are not checked at
    // run time.
    this.arrowSetting = arrowSetting;
    this.childAccountTip = childAccountTip;
    this.errorRetryView = errorRetryView;
    this.mirrorNoticeSwitch = mirrorNoticeSwitch;
    this.mirrorRepeatNoticeSwitch = mirrorRepeatNoticeSwitch;
    this.phoneNoticeSwitch = phoneNoticeSwitch;
    this.notifyDeviceLayout = notifyDeviceLayout;
    this.llNotification = llNotification;
    this.notifyTipLayout = notifyTipLayout;
    this.mirrorNoticeLayout = mirrorNoticeLayout;
    this.mirrorNoticeRepeatTipLayout = mirrorNoticeRepeatTipLayout;
    this.mirrorRepeatNoticeLayout = mirrorRepeatNoticeLayout;
    this.noneMemberTip = noneMemberTip;
    this.noticeLayout = noticeLayout;
    this.notifySportTip = notifySportTip;
    this.sportSettingScrollView = sportSettingScrollView;
    this.titleHeaderBar = titleHeaderBar;
    this.trainLottie = trainLottie;
    this.trainNoticeLayout = trainNoticeLayout;
    this.trainVoiceLayout = trainVoiceLayout;
    this.tvCalendarNoticeName = tvCalendarNoticeName;
    this.tvDeviceName = tvDeviceName;
    this.tvMirrorNoticeName = tvMirrorNoticeName;
    this.tvMirrorTip = tvMirrorTip;
    this.tvSnoozeTip = tvSnoozeTip;
    this.tvTip = tvTip;
    this.tvTipDay = tvTipDay;
    this.tvTrainVoiceNoticeName = tvTrainVoiceNoticeName;
    this.voiceNoticeLayout = voiceNoticeLayout;
  }

  public abstract void setViewModel(@Nullable SportNotifySettingViewModel viewModel);

  @Nullable
  public SportNotifySettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SportNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; otherwise this is the same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so the result is returned as this type without an explicit cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sport_notify_setting, root, attachToRoot, component);
  }

  @NonNull
  public static SportNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to a null parent with attachToRoot false, so the caller must add the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sport_notify_setting, null, false, component);
  }

  public static SportNotifySettingBinding bind(@NonNull View view) {
    // Binds with the default component; the view must come from activity_sport_notify_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportNotifySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_sport_notify_setting; another layout
    // yields a different binding type.
    return (SportNotifySettingBinding)bind(component, view, R.layout.activity_sport_notify_setting);
  }
}
