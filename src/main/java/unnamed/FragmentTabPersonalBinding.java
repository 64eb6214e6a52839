/*
 * Holds typed references to the views of the fragment_tab_personal layout and stores its two bound
 * variables, a PersonalInfo and a PersonalViewModel. A concrete subclass finds the views, passes
 * them into the constructor and implements the two setters; this class only keeps what it is
 * given. The static inflate and bind methods are how callers get an instance. Each one looks the
 * layout up through R.layout.fragment_tab_personal and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.home.PersonalViewModel;
import com.sysato.taurus.widget.ObservableScrollView;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * The class is abstract so that view references and variable storage live here, while the
 * rebinding logic lives in a subclass. Every view field is final and is assigned exactly once, in
 * the constructor.
 */
public abstract class FragmentTabPersonalBinding extends ViewDataBinding {
  public final ImageView addFriends;

  public final ImageView avatar;

  public final TaurusTextView connectInfo;

  public final ObservableScrollView ftpScrollView;

  public final TaurusTextView functionName;

  public final FrameLayout imgNotify;

  public final ImageView ivDeviceStatus;

  public final ImageView ivDeviceThumbnail;

  public final ImageView ivEdit;

  public final ImageView ivMedal;

  public final ImageView ivNotify;

  public final ImageView ivWeeklyReportNotify;

  public final LinearLayout llFollowers;

  public final LinearLayout llFollowing;

  public final LinearLayout llMyDevice;

  public final LinearLayout llMyDeviceContent;

  public final RelativeLayout rlHead;

  public final TaurusTextView tvFollowers;

  public final TaurusTextView tvFollowing;

  public final TaurusTextView tvLikes;

  public final TaurusTextView tvMy;

  public final TaurusTextView tvMyDeviceTitle;

  public final TaurusTextView tvUnreadMsgCount;

  public final TaurusTextView tvUserNickname;

  public final RelativeLayout layoutMineTop;

  public final RelativeLayout layoutTitle;

  /**
   * Holds the last value passed to setPersonal; getPersonal and the subclass's rebind pass read
   * it. No shown code writes it except through setPersonal, so it stays null until that is called.
   */
  protected PersonalInfo mPersonal;

  /**
   * Holds the last view model passed to setViewModel; rebinding and click handling read it at use
   * time, so null is a valid state that its readers must handle.
   */
  protected PersonalViewModel mViewModel;

  /**
   * Receives views already located by a subclass and copies each into its field. _localFieldCount
   * tells the base class how many observables the subclass tracks. The parameter order differs
   * from the field order, so a subclass must pass views in exactly this parameter order or they
   * land in the wrong fields.
   */
  protected FragmentTabPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObservableScrollView ftpScrollView, FrameLayout imgNotify, ImageView avatar,
      ImageView addFriends, ImageView ivDeviceStatus, ImageView ivDeviceThumbnail, ImageView ivEdit,
      ImageView ivMedal, ImageView ivNotify, ImageView ivWeeklyReportNotify,
      RelativeLayout layoutMineTop, RelativeLayout layoutTitle, LinearLayout llFollowers,
      LinearLayout llFollowing, LinearLayout llMyDevice, LinearLayout llMyDeviceContent,
      RelativeLayout rlHead, TaurusTextView connectInfo, TaurusTextView tvFollowers,
      TaurusTextView tvFollowing, TaurusTextView functionName, TaurusTextView tvLikes,
      TaurusTextView tvMy, TaurusTextView tvMyDeviceTitle, TaurusTextView tvUnreadMsgCount,
      TaurusTextView tvUserNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriends = addFriends;
    this.avatar = avatar;
    this.connectInfo = connectInfo;
    this.ftpScrollView = ftpScrollView;
    this.functionName = functionName;
    this.imgNotify = imgNotify;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivDeviceThumbnail = ivDeviceThumbnail;
    this.ivEdit = ivEdit;
    this.ivMedal = ivMedal;
    this.ivNotify = ivNotify;
    this.ivWeeklyReportNotify = ivWeeklyReportNotify;
    this.llFollowers = llFollowers;
    this.llFollowing = llFollowing;
    this.llMyDevice = llMyDevice;
    this.llMyDeviceContent = llMyDeviceContent;
    this.rlHead = rlHead;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
    this.tvLikes = tvLikes;
    this.tvMy = tvMy;
    this.tvMyDeviceTitle = tvMyDeviceTitle;
    this.tvUnreadMsgCount = tvUnreadMsgCount;
    this.tvUserNickname = tvUserNickname;
    this.layoutMineTop = layoutMineTop;
    this.layoutTitle = layoutTitle;
  }

  /**
   * The subclass implements this setter, storing the value, marking it dirty and scheduling a
   * rebind, so the views do not update the moment it returns.
   */
  public abstract void setPersonal(PersonalInfo personal);

  public PersonalInfo getPersonal() {
    return mPersonal;
  }

  /**
   * Implemented by the subclass; as with setPersonal, the views refresh on a later rebind pass,
   * not inside this call.
   */
  public abstract void setViewModel(PersonalViewModel viewModel);

  public PersonalViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  public static FragmentTabPersonalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload that takes a parent ends here; the component argument is passed
   * straight through to inflateInternal.
   */
  @Deprecated
  public static FragmentTabPersonalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentTabPersonalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_personal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * somewhere.
   */
  public static FragmentTabPersonalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabPersonalBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentTabPersonalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_personal, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentTabPersonalBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base class which layout the view came from, which selects the binding
   * type created; the cast then assumes that type is this class.
   */
  @Deprecated
  public static FragmentTabPersonalBinding bind(View view, Object component) {
    return (FragmentTabPersonalBinding)bind(component, view, R.layout.fragment_tab_personal);
  }
}
