/*
 * Abstract data-binding class for the activity_all_set layout. It holds four views handed in by a
 * concrete subclass and a bindable view model. Its static factories inflate that layout or bind an
 * existing view and cast the result to this type. Overloads without a component pass
 * DataBindingUtil's default component to the ones that take it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_login.R;

public abstract class ActivityAllSetBinding extends ViewDataBinding {
  @NonNull
  public final SafeLottieAnimationView loadingAnimation;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TaurusTextView titleText;

  @NonNull
  public final TaurusTextView subtitleText;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it unchanged, null
   * until set.
   */
  @Bindable
  protected BaseViewModel viewModel;

  /**
   * Which view each field holds is fixed by the argument order the subclass uses, not by the field
   * names.
   */
  protected ActivityAllSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SafeLottieAnimationView loadingAnimation, ConstraintLayout contentLayout,
      TaurusTextView titleText, TaurusTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityAllSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true; the
    // cast throws ClassCastException if the layout maps to another binding class.
    return (ActivityAllSetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached to anything.
    return (ActivityAllSetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_set, null, false, component);
  }

  @NonNull
  public static ActivityAllSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated activity_all_set layout.
    return (ActivityAllSetBinding)bind(component, view, R.layout.activity_all_set);
  }
}
