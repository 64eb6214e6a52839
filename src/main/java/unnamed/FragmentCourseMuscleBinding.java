/*
 * Declares the binding type for the fragment_course_muscle layout. It exposes the layout's
 * RecyclerView and a CourseMuscleViewModel slot whose setter the subclass supplies. Every static
 * inflate and bind overload ends in a single call that names R.layout.fragment_course_muscle. The
 * overloads without a component argument fill it in with
 * androidx.databinding.g.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.CourseMuscleViewModel;

public abstract class FragmentCourseMuscleBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Protected so the subclass setter can store into it. getViewModel returns it as is, and it is
   * null until setViewModel runs.
   */
  protected CourseMuscleViewModel viewModel;

  protected FragmentCourseMuscleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(CourseMuscleViewModel viewModel);

  public CourseMuscleViewModel getViewModel() {
    return viewModel;
  }

  public static FragmentCourseMuscleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseMuscleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentCourseMuscleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_muscle, root, attachToRoot, component);
  }

  public static FragmentCourseMuscleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseMuscleBinding inflate(LayoutInflater inflater,
      Object component) {
    // Makes the same call as the four-argument overload, but with a null parent and false for
    // attaching.
    return (FragmentCourseMuscleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_muscle, null, false, component);
  }

  public static FragmentCourseMuscleBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseMuscleBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the binding found for the view is not of this type.
    return (FragmentCourseMuscleBinding)bind(component, view, R.layout.fragment_course_muscle);
  }
}
