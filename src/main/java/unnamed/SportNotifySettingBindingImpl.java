/*
 * Binds activity_sport_notify_setting by mapping the root LinearLayout and twenty-nine views with
 * ids into a thirty-slot array, with no includes and no observed fields. The private constructor
 * reorders those slots into the superclass's field-name order. invalidateAll sets bit 1 and calls
 * c, hasPendingBindings checks for any set bit, and b only clears the bits. The view model set
 * through setViewModel or setVariable is stored but not written into any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.model.SportNotifySettingViewModel;

public class SportNotifySettingBindingImpl extends SportNotifySettingBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The ids are listed in layout order, taking slots 1 to 29; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_header_bar, 1);
    sViewsWithIds.put(R.id.sport_setting_scroll_view, 2);
    sViewsWithIds.put(R.id.ll_notify_tip, 3);
    sViewsWithIds.put(R.id.notify_sport_tip, 4);
    sViewsWithIds.put(R.id.ll_notification, 5);
    sViewsWithIds.put(R.id.iv_phone_notice_switch, 6);
    sViewsWithIds.put(R.id.child_account_tip, 7);
    sViewsWithIds.put(R.id.iv_mirror_notice_switch, 8);
    sViewsWithIds.put(R.id.notice_layout, 9);
    sViewsWithIds.put(R.id.train_notice_layout, 10);
    sViewsWithIds.put(R.id.tv_calendar_notice_name, 11);
    sViewsWithIds.put(R.id.tv_tip_day, 12);
    sViewsWithIds.put(R.id.tv_tip, 13);
    sViewsWithIds.put(R.id.mirror_notice_layout, 14);
    sViewsWithIds.put(R.id.ll_device_name, 15);
    sViewsWithIds.put(R.id.tv_mirror_notice_name, 16);
    sViewsWithIds.put(R.id.tv_device_name, 17);
    sViewsWithIds.put(R.id.arrow_setting, 18);
    sViewsWithIds.put(R.id.tv_mirror_tip, 19);
    sViewsWithIds.put(R.id.mirror_repeat_notice_layout, 20);
    sViewsWithIds.put(R.id.mirror_notice_repeat_tip_layout, 21);
    sViewsWithIds.put(R.id.tv_snooze_tip, 22);
    sViewsWithIds.put(R.id.iv_mirror_repeat_notice_switch, 23);
    sViewsWithIds.put(R.id.voice_notice_layout, 24);
    sViewsWithIds.put(R.id.train_voice_layout, 25);
    sViewsWithIds.put(R.id.tv_train_voice_notice_name, 26);
    sViewsWithIds.put(R.id.train_lottie, 27);
    sViewsWithIds.put(R.id.none_member_tip, 28);
    sViewsWithIds.put(R.id.error_retry_view, 29);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public SportNotifySettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 30 is the root at slot 0 plus twenty-nine captured ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private SportNotifySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, so nothing is observed. The slots jump because the parameters follow
    // field names: arrowSetting comes first from slot 18, then childAccountTip from slot 7 and
    // errorRetryView from slot 29.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[18]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[7]
        , (com.sysato.taurus_common.widget.ErrorRetryView) bindings[29]
        , (com.sysato.taurus.widget.SwitchButton) bindings[8]
        , (com.sysato.taurus.widget.SwitchButton) bindings[23]
        , (com.sysato.taurus.widget.SwitchButton) bindings[6]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[20]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[28]
        , (android.widget.LinearLayout) bindings[9]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[1]
        , (com.sysato.taurus_base.widget.SafeLottieAnimationView) bindings[27]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[25]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[11]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[17]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[16]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[19]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[22]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[13]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[12]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[26]
        , (android.widget.LinearLayout) bindings[24]
        );
    // Slot 0 always holds the root view that was passed to mapBindings, cast here to LinearLayout.
    this.rootLayout =  ((LinearLayout) bindings[0]);
    // Clears the root view's tag after its slot has been read.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 1, so hasPendingBindings stays true until the first b pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Plain assignment to 0x2 replaces the all-ones value from field initialization.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Any set bit counts; with only bit 1 in use, this is true exactly between invalidateAll
        // and the next b.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Id 1 is the view model; any other id returns false so the caller knows it was not handled.
      if (1 == variableId) {
        setViewModel((SportNotifySettingViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SportNotifySettingViewModel ViewModel) {
    // No dirty bit is set and no change is notified, so a new view model leaves every view as it
    // is.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable slots, no change callback can mark anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The snapshot is read and cleared under the lock, but no view depends on it, so clearing is
      // the whole effect.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
