/*
 * Typed handle for the activity_new_course_detail layout. Sixteen final view fields cover the
 * background image area, the combination card, the scroll container, the start button and its
 * text, and the skeleton, error-retry and offline overlays. A bindable CourseDetailViewModel2 sits
 * alongside them. The constructor only stores views the subclass has already pulled out of its
 * mapped array. Every static inflate and bind method resolves through ViewDataBinding with this
 * single layout id, defaulting the component through DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2;
import com.sysato.taurus.ui.course.widget.CourseStartButton;
import com.sysato.taurus.widget.CourseOfflineView;
import com.sysato.taurus.widget.ObservableScrollView;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class CourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clImgBg;

  @NonNull
  public final CardView cvCombinationCourseDetail;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCourseDetailBg;

  @NonNull
  public final FrameLayout layoutButton;

  @NonNull
  public final TaurusTitleBar layoutGradientTitle;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final LinearLayout llCourseDetail;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final CourseStartButton courseStartButton;

  @NonNull
  public final TaurusTextView tvStartCourse;

  @NonNull
  public final View vCombination1;

  @NonNull
  public final View vCombination2;

  @NonNull
  public final CourseOfflineView vCourseOffline;

  @NonNull
  public final ErrorRetryView errorRetryView;

  @NonNull
  public final View vSkeleton;

  /**
   * Exposed through getViewModel and written only through the abstract setViewModel, so the
   * subclass can mark its dirty bit and request a rebind.
   */
  @Bindable
  protected CourseDetailViewModel2 viewModel;

  /**
   * Views are passed by position, so adding or reordering a field means changing both this
   * signature and the subclass's super call; otherwise views land in the wrong fields.
   */
  protected CourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clImgBg, CardView cvCombinationCourseDetail, ImageView ivCover,
      ImageView ivCourseDetailBg, FrameLayout layoutButton, TaurusTitleBar layoutGradientTitle,
      LinearLayout llContentLayout, LinearLayout llCourseDetail, ObservableScrollView scrollView,
      CourseStartButton courseStartButton, TaurusTextView tvStartCourse, View vCombination1,
      View vCombination2, CourseOfflineView vCourseOffline, ErrorRetryView errorRetryView,
      View vSkeleton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImgBg = clImgBg;
    this.cvCombinationCourseDetail = cvCombinationCourseDetail;
    this.ivCover = ivCover;
    this.ivCourseDetailBg = ivCourseDetailBg;
    this.layoutButton = layoutButton;
    this.layoutGradientTitle = layoutGradientTitle;
    this.llContentLayout = llContentLayout;
    this.llCourseDetail = llCourseDetail;
    this.scrollView = scrollView;
    this.courseStartButton = courseStartButton;
    this.tvStartCourse = tvStartCourse;
    this.vCombination1 = vCombination1;
    this.vCombination2 = vCombination2;
    this.vCourseOffline = vCourseOffline;
    this.errorRetryView = errorRetryView;
    this.vSkeleton = vSkeleton;
  }

  /**
   * In CourseDetailBindingImpl, passing null makes the next pass hide llCourseDetail and
   * tvStartCourse and show courseStartButton with no handlers.
   */
  public abstract void setViewModel(@Nullable CourseDetailViewModel2 viewModel);

  @Nullable
  public CourseDetailViewModel2 getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root view detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_course_detail, null, false, component);
  }

  @NonNull
  public static CourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The binder is chosen by this layout id, so the cast holds only for views inflated from
    // activity_new_course_detail.
    return (CourseDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_new_course_detail);
  }
}
