/*
 * Carries values from a WeeklyWorkoutViewModel into the weekly share card views. Setting the
 * model, or a change in its observed data list, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and redraws only the groups
 * they select. Bit 0x1 marks the data list, 0x2 the model itself and 0x4 a full invalidation.
 * Text, avatar and badge refresh for 0x2 or 0x4, while the date RecyclerView refreshes for any of
 * the three bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WorkoutShareCardWeeklyBindingImpl extends WorkoutShareCardWeeklyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps four view ids that have no bound expression to slots 10 to 13 of the bindings array,
   * which the private constructor then casts into fields.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.item_footer_share, 10);
    sViewsWithIds.put(R.id.cl_card, 11);
    sViewsWithIds.put(R.id.tv_weekly_of, 12);
    sViewsWithIds.put(R.id.view_line, 13);
  }
  // views
  @NonNull
  private final ImageView mboundView7;

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces this with 0x4, so the
   * first bind covers every group.
   */
  private long mDirtyFlags = -1L;

  public WorkoutShareCardWeeklyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: the highest slot index used is 13, plus one for slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private WorkoutShareCardWeeklyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count because exactly one observable is tracked: the model's
    // data list, as id 0 in onFieldChange and updateRegistration. The slot numbers decide which
    // view lands in which field; for example, slot 0 is the root RoundFrameLayout and slot 9 is
    // the date list.
    super(bindingComponent, root, 1
        , (com.sysato.taurus.ui.workout.widget.AvatarNameWidget) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (com.github.xiaofeidev.round.RoundFrameLayout) bindings[0]
        , (android.view.View) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[4]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[8]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[12]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
        , (android.view.View) bindings[13]
        );
    this.avatarName.setTag(null);
    this.flSubContainer.setTag(null);
    // The ImageView in slot 7 has no public field; it is kept only so its visibility can follow
    // isCompleted().
    this.mboundView7 = (ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.llRoot.setTag(null);
    this.rvDateList.setTag(null);
    this.tvContentName.setTag(null);
    this.tvDaysData.setTag(null);
    this.tvGoal.setTag(null);
    this.tvWorkoutDayTip.setTag(null);
    this.tvWorkoutTime.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the views are filled even before a model is set, with null
    // texts and the badge hidden.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs. 0x4 alone is enough because both rebind masks, 0x6 and 0x7,
        // include it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any dirty bit is waiting for executeBindings, which resets the flags to zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 56 is accepted. Any other id returns false, so the caller knows this
    // binding ignored it.
    if (56 == variableId) {
      setShareWeeklyCard((WeeklyWorkoutViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setShareWeeklyCard(@Nullable WeeklyWorkoutViewModel ShareWeeklyCard) {
    this.mShareWeeklyCard = ShareWeeklyCard;
    synchronized(this) {
      // Bit 0x2 selects both the view-text group and the list group in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding that variable 56 changed, before the rebind runs.
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Handles only local field 0, the data list registered in executeBindings. Unknown ids report
    // no change.
    switch (localFieldId) {
        case 0 :
            return onChangeShareWeeklyCardDataList((androidx.databinding.ObservableArrayList<com.sysato.taurus.entity.WorkoutGoalPerformance.DailyWorkoutCompletion>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeShareWeeklyCardDataList(androidx.databinding.ObservableArrayList<com.sysato.taurus.entity.WorkoutGoalPerformance.DailyWorkoutCompletion> ShareWeeklyCardDataList, int fieldId) {
    // fieldId 0 means the list as a whole changed. Setting 0x1 makes only the RecyclerView adapter
    // rebind, and returning true tells ViewDataBinding to request that rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step, so a change that arrives mid-bind sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every local starts at a default (null, 0 or false), so the views receive those defaults when
    // the model or any nested object is null.
    java.lang.String shareWeeklyCardWorkoutRecordGetUserName = null;
    java.lang.String shareWeeklyCardWorkoutRecordWorkoutRecordGetCompletedTimeStr = null;
    int shareWeeklyCardGetWorkoutGoalPerformanceGetWeeklyWorkoutDays = 0;
    boolean shareWeeklyCardWorkoutRecordIsCompleted = false;
    java.lang.String shareWeeklyCardGetWorkoutGoalPerformanceGetWeeklyGoal = null;
    java.lang.String shareWeeklyCardWorkoutRecordGetAvatar = null;
    int shareWeeklyCardWorkoutRecordIsCompletedViewGONEViewVISIBLE = 0;
    java.lang.String shareWeeklyCardWorkoutRecordWorkoutRecordGetContentName = null;
    com.sysato.taurus.entity.WorkoutGoalPerformance shareWeeklyCardGetWorkoutGoalPerformance = null;
    java.lang.String shareWeeklyCardGetWorkoutGoalPerformanceGetDayCompleteTip = null;
    androidx.databinding.ObservableArrayList shareWeeklyCardDataList = null;
    ItemBinding shareWeeklyCardGetDateItemBind = null;
    BindingRecyclerViewAdapter shareWeeklyCardGetAdapter = null;
    WeeklyWorkoutViewModel shareWeeklyCard = mShareWeeklyCard;
    java.lang.String shareWeeklyCardGetWorkoutGoalPerformanceGetWeeklyWorkoutDays1 = null;
    java.lang.String shareWeeklyCardGetWorkoutGoalPerformanceCompletedDaysShareWeeklyCardGetWorkoutGoalPerformanceGetWeeklyWorkoutDays1 = null;
    int shareWeeklyCardGetWorkoutGoalPerformanceCompletedDays = 0;
    com.sysato.taurus.entity.WorkoutResult shareWeeklyCardWorkoutRecord = null;
    com.sysato.taurus.entity.WorkoutRecord shareWeeklyCardWorkoutRecordWorkoutRecord = null;

    // 0x7 is true for any dirty bit. For example, a list-only change (0x1) skips the 0x6 block
    // below and rereads just the list, item binding and adapter.
    if ((dirtyFlags & 0x7L) != 0) {
    if ((dirtyFlags & 0x6L) != 0) {

        // A null model leaves both nested objects null, and each later read is guarded in turn.
        if (shareWeeklyCard != null) {
            // read shareWeeklyCard.workoutGoalPerformance
            shareWeeklyCardGetWorkoutGoalPerformance = shareWeeklyCard.getWorkoutGoalPerformance();
            // read shareWeeklyCard.workoutResult
            shareWeeklyCardWorkoutRecord = shareWeeklyCard.getWorkoutResult();
        }


        if (shareWeeklyCardGetWorkoutGoalPerformance != null) {
            // read shareWeeklyCard.workoutGoalPerformance.getWeeklyWorkoutDays()
            shareWeeklyCardGetWorkoutGoalPerformanceGetWeeklyWorkoutDays = shareWeeklyCardGetWorkoutGoalPerformance.getWeeklyWorkoutDays();
            // read shareWeeklyCard.workoutGoalPerformance.getDayCompleteTip()
            shareWeeklyCardGetWorkoutGoalPerformanceGetDayCompleteTip = shareWeeklyCardGetWorkoutGoalPerformance.getDayCompleteTip();
            // read shareWeeklyCard.workoutGoalPerformance.completedDays()
            shareWeeklyCardGetWorkoutGoalPerformanceCompletedDays = shareWeeklyCardGetWorkoutGoalPerformance.completedDays();
            // read shareWeeklyCard.workoutGoalPerformance.isCompleted()
            shareWeeklyCardWorkoutRecordIsCompleted = shareWeeklyCardGetWorkoutGoalPerformance.isCompleted();
            // read shareWeeklyCard.workoutGoalPerformance.weeklyGoal
            shareWeeklyCardGetWorkoutGoalPerformanceGetWeeklyGoal = shareWeeklyCardGetWorkoutGoalPerformance.getWeeklyGoal();
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(shareWeeklyCardWorkoutRecordIsCompleted) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        if (shareWeeklyCardWorkoutRecord != null) {
            // read shareWeeklyCard.workoutResult.avatar
            shareWeeklyCardWorkoutRecordGetAvatar = shareWeeklyCardWorkoutRecord.getAvatar();
            // read shareWeeklyCard.workoutResult.userName
            shareWeeklyCardWorkoutRecordGetUserName = shareWeeklyCardWorkoutRecord.getUserName();
            // read shareWeeklyCard.workoutResult.workoutRecord
            shareWeeklyCardWorkoutRecordWorkoutRecord = shareWeeklyCardWorkoutRecord.getWorkoutRecord();
        }


        // Concatenation turns the weekly workout day count into text; for example, 4 becomes "4".
        // With a null performance object the int stays 0, so "0" is shown.
        shareWeeklyCardGetWorkoutGoalPerformanceGetWeeklyWorkoutDays1 = (shareWeeklyCardGetWorkoutGoalPerformanceGetWeeklyWorkoutDays) + ("");
        // Despite the long name, this holds only completedDays as text; for example, 3 becomes
        // "3". It is shown in tvDaysData.
        shareWeeklyCardGetWorkoutGoalPerformanceCompletedDaysShareWeeklyCardGetWorkoutGoalPerformanceGetWeeklyWorkoutDays1 = ("") + (shareWeeklyCardGetWorkoutGoalPerformanceCompletedDays);
        // read shareWeeklyCard.workoutGoalPerformance.isCompleted() ? View.VISIBLE : View.GONE
        shareWeeklyCardWorkoutRecordIsCompletedViewGONEViewVISIBLE = ((shareWeeklyCardWorkoutRecordIsCompleted) ? View.VISIBLE : View.GONE);


        // contentName and completedTimeStr come from the record nested inside the workout result.
        // If either level is null, both stay null.
        if (shareWeeklyCardWorkoutRecordWorkoutRecord != null) {
            // read shareWeeklyCard.workoutResult.workoutRecord.completedTimeStr
            shareWeeklyCardWorkoutRecordWorkoutRecordGetCompletedTimeStr = shareWeeklyCardWorkoutRecordWorkoutRecord.getCompletedTimeStr();
            // read shareWeeklyCard.workoutResult.workoutRecord.contentName
            shareWeeklyCardWorkoutRecordWorkoutRecordGetContentName = shareWeeklyCardWorkoutRecordWorkoutRecord.getContentName();
        }
    }

        // Read whenever any bit is set, because the RecyclerView needs the list, item binding and
        // adapter together.
        if (shareWeeklyCard != null) {
            // read shareWeeklyCard.dataList
            shareWeeklyCardDataList = shareWeeklyCard.getDataList();
            // read shareWeeklyCard.dateItemBind
            shareWeeklyCardGetDateItemBind = shareWeeklyCard.getDateItemBind();
            // read shareWeeklyCard.adapter
            shareWeeklyCardGetAdapter = shareWeeklyCard.getAdapter();
        }
        // observe the list so item changes trigger a rebind
        updateRegistration(0, shareWeeklyCardDataList);
    }
    // Model-level views refresh only for 0x2 or 0x4. A list edit alone leaves them untouched.
    if ((dirtyFlags & 0x6L) != 0) {

        // Avatar, user name and completion time reach the widget in one call through
        // WidgetBindings.setData.
        com.sysato.taurus.widget.WidgetBindings.setData(this.avatarName, shareWeeklyCardWorkoutRecordGetAvatar, shareWeeklyCardWorkoutRecordGetUserName, shareWeeklyCardWorkoutRecordWorkoutRecordGetCompletedTimeStr);
        // The badge image is VISIBLE only when the weekly goal is completed; otherwise it is GONE
        // and takes no layout space.
        this.mboundView7.setVisibility(shareWeeklyCardWorkoutRecordIsCompletedViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentName, shareWeeklyCardWorkoutRecordWorkoutRecordGetContentName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDaysData, shareWeeklyCardGetWorkoutGoalPerformanceCompletedDaysShareWeeklyCardGetWorkoutGoalPerformanceGetWeeklyWorkoutDays1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoal, shareWeeklyCardGetWorkoutGoalPerformanceGetWeeklyGoal);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkoutDayTip, shareWeeklyCardGetWorkoutGoalPerformanceGetDayCompleteTip);
        // tvWorkoutTime shows the weekly workout day count as text, while tvDaysData shows the
        // completed days.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkoutTime, shareWeeklyCardGetWorkoutGoalPerformanceGetWeeklyWorkoutDays1);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Hands the item binding, list and adapter to BindingRecyclerViewAdapters in one call,
        // with no item-id or view-holder factory supplied.
        BindingRecyclerViewAdapters.setAdapter(this.rvDateList, shareWeeklyCardGetDateItemBind, shareWeeklyCardDataList, shareWeeklyCardGetAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
  }
}
