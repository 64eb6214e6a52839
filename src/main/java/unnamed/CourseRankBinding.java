/*
 * Abstract base for the item_course_rank layout. It keeps references to the rank icon, four text
 * views and two dividers handed in by a subclass, plus a CourseRankItemViewModel that the subclass
 * sets through setViewModel. Static inflate and bind helpers load or attach that layout and cast
 * the result to this type. The short overloads take androidx.databinding.g.getDefaultComponent()
 * and forward to the deprecated forms.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * databinding 创建 layout item_course_rank
 */
public abstract class CourseRankBinding extends ViewDataBinding {

  /**
   * Public final view references, assigned once in the constructor from the views the subclass
   * passes in, so they cannot be swapped afterwards.
   */
  public final ImageView rankIcon;
  public final TaurusTextView titleText;
  public final TaurusTextView subtitleText;
  public final TaurusTextView valueText;
  public final TaurusTextView detailText;
  public final View topDivider;
  public final View bottomDivider;
  /**
   * Null until a subclass's setViewModel stores it; getViewModel returns it as is.
   */
  protected CourseRankItemViewModel viewModel;

  protected CourseRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rankIcon, TaurusTextView titleText, TaurusTextView subtitleText,
      TaurusTextView valueText, TaurusTextView detailText, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankIcon = rankIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setViewModel(CourseRankItemViewModel viewModel);

  /**
   * 获取
   */
  public CourseRankItemViewModel getViewModel() {
        return viewModel;
  }

  public static CourseRankBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Chains to the four-argument form, so every inflate path uses item_course_rank and the same
    // cast.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * layout item_course_rank - 创建
   */
  @Deprecated
  public static CourseRankBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A non-null result of another binding type would fail this cast with ClassCastException.
    return (CourseRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_rank, root, attachToRoot,
      component);
  }

  public static CourseRankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * layout item_course_rank - 创建
   */
  @Deprecated
  public static CourseRankBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent and does not attach, so the root comes back detached.
    return (CourseRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_rank,
      null, false, component);
  }

  /**
   * layout item_course_rank - 绑定
   */
  public static CourseRankBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * layout item_course_rank - 绑定
   */
  @Deprecated
  public static CourseRankBinding bind(View view, Object component) {
    // Binds an existing view instead of inflating one, naming item_course_rank as the layout it
    // belongs to.
    return (CourseRankBinding)bind(component, view, R.layout.item_course_rank);
  }
}
