/*
 * Base binding for R.layout.activity_scenario_show. It exposes the close button, the ctaButton
 * text view and the background image as final fields, and holds the ScenarioShowViewModel that a
 * subclass applies to them. The inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the ones that do. Those call
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result, so the layout
 * must produce a binding of this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.adv.ScenarioShowViewModel;

public abstract class ScenarioShowBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TaurusTextView ctaButton;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Written only by a subclass's setViewModel; getViewModel returns whatever was last set,
   * possibly null.
   */
  protected ScenarioShowViewModel viewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the three views come from
   * the subclass's mapped bindings array.
   */
  protected ScenarioShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TaurusTextView ctaButton, ImageView backgroundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.ctaButton = ctaButton;
    this.backgroundImage = backgroundImage;
  }

  public abstract void setViewModel(
      @Nullable ScenarioShowViewModel viewModel);

  @Nullable
  public ScenarioShowViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ScenarioShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ScenarioShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight through to inflation, so with attachToRoot true the
    // inflated root is added to root.
    return (ScenarioShowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scenario_show, root, attachToRoot, component);
  }

  @NonNull
  public static ScenarioShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ScenarioShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view belongs to no
    // ViewGroup until the caller adds it.
    return (ScenarioShowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scenario_show, null, false, component);
  }

  public static ScenarioShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ScenarioShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view through ViewDataBinding's static bind,
    // using this layout id.
    return (ScenarioShowBinding)bind(component, view, R.layout.activity_scenario_show);
  }
}
