/*
 * Abstract data-binding class for activity_complete_prefile_guide. It holds sixteen views handed
 * in by a concrete subclass plus a bindable view model. Its static factories inflate the layout or
 * bind an existing view and cast the result. The no-component overloads pass DataBindingUtil's
 * default component on to the overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_login.R;

public abstract class ActivityCompleteProfileGuideBinding extends ViewDataBinding {
  @NonNull
  public final SafeLottieAnimationView loadingView;

  @NonNull
  public final TaurusButton nextButton;

  @NonNull
  public final TaurusButton retryButton;

  @NonNull
  public final ImageView errorImage;

  /**
   * ActivityCompleteProfileGuideBindingImpl gives this field the view with id layout_error, and
   * gives welcomeLayout and errorLayout the views with layout_step_info and layout_welcome.
   */
  @NonNull
  public final LinearLayout stepInfoLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout welcomeLayout;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * As wired by ActivityCompleteProfileGuideBindingImpl, title1Text to title3Text hold
   * tv_content2, tv_msg_tips and tv_title1, while contentText, welcomeText and errorTipsText hold
   * tv_title2, tv_title3 and tv_welcome.
   */
  @NonNull
  public final TaurusTextView title1Text;

  @NonNull
  public final TaurusTextView title2Text;

  @NonNull
  public final TaurusTextView title3Text;

  @NonNull
  public final TaurusTextView contentText;

  @NonNull
  public final TaurusTextView welcomeText;

  @NonNull
  public final TaurusTextView errorTipsText;

  /**
   * bottomGapView receives view_bg and bottomDividerView receives view_bottom_gap from the Impl.
   */
  @NonNull
  public final View bottomGapView;

  @NonNull
  public final View bottomDividerView;

  /**
   * Written only by the subclass's setViewModel; null until then.
   */
  @Bindable
  protected BaseViewModel viewModel;

  /**
   * Stores each view exactly as passed; the subclass's argument order, not the names, decides
   * which view a field holds.
   */
  protected ActivityCompleteProfileGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SafeLottieAnimationView loadingView, TaurusButton nextButton,
      TaurusButton retryButton, ImageView errorImage, LinearLayout stepInfoLayout,
      RelativeLayout rootLayout, LinearLayout welcomeLayout, LinearLayout errorLayout,
      TaurusTextView title1Text, TaurusTextView title2Text, TaurusTextView title3Text,
      TaurusTextView contentText, TaurusTextView welcomeText, TaurusTextView errorTipsText,
      View bottomGapView, View bottomDividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.nextButton = nextButton;
    this.retryButton = retryButton;
    this.errorImage = errorImage;
    this.stepInfoLayout = stepInfoLayout;
    this.rootLayout = rootLayout;
    this.welcomeLayout = welcomeLayout;
    this.errorLayout = errorLayout;
    this.title1Text = title1Text;
    this.title2Text = title2Text;
    this.title3Text = title3Text;
    this.contentText = contentText;
    this.welcomeText = welcomeText;
    this.errorTipsText = errorTipsText;
    this.bottomGapView = bottomGapView;
    this.bottomDividerView = bottomDividerView;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityCompleteProfileGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteProfileGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root, attaching only when attachToRoot is true; the cast
    // throws ClassCastException if the layout maps to another binding class.
    return (ActivityCompleteProfileGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_complete_prefile_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteProfileGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteProfileGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return (ActivityCompleteProfileGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_complete_prefile_guide, null, false, component);
  }

  @NonNull
  public static ActivityCompleteProfileGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteProfileGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated activity_complete_prefile_guide layout.
    return (ActivityCompleteProfileGuideBinding)bind(component, view, R.layout.activity_complete_prefile_guide);
  }
}
