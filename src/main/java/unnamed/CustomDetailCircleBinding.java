/*
 * Abstract typed binding for a layout holding one image view, with static factories that inflate
 * or bind it. Every overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component, and those call ViewDataBinding helpers with the same layout
 * resource. The concrete subclass that fills circleImage is created by those helpers through the
 * data-binding mapper, not here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public abstract class CustomDetailCircleBinding extends ViewDataBinding {

    /**
     * The layout's only view, set once by the subclass constructor.
     */
    public final ImageView circleImage;

    protected CustomDetailCircleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView circleImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleImage = circleImage;
    }
    
  public static CustomDetailCircleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CustomDetailCircleBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and false attach: the view is inflated detached, without layout params from
        // a parent.
        return (CustomDetailCircleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.program_custom_detail_circle, null, false, component);
  }
  public static CustomDetailCircleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CustomDetailCircleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CustomDetailCircleBinding) ViewDataBinding
      .inflateInternal(inflater, R.layout.program_custom_detail_circle, root, attachToRoot, component);
  }
  public static CustomDetailCircleBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CustomDetailCircleBinding bind(View view, Object component) {
        // The view must come from this same layout resource, since the result is cast to this
        // type.
        return (CustomDetailCircleBinding)bind(component, view, R.layout.program_custom_detail_circle);  }
}
