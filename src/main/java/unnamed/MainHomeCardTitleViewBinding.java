/*
 * Declares the binding for the card title view layout: it exposes the card layout and the left,
 * center and right text views as final fields and declares no variables, so the binding itself
 * never writes to them. Instances come from inflate, which builds the tree from
 * main_home_card_title_view, or from bind, which wraps a view already inflated from it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.ScaleAnimFrameLayout;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.R;

public abstract class MainHomeCardTitleViewBinding extends ViewDataBinding {
  public final ScaleAnimFrameLayout flRightText;

  public final TaurusTextView leftText;

  public final TaurusTextView tvLeftTopText;

  public final TaurusTextView rightText;

  protected MainHomeCardTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScaleAnimFrameLayout flRightText, TaurusTextView leftText, TaurusTextView tvLeftTopText,
      TaurusTextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRightText = flRightText;
    this.leftText = leftText;
    this.tvLeftTopText = tvLeftTopText;
    this.rightText = rightText;
  }

  /**
   * Forwards DataBindingUtil.getDefaultComponent() to the deprecated overload that takes the
   * component explicitly; the other parameterless inflate does the same.
   */
  public static MainHomeCardTitleViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainHomeCardTitleViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_home_card_title_view, root, attachToRoot, component);
  }

  public static MainHomeCardTitleViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainHomeCardTitleViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and attachToRoot false: the caller attaches the returned view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_home_card_title_view, null, false, component);
  }

  public static MainHomeCardTitleViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainHomeCardTitleViewBinding bind(View view, Object component) {
    // The cast assumes the view came from main_home_card_title_view.
    return (MainHomeCardTitleViewBinding)bind(component, view, R.layout.main_home_card_title_view);
  }
}
