/*
 * Exposes the views of the dialog_change_wifi layout as typed fields: a bottom-dialog title, a
 * Wi-Fi list image, a tip text and a settings button. The inflate overloads create the tree from
 * the layout, and bind wraps a tree that is already inflated. Either way, the library selects the
 * concrete subclass, which resolves the views and fills these fields through the protected
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogChangeWifiBinding extends ViewDataBinding {
  public final TaurusButton btnSetting;

  public final ImageView imgWifiList;

  public final CommonBottomDialogTitle commonTitleView;

  public final TaurusTextView tvChangeWifiTip;

  protected DialogChangeWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusButton btnSetting, ImageView imgWifiList, CommonBottomDialogTitle commonTitleView,
      TaurusTextView tvChangeWifiTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetting = btnSetting;
    this.imgWifiList = imgWifiList;
    this.commonTitleView = commonTitleView;
    this.tvChangeWifiTip = tvChangeWifiTip;
  }

  /**
   * Delegates to the four-argument form with the default component. root may be null when
   * attachToRoot is false.
   */
  public static DialogChangeWifiBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeWifiBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_wifi, root, attachToRoot, component);
  }

  public static DialogChangeWifiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeWifiBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_wifi, null, false, component);
  }

  /**
   * Uses the default component. The layout id passed on identifies which layout the view must come
   * from.
   */
  public static DialogChangeWifiBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeWifiBinding bind(View view, Object component) {
    return (DialogChangeWifiBinding)bind(component, view, R.layout.dialog_change_wifi);
  }
}
