/*
 * Gives typed access to a Lottie animation view and two plain views, top and v, from
 * R.layout.layout_course_download. The layout declares no variables, so a binding obtained through
 * inflate or bind serves only as a holder of these view references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeLottieAnimationView;

public abstract class CourseDownloadBinding extends ViewDataBinding {
  @NonNull
  public final SafeLottieAnimationView lottieView;

  @NonNull
  public final View top;

  @NonNull
  public final View v;

  protected CourseDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView lottieView, View top, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and set once here, so they always point at the views the subclass
    // passed in.
    this.lottieView = lottieView;
    this.top = top;
    this.v = v;
  }

  @NonNull
  public static CourseDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout id.
    return (CourseDownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_course_download, root, attachToRoot, component);
  }

  @NonNull
  public static CourseDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller must add the resulting views itself.
    return (CourseDownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_course_download, null, false, component);
  }

  @NonNull
  public static CourseDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_course_download; other layouts fail the cast.
    return (CourseDownloadBinding)bind(component, view, R.layout.layout_course_download);
  }
}
