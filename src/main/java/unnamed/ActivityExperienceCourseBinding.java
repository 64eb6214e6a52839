/*
 * Abstract data-binding class for activity_experience_course. It holds sixteen views handed in by
 * a subclass constructor plus a bindable view model. Its static factories inflate the layout or
 * bind an existing view and cast the result to this type. The overloads without a component pass
 * DataBindingUtil's default component on to the ones that take it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusButtonContainer;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;
import com.sysato.taurus_login.R;

public abstract class ActivityExperienceCourseBinding extends ViewDataBinding {
  @NonNull
  public final TaurusButtonContainer titleBarButtons;

  @NonNull
  public final TaurusButton submitButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TaurusTitleBar titleBar;

  @NonNull
  public final TaurusTextView courseTitleText;

  @NonNull
  public final TaurusTextView courseDescText;

  @NonNull
  public final TaurusTextView courseTimeText;

  @NonNull
  public final TaurusTextView courseLevelText;

  @NonNull
  public final TaurusTextView courseCountText;

  @NonNull
  public final View bottomDividerView;

  /**
   * Protected so a subclass's setViewModel can write it; getViewModel returns it and is null until
   * set.
   */
  @Bindable
  protected BaseViewModel viewModel;

  /**
   * Stores all sixteen views in parameter order. A subclass must pass them in this order, since
   * the names alone do not tie a field to a view id.
   */
  protected ActivityExperienceCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TaurusButtonContainer titleBarButtons, TaurusButton submitButton,
      View dividerView, ImageView backImage, ImageView shareImage, LinearLayout contentLayout,
      ConstraintLayout headerLayout, ProgressBar progressBar, LinearLayout bottomLayout,
      TaurusTitleBar titleBar, TaurusTextView courseTitleText, TaurusTextView courseDescText,
      TaurusTextView courseTimeText, TaurusTextView courseLevelText,
      TaurusTextView courseCountText, View bottomDividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarButtons = titleBarButtons;
    this.submitButton = submitButton;
    this.dividerView = dividerView;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.bottomLayout = bottomLayout;
    this.titleBar = titleBar;
    this.courseTitleText = courseTitleText;
    this.courseDescText = courseDescText;
    this.courseTimeText = courseTimeText;
    this.courseLevelText = courseLevelText;
    this.courseCountText = courseCountText;
    this.bottomDividerView = bottomDividerView;
  }

  /**
   * Implemented by the subclass, which decides whether setting it triggers a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityExperienceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent(), so every factory ends in
    // inflateInternal or bind.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExperienceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; the cast throws ClassCastException if the
    // layout maps to a different binding class.
    return (ActivityExperienceCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_experience_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExperienceCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExperienceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return (ActivityExperienceCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_experience_course, null, false, component);
  }

  @NonNull
  public static ActivityExperienceCourseBinding bind(@NonNull View view) {
    // Uses the same default-component forwarding as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExperienceCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of an inflated activity_experience_course layout; the cast
    // throws if the layout maps to another binding class.
    return (ActivityExperienceCourseBinding)bind(component, view, R.layout.activity_experience_course);
  }
}
