/*
 * Declares the binding type for the activity_function_test layout, which exposes no view fields
 * and holds a FunctionTestViewModel. The inflate methods build the layout's views, while
 * bind(View) wraps views already inflated from it. The overloads without a component argument add
 * DataBindingUtil's default component and delegate. Every route finishes in a ViewDataBinding call
 * that yields the concrete subclass, which also defines how setViewModel behaves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.test.FunctionTestViewModel;

public abstract class FunctionTestBinding extends ViewDataBinding {

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  protected FunctionTestViewModel viewModel;

  /**
   * The subclass supplies how many observable fields it tracks, and that count is handed straight
   * to ViewDataBinding.
   */
  protected FunctionTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Whether storing the model triggers a rebind is left to the concrete binding.
   */
  public abstract void setViewModel(@Nullable FunctionTestViewModel ViewModel);

  @Nullable
  public FunctionTestViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FunctionTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component as a parameter to allow using external DataBindingComponent
   * @param bindingComponent The DataBindingComponent to use for creating binders for data
   *                         binding layouts. This can either be a projects top level extension
   *                         of DataBindingComponent, or null
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   * without passing a bindingComponent. Use only
   * {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static FunctionTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_function_test, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FunctionTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component as a parameter to allow using external DataBindingComponent
   * @param bindingComponent The DataBindingComponent to use for creating binders for data
   *                         binding layouts. This can either be a projects top level extension
   *                         of DataBindingComponent, or null
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   * without passing a bindingComponent. Use only
   * {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static FunctionTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_function_test, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from activity_function_test; the result is cast to
   * FunctionTestBinding.
   */
  public static FunctionTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the binding component as a parameter to allow using external DataBindingComponent
   * @param bindingComponent The DataBindingComponent to use for creating binders for data
   *                         binding layouts. This can either be a projects top level extension
   *                         of DataBindingComponent, or null
   * @deprecated use {@link #bind(View view)} instead
   * without passing a bindingComponent. Use only
   * {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static FunctionTestBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // ViewDataBinding.bind returns a general binding for this view and layout id, which the cast
    // narrows.
    return (FunctionTestBinding) bind(bindingComponent, view, R.layout.activity_function_test);
  }
}
