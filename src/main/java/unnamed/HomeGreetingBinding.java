/*
 * Base binding for the main_home_head_greeting_view layout. It exposes the two LinearLayouts, the
 * Lottie view, two text views and the plain View vLine, and stores the HomeHeaderGreeting that
 * HomeGreetingBindingImpl binds to them. The static inflate and bind overloads all lead to
 * ViewDataBinding.inflateInternal or bind with that layout id. Those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeHeaderGreeting;

public abstract class HomeGreetingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCompleteness;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SafeLottieAnimationView lottieVirgoStatus;

  @NonNull
  public final TaurusTextView tvContent;

  @NonNull
  public final TaurusTextView tvSubtitle;

  @NonNull
  public final View vLine;

  /**
   * Null until setHomeHeaderGreeting runs; getHomeHeaderGreeting returns the stored reference
   * unchanged.
   */
  protected HomeHeaderGreeting mHomeHeaderGreeting;

  /**
   * Views arrive in this parameter order, and the subclass decides which mapBindings slot fills
   * each one, so the argument order there must match.
   */
  protected HomeGreetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCompleteness, LinearLayout llContainer,
      SafeLottieAnimationView lottieVirgoStatus, TaurusTextView tvContent,
      TaurusTextView tvSubtitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCompleteness = llCompleteness;
    this.llContainer = llContainer;
    this.lottieVirgoStatus = lottieVirgoStatus;
    this.tvContent = tvContent;
    this.tvSubtitle = tvSubtitle;
    this.vLine = vLine;
  }

  /**
   * The implementation stores the value, sets its dirty bit and requests a rebind; visibility and
   * click handling change on the next pass.
   */
  public abstract void setHomeHeaderGreeting(@Nullable HomeHeaderGreeting homeHeaderGreeting);

  @Nullable
  public HomeHeaderGreeting getHomeHeaderGreeting() {
    return mHomeHeaderGreeting;
  }

  @NonNull
  public static HomeGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_home_head_greeting_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving placement of the returned root to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_home_head_greeting_view, null, false, component);
  }

  public static HomeGreetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeGreetingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from main_home_head_greeting_view and casts the result to this
    // type.
    return (HomeGreetingBinding)bind(component, view, R.layout.main_home_head_greeting_view);
  }
}
