/*
 * Base for the time record row binding. It exposes the time number view and two text views of the
 * time layout as public final fields, keeps the current view model, and leaves setResultRecord and
 * the rebind to a subclass. Each static inflate or bind overload reaches the same layout, and the
 * short forms pass the default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class TimeRecordBinding extends ViewDataBinding {
  public final SysatoNumberView numberTime;

  public final TaurusTextView recordView;

  public final TaurusTextView timeTipView;

  /**
   * Written by the subclass's setResultRecord; null until then.
   */
  protected com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel mResultRecord;

  protected TimeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SysatoNumberView numberTime, TaurusTextView recordView, TaurusTextView timeTipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberTime = numberTime;
    this.recordView = recordView;
    this.timeTipView = timeTipView;
  }

  public abstract void setResultRecord(
      com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel resultRecord);

  public com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel getResultRecord() {
    return mResultRecord;
  }

  public static TimeRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The attach-to-root inflate forms all end here; the binding returned for the time layout is
    // cast to this type.
    return (TimeRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_record_time, root, attachToRoot, component);
  }

  public static TimeRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeRecordBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the returned view is not attached anywhere.
    return (TimeRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_record_time, null, false, component);
  }

  public static TimeRecordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeRecordBinding bind(View view, Object component) {
    // Binds to an existing view of the time layout rather than inflating a new one.
    return (TimeRecordBinding)bind(component, view, R.layout.item_workout_result_record_time);
  }
}
