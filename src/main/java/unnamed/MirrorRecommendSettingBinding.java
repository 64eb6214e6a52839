/*
 * Typed handle for the activity_mirror_recommend_setting layout. Its title bar, two SwitchButtons,
 * their containers and an ErrorRetryView are final fields, alongside a bindable
 * PersonalRecommendViewModel. The constructor only copies views that the concrete subclass has
 * already located in the inflated tree. Inflating and binding an existing view both route to
 * ViewDataBinding with this one layout id; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.model.PersonalRecommendViewModel;
import com.sysato.taurus.widget.SwitchButton;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class MirrorRecommendSettingBinding extends ViewDataBinding {
  @NonNull
  public final ErrorRetryView errorRetryView;

  @NonNull
  public final SwitchButton switchSysatoDay;

  @NonNull
  public final SwitchButton switchRecommend;

  @NonNull
  public final LinearLayout llSysatoDay;

  @NonNull
  public final LinearLayout llRecommendCourse;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlSysatoDayContent;

  @NonNull
  public final TaurusTitleBar titleHeaderBar;

  /**
   * Read by getViewModel. MirrorRecommendSettingBindingImpl writes it in setViewModel before
   * marking itself dirty, so the next executeBindings reads the new value.
   */
  @Bindable
  protected PersonalRecommendViewModel viewModel;

  /**
   * _localFieldCount sizes the table of observable registrations;
   * MirrorRecommendSettingBindingImpl passes 2, one per switch state it watches.
   */
  protected MirrorRecommendSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorRetryView errorRetryView, SwitchButton switchSysatoDay,
      SwitchButton switchRecommend, LinearLayout llSysatoDay, LinearLayout llRecommendCourse,
      RelativeLayout rlContent, RelativeLayout rlSysatoDayContent, TaurusTitleBar titleHeaderBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorRetryView = errorRetryView;
    this.switchSysatoDay = switchSysatoDay;
    this.switchRecommend = switchRecommend;
    this.llSysatoDay = llSysatoDay;
    this.llRecommendCourse = llRecommendCourse;
    this.rlContent = rlContent;
    this.rlSysatoDayContent = rlSysatoDayContent;
    this.titleHeaderBar = titleHeaderBar;
  }

  /**
   * In MirrorRecommendSettingBindingImpl this stores the model and schedules a rebind; passing
   * null leaves both switches unchecked on the next pass.
   */
  public abstract void setViewModel(@Nullable PersonalRecommendViewModel viewModel);

  @Nullable
  public PersonalRecommendViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MirrorRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MirrorRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mirror_recommend_setting, root, attachToRoot, component);
  }

  @NonNull
  public static MirrorRecommendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MirrorRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mirror_recommend_setting, null, false, component);
  }

  @NonNull
  public static MirrorRecommendSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MirrorRecommendSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binder is chosen by the layout id, so the view must come from
    // activity_mirror_recommend_setting for the cast to hold.
    return (MirrorRecommendSettingBinding)ViewDataBinding.bind(component, view, R.layout.activity_mirror_recommend_setting);
  }
}
