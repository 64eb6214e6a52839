/*
 * Base for the movement record row binding. It holds seven views of the movement layout, three
 * number views and four text views, as public final fields along with the current view model,
 * while a subclass implements setResultRecord and the rebind. Every static inflate and bind
 * overload resolves to that one layout, and the short forms supply the default component.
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

public abstract class MovementRecordBinding extends ViewDataBinding {
  public final SysatoNumberView numberTotal;

  public final TaurusTextView recordView;

  public final SysatoNumberView numberMovement;

  public final TaurusTextView movementTipView;

  public final TaurusTextView timeView;

  public final SysatoNumberView numberCalories;

  public final TaurusTextView calTipView;

  /**
   * Only the subclass's setResultRecord assigns it, so getResultRecord returns null before that.
   */
  protected WorkoutRecordViewModel mResultRecord;

  protected MovementRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SysatoNumberView numberTotal, TaurusTextView recordView, SysatoNumberView numberMovement,
      TaurusTextView movementTipView, TaurusTextView timeView, SysatoNumberView numberCalories,
      TaurusTextView calTipView) {
    // The base class receives the root and local field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.numberTotal = numberTotal;
    this.recordView = recordView;
    this.numberMovement = numberMovement;
    this.movementTipView = movementTipView;
    this.timeView = timeView;
    this.numberCalories = numberCalories;
    this.calTipView = calTipView;
  }

  public abstract void setResultRecord(WorkoutRecordViewModel resultRecord);

  public WorkoutRecordViewModel getResultRecord() {
    return mResultRecord;
  }

  public static MovementRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovementRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the movement layout, optionally attaches it to root, and casts the binding the
    // library returns to this type.
    return (MovementRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_record_with_movement, root, attachToRoot, component);
  }

  public static MovementRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovementRecordBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attaching, so the view comes back detached.
    return (MovementRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_record_with_movement, null, false, component);
  }

  public static MovementRecordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovementRecordBinding bind(View view, Object component) {
    // Binds an existing view of the movement layout instead of inflating a new one.
    return (MovementRecordBinding)bind(component, view, R.layout.item_workout_result_record_with_movement);
  }
}
