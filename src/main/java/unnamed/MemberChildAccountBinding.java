/*
 * Declares the binding for the item_member_child_account layout: a menu container, an avatar image
 * and two text lines exposed as public fields, plus a MemberAccountItemViewModel variable.
 * Overloads without a binding component pass DataBindingUtil.getDefaultComponent() on to
 * deprecated overloads that inflate or bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.member.MemberAccountItemViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class MemberChildAccountBinding extends ViewDataBinding {
  public final FrameLayout menuLayout;
  public final ImageView avatarImage;
  public final TaurusTextView bottomText;
  public final TaurusTextView topText;
  /**
   * Only stores the views the implementing class has located; the local field count tells the base
   * class how many observable slots to reserve.
   */
  protected MemberChildAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout menuLayout, ImageView avatarImage, TaurusTextView bottomText,
      TaurusTextView topText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuLayout = menuLayout;
    this.avatarImage = avatarImage;
    this.bottomText = bottomText;
    this.topText = topText;
  }

  public abstract void setViewModel(MemberAccountItemViewModel viewModel);

  /**
   * Returns the view model last given to setViewModel, or null before the first call.
   */
  public MemberAccountItemViewModel getViewModel() {
    return viewModel;
  }

  protected MemberAccountItemViewModel viewModel;

  public static MemberChildAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberChildAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Inflates item_member_child_account into root and attaches it only if attachToRoot is true.
    return (MemberChildAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_member_child_account, root, attachToRoot, bindingComponent);
  }

  public static MemberChildAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberChildAccountBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and leaves the view unattached.
    return (MemberChildAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_member_child_account, null, false, bindingComponent);
  }

  public static MemberChildAccountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberChildAccountBinding bind(View view, Object bindingComponent) {
    // Wraps an already inflated item_member_child_account view.
    return (MemberChildAccountBinding)bind(bindingComponent, view, R.layout.item_member_child_account);
  }
}
