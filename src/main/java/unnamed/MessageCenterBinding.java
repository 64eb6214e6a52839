/*
 * Typed handle for the activity_message_center layout: one FrameLayout, flContent, plus a bindable
 * MessageCenterViewModel slot that subclasses fill through setViewModel. Every static factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The short
 * overloads pass DataBindingUtil.getDefaultComponent(), so callers need not supply a component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.message.MessageCenterViewModel;

public abstract class MessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  /**
   * Kept here so getViewModel works for any subclass; writes go through the abstract setViewModel,
   * which decides whether a rebind is scheduled.
   */
  @Bindable
  protected MessageCenterViewModel viewModel;

  protected MessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  public abstract void setViewModel(@Nullable MessageCenterViewModel viewModel);

  @Nullable
  public MessageCenterViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_center, root, attachToRoot, component);
  }

  @NonNull
  public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root view detached, with no parent layout parameters
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_center, null, false, component);
  }

  @NonNull
  public static MessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The binder is chosen by this layout id, so the cast holds only for a view inflated from
    // activity_message_center.
    return (MessageCenterBinding)ViewDataBinding.bind(component, view, R.layout.activity_message_center);
  }
}
