/*
 * Declares the binding type for the fragment_course_schedule_reminder layout. It holds a container
 * LinearLayout, four text views and a DefaultCourseDetailViewModel slot that is set through the
 * abstract setViewModel. The constructor passes the component, root and observed-field count to
 * ViewDataBinding and stores the five views in the order given. Every static inflate and bind
 * overload ends in a call naming R.layout.fragment_course_schedule_reminder. Those without a
 * component argument use androidx.databinding.g.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.DefaultCourseDetailViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class FragmentCourseScheduleReminderBinding extends ViewDataBinding {
  public final LinearLayout llScheduleReminder;

  public final TaurusTextView tvReminderTitle;

  public final TaurusTextView tvReminderDesc;

  public final TaurusTextView tvReminderTime;

  public final TaurusTextView tvReminderAction;

  /**
   * Protected so a subclass setter can store the view model. getViewModel returns null until that
   * happens.
   */
  protected DefaultCourseDetailViewModel viewModel;

  protected FragmentCourseScheduleReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llScheduleReminder, TaurusTextView tvReminderTitle,
      TaurusTextView tvReminderDesc, TaurusTextView tvReminderTime,
      TaurusTextView tvReminderAction) {
    // The field count goes straight to ViewDataBinding. The views that follow are stored without
    // any checks, in the order the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.llScheduleReminder = llScheduleReminder;
    this.tvReminderTitle = tvReminderTitle;
    this.tvReminderDesc = tvReminderDesc;
    this.tvReminderTime = tvReminderTime;
    this.tvReminderAction = tvReminderAction;
  }

  public abstract void setViewModel(
      DefaultCourseDetailViewModel viewModel);

  public DefaultCourseDetailViewModel getViewModel() {
    return viewModel;
  }

  public static FragmentCourseScheduleReminderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseScheduleReminderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot are forwarded unchanged; only the layout id is added.
    return (FragmentCourseScheduleReminderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_schedule_reminder, root, attachToRoot, component);
  }

  public static FragmentCourseScheduleReminderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseScheduleReminderBinding inflate(LayoutInflater inflater,
      Object component) {
    // Makes the same call as the four-argument overload, but with a null parent and false for
    // attaching.
    return (FragmentCourseScheduleReminderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_schedule_reminder, null, false, component);
  }

  public static FragmentCourseScheduleReminderBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseScheduleReminderBinding bind(View view,
      Object component) {
    // The cast throws ClassCastException if the binding found for the view is not of this type.
    return (FragmentCourseScheduleReminderBinding)bind(component, view, R.layout.fragment_course_schedule_reminder);
  }
}
