/*
 * Abstract base for the item_course_muscle layout, holding one NewCourseDetailInfo.Muscle bean
 * that a subclass receives through setBean. It exposes no view fields, so the views are reached
 * only through the subclass. Static inflate and bind helpers load or attach that layout, and the
 * short overloads take androidx.databinding.g.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.NewCourseDetailInfo;

/**
 * databinding 创建 layout item_course_muscle
 */
public abstract class CourseMuscleBinding extends ViewDataBinding {

  /**
   * Null until setBean runs; getBean returns whatever was stored last.
   */
  protected NewCourseDetailInfo.Muscle mBean;

  protected CourseMuscleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(NewCourseDetailInfo.Muscle bean);

  /**
   * 获取
   */
  public NewCourseDetailInfo.Muscle getBean() {
        return mBean;
  }

  public static CourseMuscleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * layout item_course_muscle - 创建
   */
  @Deprecated
  public static CourseMuscleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A non-null result of another binding type would fail this cast with ClassCastException.
    return (CourseMuscleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_muscle, root, attachToRoot,
      component);
  }

  public static CourseMuscleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * layout item_course_muscle - 创建
   */
  @Deprecated
  public static CourseMuscleBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent, so the returned root is detached.
    return (CourseMuscleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_muscle,
      null, false, component);
  }

  /**
   * layout item_course_muscle - 绑定
   */
  public static CourseMuscleBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * layout item_course_muscle - 绑定
   */
  @Deprecated
  public static CourseMuscleBinding bind(View view, Object component) {
    return (CourseMuscleBinding)bind(component, view, R.layout.item_course_muscle);
  }
}
