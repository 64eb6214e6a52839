/*
 * Typed handle for the activity_personal_edit layout, exposing an EditText, a title bar and two
 * text views as final fields alongside a bindable BaseViewModel. The constructor stores views that
 * a concrete subclass has already located. Every inflate or bind overload resolves through
 * ViewDataBinding with that one layout id, filling in DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class PersonalEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TaurusTitleBar titleBar;

  @NonNull
  public final TaurusTextView tvSave;

  @NonNull
  public final TaurusTextView tvCancel;

  /**
   * Typed as BaseViewModel, so any subclass of it can be bound, but getViewModel hands it back
   * only as that base type.
   */
  @Bindable
  protected BaseViewModel viewModel;

  /**
   * Fields are assigned by position, so a subclass must pass views in exactly this order or they
   * land in the wrong fields.
   */
  protected PersonalEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, TaurusTitleBar titleBar, TaurusTextView tvSave, TaurusTextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
    this.tvCancel = tvCancel;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PersonalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_edit, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_edit, null, false, component);
  }

  @NonNull
  public static PersonalEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The binder is chosen by the layout id, so the view must have been inflated from
    // activity_personal_edit for the cast to hold.
    return (PersonalEditBinding)ViewDataBinding.bind(component, view, R.layout.activity_personal_edit);
  }
}
