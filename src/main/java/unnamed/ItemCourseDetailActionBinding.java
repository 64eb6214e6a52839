/*
 * Declares the binding for item_course_detail_action, with five public views and a nullable
 * MovementViewModel variable. The implementation supplies the mapped views through the protected
 * constructor and implements setViewModel. Callers get an instance through the static inflate or
 * bind overloads, which all resolve R.layout.item_course_detail_action through ViewDataBinding and
 * cast the result to this type. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ItemCourseDetailActionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvActionItemImg;

  @NonNull
  public final LinearLayout llRestLine;

  @NonNull
  public final TaurusTextView tvDuration;

  @NonNull
  public final TaurusTextView tvResetDuration;

  @NonNull
  public final View viewHolder;

  /**
   * Holds the last model passed to setViewModel. It is null until set, and getViewModel returns it
   * unchanged.
   */
  protected MovementViewModel viewModel;

  /**
   * The implementation passes its slots 4, 5, 3, 6 and 7 in this parameter order.
   */
  protected ItemCourseDetailActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvActionItemImg, LinearLayout llRestLine, TaurusTextView tvDuration,
      TaurusTextView tvResetDuration, View viewHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvActionItemImg = cvActionItemImg;
    this.llRestLine = llRestLine;
    this.tvDuration = tvDuration;
    this.tvResetDuration = tvResetDuration;
    this.viewHolder = viewHolder;
  }

  public abstract void setViewModel(@Nullable MovementViewModel viewModel);

  @Nullable
  public MovementViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemCourseDetailActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies the layout params and the view is not added to
    // it.
    return (ItemCourseDetailActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_detail_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseDetailActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is detached and layout params from the XML root are not
    // applied.
    return (ItemCourseDetailActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_detail_action, null, false, component);
  }

  public static ItemCourseDetailActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseDetailActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only yields this type for a view inflated from item_course_detail_action.
    return (ItemCourseDetailActionBinding)bind(component, view, R.layout.item_course_detail_action);
  }
}
