/*
 * Abstract base for the item_course_evaluation layout, whose only view is a RadioButton. It has a
 * CourseLabelInfo slot that a subclass fills through setLabelInfo. The static inflate and bind
 * helpers all load or attach that one layout. The overloads without a component take
 * androidx.databinding.g.getDefaultComponent() and forward to the deprecated forms that accept
 * one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.CourseLabelInfo;

/**
 * databinding 创建 layout item_course_evaluation
 */
public abstract class CourseEvaluationBinding extends ViewDataBinding {
  public final RadioButton radioButton;

  /**
   * Null until setLabelInfo stores a value; getLabelInfo returns it as is.
   */
  protected CourseLabelInfo mLabelInfo;

  protected CourseEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setLabelInfo(CourseLabelInfo labelInfo);

  /**
   * 获取
   */
  public CourseLabelInfo getLabelInfo() {
        return mLabelInfo;
  }

  public static CourseEvaluationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Chains to the four-argument form below, so both paths share one layout id and one cast.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * layout item_course_evaluation - 创建
   */
  @Deprecated
  public static CourseEvaluationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A non-null result of another binding type would fail this cast with ClassCastException.
    return (CourseEvaluationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_evaluation, root, attachToRoot,
      component);
  }

  public static CourseEvaluationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * layout item_course_evaluation - 创建
   */
  @Deprecated
  public static CourseEvaluationBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the caller gets a binding whose root is not attached.
    return (CourseEvaluationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_evaluation,
      null, false, component);
  }

  /**
   * layout item_course_evaluation - 绑定
   */
  public static CourseEvaluationBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * layout item_course_evaluation - 绑定
   */
  @Deprecated
  public static CourseEvaluationBinding bind(View view, Object component) {
    return (CourseEvaluationBinding)bind(component, view, R.layout.item_course_evaluation);
  }
}
