/*
 * Gives the user profile screen typed access to its entry rows, avatar views and content layout,
 * and creates the binding from the profile layout by inflation or by binding an existing view. Two
 * variables feed the binding: a PersonalInfo whose values fill the rows and avatar, and a
 * UserProfileViewModel whose methods handle clicks. Both live in protected fields that only the
 * subclass's setters write. The getters read them back and return null until they are set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.UserProfileViewModel;
import com.sysato.taurus.widget.FunctionEntryView;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

public abstract class UserProfileActivityBinding extends ViewDataBinding {
  @NonNull
  public final FunctionEntryView heightEntry;

  @NonNull
  public final FunctionEntryView genderEntry;

  @NonNull
  public final FunctionEntryView weightEntry;

  @NonNull
  public final View avatarDivider;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The source of the displayed profile values. When it is null, null values are passed to every
   * row and to the avatar.
   */
  protected PersonalInfo mPersonal;

  protected UserProfileViewModel mViewModel;

  /**
   * The six views are those found in the inflated hierarchy. The other bound views stay private to
   * the subclass.
   */
  protected UserProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FunctionEntryView heightEntry, FunctionEntryView genderEntry,
      FunctionEntryView weightEntry, View avatarDivider, ImageView avatarView,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heightEntry = heightEntry;
    this.genderEntry = genderEntry;
    this.weightEntry = weightEntry;
    this.avatarDivider = avatarDivider;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
  }

  /**
   * Implemented by the subclass, which also observes the object so that whole-object change
   * notifications redraw the rows.
   */
  public abstract void setPersonal(@Nullable PersonalInfo personal);

  @Nullable
  public PersonalInfo getPersonal() {
    return mPersonal;
  }

  /**
   * Implemented by the subclass. The view model is read when a row is clicked, not during binding.
   */
  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfileActivityBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserProfileActivityBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
  }

  /**
   * Attaches to a view already inflated from the profile layout.
   */
  public static UserProfileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserProfileActivityBinding)bind(component, view, R.layout.activity_user_profile);
  }
}
