/*
 * Declares the binding for item_course_detail_movement: seven public views and a nullable
 * SectionViewModel variable. The views are a ConstraintLayout root, a cover image, a RecyclerView,
 * a constraint Group, a title text and two plain views. A subclass passes the mapped views into
 * the protected constructor and implements setViewModel. The static inflate and bind overloads
 * resolve R.layout.item_course_detail_movement through ViewDataBinding and cast the result to this
 * type. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ItemCourseDetailMovementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView rvMovements;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing
   * groupContent's visibility affects several views at once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupContent;

  @NonNull
  public final TaurusTextView tvTitle;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewBottom;

  /**
   * Holds the last model passed to setViewModel. It is null until set, and getViewModel returns it
   * unchanged.
   */
  protected SectionViewModel viewModel;

  /**
   * Every view is final and set once here. The root layout is public in this type, so callers can
   * reach it directly.
   */
  protected ItemCourseDetailMovementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView ivCover,
      RecyclerView rvMovements, androidx.constraintlayout.widget.Group groupContent,
      TaurusTextView tvTitle, View viewTop, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivCover = ivCover;
    this.rvMovements = rvMovements;
    this.groupContent = groupContent;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
    this.viewBottom = viewBottom;
  }

  public abstract void setViewModel(@Nullable SectionViewModel viewModel);

  @Nullable
  public SectionViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemCourseDetailMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies the layout params and the view is not added to
    // it.
    return (ItemCourseDetailMovementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_detail_movement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseDetailMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and layout params from the XML root are
    // not applied.
    return (ItemCourseDetailMovementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_detail_movement, null, false, component);
  }

  public static ItemCourseDetailMovementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseDetailMovementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only yields this type for a view inflated from item_course_detail_movement.
    return (ItemCourseDetailMovementBinding)bind(component, view, R.layout.item_course_detail_movement);
  }
}
