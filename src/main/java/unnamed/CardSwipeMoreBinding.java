/*
 * Holds the two views of the card swipe more layout as final fields and provides static factories
 * that either inflate that layout or wrap a view already inflated from it. Every overload ends in
 * the base class's inflateInternal or bind with the same layout resource, so changing the layout
 * means changing only those three calls.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class CardSwipeMoreBinding extends ViewDataBinding {
  public final View moreArrow;
  public final TaurusTextView moreText;

  /**
   * The views are resolved by the subclass and assigned once; the field count goes unchanged to
   * the base.
   */
  protected CardSwipeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View moreArrow, TaurusTextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreArrow = moreArrow;
    this.moreText = moreText;
  }

  public static CardSwipeMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSwipeMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.common_card_swipe_more, root, attachToRoot, component);
  }

  public static CardSwipeMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSwipeMoreBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and no attaching, the returned root gets no layout parameters from a
    // container.
    return inflateInternal(inflater, R.layout.common_card_swipe_more, null, false, component);
  }

  public static CardSwipeMoreBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSwipeMoreBinding bind(View view, Object component) {
    return (CardSwipeMoreBinding) bind(component, view, R.layout.common_card_swipe_more);
  }
}
