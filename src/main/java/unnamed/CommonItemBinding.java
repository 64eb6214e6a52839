/*
 * Gives typed access to the views of the layout_home_common_item layout and binds one HomeIndex to
 * them. inflate and bind pass that layout id to ViewDataBinding and cast the result. The subclass
 * supplies the found views to the constructor and redraws them from mHomeIndex on each rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeIndex;

public abstract class CommonItemBinding extends ViewDataBinding {
  public final SafeLottieAnimationView animationView;

  public final FrameLayout animationFrame;

  public final Guideline guideLine;

  public final LinearLayout label1;

  public final LinearLayout label2;

  public final LinearLayout label3;

  public final TaurusTextView promptText;

  public final View statusView;

  /**
   * Read by each rebind. It is null until setHomeIndex is called.
   */
  protected HomeIndex mHomeIndex;

  /**
   * label1, label2 and label3 share a type, so swapping them in the call would compile yet bind
   * the wrong views.
   */
  protected CommonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView animationView, FrameLayout animationFrame, Guideline guideLine,
      LinearLayout label1, LinearLayout label2, LinearLayout label3, TaurusTextView promptText,
      View statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.animationFrame = animationFrame;
    this.guideLine = guideLine;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.promptText = promptText;
    this.statusView = statusView;
  }

  /**
   * The concrete version records the index, marks it dirty and requests a rebind, so the views
   * change after this call returns.
   */
  public abstract void setHomeIndex(HomeIndex homeIndex);

  public HomeIndex getHomeIndex() {
    return mHomeIndex;
  }

  public static CommonItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() in place of an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, the parent only shapes layout parameters, and the view is returned
    // unattached.
    return (CommonItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_common_item, root, attachToRoot, component);
  }

  public static CommonItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return (CommonItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_common_item, null, false, component);
  }

  public static CommonItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemBinding bind(View view, Object component) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return (CommonItemBinding)bind(component, view, R.layout.layout_home_common_item);
  }
}
