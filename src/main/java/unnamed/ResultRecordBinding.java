/*
 * Base for the record row binding. It keeps the five views of the record layout as public final
 * fields along with the current view model, while a subclass supplies setResultRecord and the
 * actual rebind. The static inflate and bind methods all resolve to the same layout, and the short
 * forms fill in the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ResultRecordBinding extends ViewDataBinding {
  public final SysatoNumberView countView;

  public final TaurusTextView titleView;

  public final SysatoNumberView scoreView;

  public final TaurusTextView unitView;

  public final TaurusTextView timeView;

  /**
   * Set only by the subclass's setResultRecord; getResultRecord returns it, and it is null until
   * then.
   */
  protected WorkoutRecordViewModel mResultRecord;

  protected ResultRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SysatoNumberView countView, TaurusTextView titleView, SysatoNumberView scoreView,
      TaurusTextView unitView, TaurusTextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.titleView = titleView;
    this.scoreView = scoreView;
    this.unitView = unitView;
    this.timeView = timeView;
  }

  public abstract void setResultRecord(WorkoutRecordViewModel resultRecord);

  public WorkoutRecordViewModel getResultRecord() {
    return mResultRecord;
  }

  public static ResultRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the record layout, optionally attaching it to root, and returns its
    // binding, which is cast here to this type.
    return (ResultRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_record, root, attachToRoot, component);
  }

  public static ResultRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultRecordBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the returned view is detached.
    return (ResultRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_record, null, false, component);
  }

  public static ResultRecordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultRecordBinding bind(View view, Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ResultRecordBinding)bind(component, view, R.layout.item_workout_result_record);
  }
}
