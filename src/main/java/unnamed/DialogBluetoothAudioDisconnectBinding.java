/*
 * Exposes the views of the dialog_bluetooth_audio_disconnect layout as typed final fields: a
 * layout area, title and content texts, a disconnect button, a forget button and a bottom-dialog
 * title. Callers get an instance from an inflate overload, which builds the view tree from the
 * layout, or from bind, which wraps a view tree that already exists. Both paths end in the data
 * binding library, which picks the concrete subclass and hands the resolved views to the protected
 * constructor. The fields are set once there and never change afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogBluetoothAudioDisconnectBinding extends ViewDataBinding {
  public final LinearLayout blueToothLayout;

  public final Button btnDisconnect;

  public final Button btnForget;

  public final CommonBottomDialogTitle commonTitleView;

  public final TaurusTextView content1;

  public final TaurusTextView content2;

  public final TaurusTextView content3;

  public final TaurusTextView title1;

  public final TaurusTextView title2;

  /**
   * Each view argument is stored as given. The subclass passes views it has already looked up, so
   * the order of these parameters must match the order it passes them in.
   */
  protected DialogBluetoothAudioDisconnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout blueToothLayout, Button btnDisconnect, Button btnForget,
      CommonBottomDialogTitle commonTitleView, TaurusTextView content1, TaurusTextView content2,
      TaurusTextView content3, TaurusTextView title1, TaurusTextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueToothLayout = blueToothLayout;
    this.btnDisconnect = btnDisconnect;
    this.btnForget = btnForget;
    this.commonTitleView = commonTitleView;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.title1 = title1;
    this.title2 = title2;
  }

  /**
   * Delegates with the default binding component. attachToRoot decides whether the inflated tree
   * is added to root or root only supplies layout parameters.
   */
  public static DialogBluetoothAudioDisconnectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBluetoothAudioDisconnectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bluetooth_audio_disconnect, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and no parent
   * layout parameters are applied.
   */
  public static DialogBluetoothAudioDisconnectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBluetoothAudioDisconnectBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bluetooth_audio_disconnect, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component. The layout id passed along tells
   * the library which layout the view is expected to come from.
   */
  public static DialogBluetoothAudioDisconnectBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBluetoothAudioDisconnectBinding bind(View view, Object component) {
    return (DialogBluetoothAudioDisconnectBinding)bind(component, view, R.layout.dialog_bluetooth_audio_disconnect);
  }
}
