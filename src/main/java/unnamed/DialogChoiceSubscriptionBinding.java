/*
 * Exposes the views of the dialog_choice_subscription layout. These are three RecyclerView lists
 * for activated, unactivated and expired subscriptions, a count text beside each, two tip texts, a
 * scroll container, a bottom gap view, a title and a button. The inflate overloads build the tree
 * from the layout resource, and bind wraps an existing one. The library then creates the concrete
 * subclass, which looks up every view and passes them to the protected constructor. The fields are
 * final and point at the same view objects for the binding's whole life.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogChoiceSubscriptionBinding extends ViewDataBinding {
  public final TaurusButton btn;

  public final NestedScrollView scrollContent;

  public final CommonBottomDialogTitle commonTitleView;

  public final RecyclerView activatedSubsList;

  public final RecyclerView expiredSubsList;

  public final RecyclerView unactivatedSubsList;

  public final TaurusTextView activatedCount;

  public final TaurusTextView expiredCount;

  public final TaurusTextView tips1;

  public final TaurusTextView tips2;

  public final TaurusTextView unactivatedCount;

  public final View viewBottomGap;

  /**
   * Nine of the eleven view parameters share the types RecyclerView or text view, so the subclass
   * must pass them in exactly this order. A swap still compiles but binds a list or a count to the
   * wrong view.
   */
  protected DialogChoiceSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TaurusButton btn, NestedScrollView scrollContent,
      CommonBottomDialogTitle commonTitleView, RecyclerView activatedSubsList,
      RecyclerView expiredSubsList, RecyclerView unactivatedSubsList, TaurusTextView activatedCount,
      TaurusTextView expiredCount, TaurusTextView tips1, TaurusTextView tips2,
      TaurusTextView unactivatedCount, View viewBottomGap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.scrollContent = scrollContent;
    this.commonTitleView = commonTitleView;
    this.activatedSubsList = activatedSubsList;
    this.expiredSubsList = expiredSubsList;
    this.unactivatedSubsList = unactivatedSubsList;
    this.activatedCount = activatedCount;
    this.expiredCount = expiredCount;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.unactivatedCount = unactivatedCount;
    this.viewBottomGap = viewBottomGap;
  }

  public static DialogChoiceSubscriptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoiceSubscriptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choice_subscription, root, attachToRoot, component);
  }

  /**
   * Returns a detached tree built with no parent and no attachment.
   */
  public static DialogChoiceSubscriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoiceSubscriptionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choice_subscription, null, false, component);
  }

  /**
   * Uses the default component and passes this layout's id so the library knows which layout the
   * view belongs to.
   */
  public static DialogChoiceSubscriptionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoiceSubscriptionBinding bind(View view,
      Object component) {
    return (DialogChoiceSubscriptionBinding)bind(component, view, R.layout.dialog_choice_subscription);
  }
}
