/*
 * Fills the profile rows and avatar from a PersonalInfo and routes clicks on the head, name and
 * birthday rows to the view model. mDirtyFlags records what changed: 1 for the personal data, 2
 * for the view model, and 4 for a full refresh. executeBindings reads only the parts those bits
 * require. The click listeners are created once in the constructor and installed only on a full
 * refresh. Each carries a source id that _internalCallbackOnClick maps to a view model method, and
 * the view model is read at click time, so a later setViewModel needs no rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.UserProfileViewModel;
import com.sysato.taurus.widget.FunctionEntryView;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

public class UserProfileActivityBindingImpl extends UserProfileActivityBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only this view is found by id, at index 8. The other bound views carry binding tags, giving
    // nine entries in all.
    sViewsWithIds.put(R.id.img_head_arrow, 8);
  }

  /**
   * Source id 2, attached to nameEntry.
   */
  @Nullable
  private final View.OnClickListener mCallback2;
  /**
   * Source id 3, attached to birthdayEntry.
   */
  @Nullable
  private final View.OnClickListener mCallback3;
  /**
   * Source id 1, attached to headLayout.
   */
  @Nullable
  private final View.OnClickListener mCallback4;
  @NonNull
  private final FunctionEntryView nameEntry;
  @NonNull
  private final FunctionEntryView birthdayEntry;
  @NonNull
  private final RelativeLayout headLayout;
  /**
   * Set to 4 by invalidateAll in the constructor, and otherwise read and written only under this
   * object's lock.
   */
  private long mDirtyFlags = -1L;

  public UserProfileActivityBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View rootView) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 9, sIncludes, sViewsWithIds));
  }

  private UserProfileActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares one local field, which is the PersonalInfo registered as field 0 in setPersonal.
    // The array order is: 0 content, 1 head, 2 avatar, 3 name, 4 gender, 5 birthday, 6 height, 7
    // weight, 8 the view found by id.
    super(bindingComponent, root, 1,
        (FunctionEntryView) bindings[6],
        (FunctionEntryView) bindings[4],
        (FunctionEntryView) bindings[7],
        (View) bindings[8],
        (ImageView) bindings[2],
        (LinearLayout) bindings[0]);
    // Clears the binding tags from every view located by tag. Index 8 is skipped because it was
    // found by id.
    this.heightEntry.setTag(null);
    this.genderEntry.setTag(null);
    this.weightEntry.setTag(null);
    this.avatarView.setTag(null);
    this.contentLayout.setTag(null);
    this.headLayout = (RelativeLayout) bindings[1];
    this.headLayout.setTag(null);
    this.nameEntry = (FunctionEntryView) bindings[3];
    this.nameEntry.setTag(null);
    this.birthdayEntry = (FunctionEntryView) bindings[5];
    this.birthdayEntry.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new com.sysato.taurus.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.sysato.taurus.generated.callback.OnClickListener(this, 3);
    // Created after the views are assigned and before invalidateAll, so the first pass can attach
    // them.
    mCallback4 = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 4 is the only path that installs the click listeners. It also matches the mask 5, so
      // the profile values are drawn as well.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 52 selects the personal data and 1 selects the view model. Any other id is reported as not
    // handled.
    if (52 == variableId) {
      setPersonal((PersonalInfo) variable);
    } else if (1 == variableId) {
      setViewModel((UserProfileViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPersonal(@Nullable PersonalInfo personal) {
    // Moves the change listener from the previous object to this one before storing it, so edits
    // to a replaced object are ignored.
    updateRegistration(0, personal);
    this.mPersonal = personal;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable UserProfileViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 2 lies outside both masks in executeBindings, so this pass changes no view. The new
      // view model takes effect at the next click.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangePersonal((PersonalInfo) object, fieldId);
    }
    return false;
  }

  private boolean onChangePersonal(PersonalInfo personal, int fieldId) {
    // Only whole-object notifications (field id 0) mark the data dirty. A change reported for a
    // single property is ignored and triggers no rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Takes a snapshot and clears the flags under the lock, so any change that arrives during
      // the pass sets a fresh bit.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // personal
    PersonalInfo personal = this.mPersonal;
    String personalGetGenderValue = null;
    String personalAvatarUrl = null;
    String personalGetBirthDay = null;
    String personalGetUserHeight = null;
    String personalUsername = null;
    String personalGetUserWeight = null;
    // viewModel
    UserProfileViewModel viewModel = this.mViewModel;

    // The mask 5 is bits 1 and 4, meaning new or changed personal data or a full refresh. If
    // personal is null, every value stays null and is still pushed to the views.
    if ((dirtyFlags & 5L) != 0) {
      if (personal != null) {
        // read personal.getGenderValue()
        personalGetGenderValue = personal.getGenderValue();
        // read personal.avatarUrl
        personalAvatarUrl = personal.avatarUrl;
        // read personal.getBirthDay()
        personalGetBirthDay = personal.getBirthDay();
        // read personal.getUserHeight()
        personalGetUserHeight = personal.getUserHeight();
        // read personal.username
        personalUsername = personal.username;
        // read personal.getUserWeight()
        personalGetUserWeight = personal.getUserWeight();
      }
    }
    if ((dirtyFlags & 5L) != 0) {
      com.sysato.taurus.widget.FunctionEntryView.setTipContent(this.heightEntry, personalGetUserHeight);
      com.sysato.taurus.widget.FunctionEntryView.setTipContent(this.genderEntry, personalGetGenderValue);
      com.sysato.taurus.widget.FunctionEntryView.setTipContent(this.weightEntry, personalGetUserWeight);
      // Falls back to the default user image resource for the avatar. The remaining arguments are
      // fixed.
      ImageLoader.showImgUrl(this.avatarView, personalAvatarUrl, R.mipmap.ic_user_default,0, 0f, true, (ImageView.ScaleType)null);
      com.sysato.taurus.widget.FunctionEntryView.setTipContent(this.nameEntry, personalUsername);
      com.sysato.taurus.widget.FunctionEntryView.setTipContent(this.birthdayEntry, personalGetBirthDay);
    }
    // Bit 4 only. For example, a setPersonal call leaves the flags at 1 and skips this block,
    // because the listeners from the first pass stay in place.
    if ((dirtyFlags & 4L) != 0) {

      this.headLayout.setOnClickListener(mCallback4);
      this.nameEntry.setOnClickListener(mCallback2);
      this.birthdayEntry.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    UserProfileViewModel viewModel = this.mViewModel;


    // With no view model, a click is dropped without any call.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      // The ids come from the listeners built in the constructor: 1 is the head, 2 the name and 3
      // the birthday. Any other id does nothing.
      switch(sourceId) {
        case 1: {
          // viewModel.changeHeadPicture()
          viewModel.changeHeadPicture();
          break;
        }
        case 2: {
          // viewModel.updateUserName()
          viewModel.updateUserName();
          break;
        }
        case 3: {
          // viewModel.selectBirthDay()
          viewModel.selectBirthDay();
          break;
        }
      }
    }
  }
}
