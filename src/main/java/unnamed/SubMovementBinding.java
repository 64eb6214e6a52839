/*
 * Abstract base for the item_course_detail_sub_movement row. It holds the llContent, vLine and
 * vLine0 views handed in by a subclass, plus one SubSectionPair. Its static inflate and bind
 * helpers all resolve to that one layout, and the overloads without a component fill it in from
 * androidx.databinding.g.getDefaultComponent(). A subclass must implement setSubSectionPair to
 * accept the pair.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.SubSectionPair;

/**
 * databinding 创建 layout item_course_detail_sub_movement
 */
public abstract class SubMovementBinding extends ViewDataBinding {

  /**
   * Set by the subclass's setSubSectionPair and null until then; getSubSectionPair returns it as
   * is.
   */
  protected SubSectionPair mSubSectionPair;
  public final LinearLayout llContent;
  public final View vLine;
  public final View vLine0;

  protected SubMovementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, View vLine, View vLine0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.vLine = vLine;
    this.vLine0 = vLine0;
  }

  /**
   * 获取
   */
  public SubSectionPair getSubSectionPair() {
        return mSubSectionPair;
  }

  /**
   * 设置
   */
  public abstract void setSubSectionPair(SubSectionPair subSectionPair);

  public static SubMovementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Chains to the deprecated four-argument form, so both paths share one layout id and one cast.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * layout item_course_detail_sub_movement - 创建
   */
  @Deprecated
  public static SubMovementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result is cast straight to this type, so a non-null result of another type would throw
    // ClassCastException.
    return (SubMovementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_detail_sub_movement, root, attachToRoot,
      component);
  }

  public static SubMovementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * layout item_course_detail_sub_movement - 创建
   */
  @Deprecated
  public static SubMovementBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the four-argument form, but with no parent and attachToRoot false.
    return (SubMovementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_detail_sub_movement,
      null, false, component);
  }

  /**
   * layout item_course_detail_sub_movement - 绑定
   */
  public static SubMovementBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * layout item_course_detail_sub_movement - 绑定
   */
  @Deprecated
  public static SubMovementBinding bind(View view, Object component) {
    return (SubMovementBinding)bind(component, view, R.layout.item_course_detail_sub_movement);
  }
}
