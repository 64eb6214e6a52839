/*
 * Exposes the views of the dialog_brightness_control layout as typed fields: a bottom-dialog
 * title, a seek bar, minimum and maximum icons, a number text and the layout holding it. Instances
 * come from the inflate overloads, which build the tree from the layout resource, or from bind,
 * which wraps an existing tree. The library then supplies the concrete subclass, whose constructor
 * resolves the views and passes them here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SeekBarView;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogBrightnessControlBinding extends ViewDataBinding {
  public final CommonBottomDialogTitle commonTitleView;

  public final LinearLayout llVirgoLightBubble;

  public final SeekBarView brightnessSeekBar;

  public final ImageView maxBrightnessIcon;

  public final ImageView minBrightnessIcon;

  public final TaurusTextView virgoLightNum;

  /**
   * Parameter order matters, because the subclass passes its looked-up views by position. Swapping
   * two parameters of the same type, such as the two ImageViews, would still compile but bind the
   * wrong view to each field.
   */
  protected DialogBrightnessControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonBottomDialogTitle commonTitleView, LinearLayout llVirgoLightBubble,
      SeekBarView brightnessSeekBar, ImageView maxBrightnessIcon, ImageView minBrightnessIcon,
      TaurusTextView virgoLightNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleView = commonTitleView;
    this.llVirgoLightBubble = llVirgoLightBubble;
    this.brightnessSeekBar = brightnessSeekBar;
    this.maxBrightnessIcon = maxBrightnessIcon;
    this.minBrightnessIcon = minBrightnessIcon;
    this.virgoLightNum = virgoLightNum;
  }

  public static DialogBrightnessControlBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBrightnessControlBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_brightness_control, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned tree is detached and the caller must add it to a container
   * or window.
   */
  public static DialogBrightnessControlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBrightnessControlBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_brightness_control, null, false, component);
  }

  public static DialogBrightnessControlBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBrightnessControlBinding bind(View view, Object component) {
    return (DialogBrightnessControlBinding)bind(component, view, R.layout.dialog_brightness_control);
  }
}
