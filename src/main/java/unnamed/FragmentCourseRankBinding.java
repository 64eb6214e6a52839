/*
 * Declares the binding type for the fragment_course_rank layout. It has public final fields for
 * the rank header, member navigation row, rank list, empty-state views and text views, plus a
 * CourseRankViewModel slot that subclasses fill through setViewModel. The constructor takes the
 * views in a fixed order, root layout first and the ImageView last, and assigns each to its field,
 * so a subclass must pass them in exactly that order. Every static inflate and bind overload ends
 * in a call naming R.layout.fragment_course_rank, with the component defaulting to
 * androidx.databinding.g.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class FragmentCourseRankBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers need a cast for anything more specific.
   */
  public final View imgRankNull;

  public final ImageOverlapView iovRankMember;

  public final LinearLayout llRankHeader;

  public final RelativeLayout rlMemberNavi;

  public final LinearLayout llRankInfo;

  public final RecyclerView rankRecyclerView;

  public final RelativeLayout rlRankEmpty;

  public final TaurusTextView tvRankTitle;

  public final TaurusTextView tvRankDuartion;

  public final TaurusTextView tvRankMember;

  public final TaurusTextView tvRankNull;

  public final TaurusTextView tvRankTips;

  public final ImageView vRankingDown;

  protected CourseRankViewModel viewModel;

  /**
   * _localFieldCount is passed straight to the ViewDataBinding constructor. Every view argument
   * after it is stored as given, with no null checks.
   */
  protected FragmentCourseRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View imgRankNull,
      ImageOverlapView iovRankMember, LinearLayout llRankHeader, RelativeLayout rlMemberNavi,
      LinearLayout llRankInfo, RecyclerView rankRecyclerView, RelativeLayout rlRankEmpty,
      TaurusTextView tvRankTitle, TaurusTextView tvRankDuartion, TaurusTextView tvRankMember,
      TaurusTextView tvRankNull, TaurusTextView tvRankTips, ImageView vRankingDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imgRankNull = imgRankNull;
    this.iovRankMember = iovRankMember;
    this.llRankHeader = llRankHeader;
    this.rlMemberNavi = rlMemberNavi;
    this.llRankInfo = llRankInfo;
    this.rankRecyclerView = rankRecyclerView;
    this.rlRankEmpty = rlRankEmpty;
    this.tvRankTitle = tvRankTitle;
    this.tvRankDuartion = tvRankDuartion;
    this.tvRankMember = tvRankMember;
    this.tvRankNull = tvRankNull;
    this.tvRankTips = tvRankTips;
    this.vRankingDown = vRankingDown;
  }

  /**
   * Declared after the constructor, but as a blank final it must still be assigned there, which
   * the first assignment does.
   */
  public final ConstraintLayout rootLayout;

  public abstract void setViewModel(
      CourseRankViewModel viewModel);

  /**
   * Returns null until setViewModel has run.
   */
  public CourseRankViewModel getViewModel() {
    return viewModel;
  }

  public static FragmentCourseRankBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseRankBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot are forwarded unchanged.
    return (FragmentCourseRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_rank, root, attachToRoot, component);
  }

  public static FragmentCourseRankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseRankBinding inflate(LayoutInflater inflater,
      Object component) {
    // Makes the same call as the four-argument overload, but with a null parent and false for
    // attaching.
    return (FragmentCourseRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_rank, null, false, component);
  }

  public static FragmentCourseRankBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseRankBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the binding found for the view is not of this type.
    return (FragmentCourseRankBinding)bind(component, view, R.layout.fragment_course_rank);
  }
}
