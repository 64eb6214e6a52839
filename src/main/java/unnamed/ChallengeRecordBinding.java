/*
 * Base for the challenge record row binding. It holds six views of that layout as public final
 * fields plus the current view model, and leaves setResultRecord and the rebind to a subclass. The
 * static inflate and bind overloads all target the challenge layout, and the forms without a
 * component pass the default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ChallengeRecordBinding extends ViewDataBinding {
  public final ImageView avatarView;

  public final SysatoNumberView numberScore;

  public final TaurusTextView caloriesView;

  public final TaurusTextView repsTipView;

  public final SysatoNumberView numberReps;

  public final TaurusTextView newRecordView;

  /**
   * Null until setResultRecord runs in the subclass; getResultRecord only reads it.
   */
  protected com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel mResultRecord;

  protected ChallengeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, SysatoNumberView numberScore, TaurusTextView caloriesView,
      TaurusTextView repsTipView, SysatoNumberView numberReps, TaurusTextView newRecordView) {
    // The root and local field count go to the base class before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.numberScore = numberScore;
    this.caloriesView = caloriesView;
    this.repsTipView = repsTipView;
    this.numberReps = numberReps;
    this.newRecordView = newRecordView;
  }

  public abstract void setResultRecord(
      com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel resultRecord);

  public com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel getResultRecord() {
    return mResultRecord;
  }

  public static ChallengeRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengeRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the challenge layout, optionally attaching it to root, and casts the binding the
    // library returns.
    return (ChallengeRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_record_challenge, root, attachToRoot, component);
  }

  public static ChallengeRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengeRecordBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given here, so the view is returned detached.
    return (ChallengeRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_record_challenge, null, false, component);
  }

  public static ChallengeRecordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengeRecordBinding bind(View view, Object component) {
    // Wraps a view already inflated from the challenge layout instead of creating a new one.
    return (ChallengeRecordBinding)bind(component, view, R.layout.item_workout_result_record_challenge);
  }
}
