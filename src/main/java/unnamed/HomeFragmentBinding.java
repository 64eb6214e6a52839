/*
 * Base binding for R.layout.fragment_home. It exposes the error retry view, the title layout, the
 * scroll view, the RecyclerView and a plain background view, and holds the HomeViewModel that the
 * subclass applies to them. The inflate and bind overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take it. Those call
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.home.model.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ErrorRetryView errorRetryView;

  @NonNull
  public final ConstraintLayout homeTitleView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View backgroundView;

  /**
   * Assigned only by the subclass's setViewModel, so it stays null until one is set.
   */
  protected HomeViewModel viewModel;

  /**
   * The five views arrive from the subclass's bindings array in parameter order, which differs
   * from their slot numbers there.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorRetryView errorRetryView, ConstraintLayout homeTitleView,
      NestedScrollView nestedScrollView, RecyclerView recyclerView, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorRetryView = errorRetryView;
    this.homeTitleView = homeTitleView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.backgroundView = backgroundView;
  }

  public abstract void setViewModel(
      @Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation; the cast assumes the layout yields a binding
    // of this type.
    return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view through ViewDataBinding's
    // static bind with this layout id.
    return (HomeFragmentBinding)bind(component, view, R.layout.fragment_home);
  }
}
