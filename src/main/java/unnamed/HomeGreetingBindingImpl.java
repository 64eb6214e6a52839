/*
 * Binds a HomeHeaderGreeting to the greeting header: notDeviceId shows or hides the container, the
 * presence of a weekly target shows or hides the weekly target group, and the click weekly command
 * is attached to the subtitle. No observable fields are watched, so only setHomeHeaderGreeting
 * (bit 0x1) and invalidateAll (bit 0x2) set dirty bits. executeBindings applies all three view
 * updates whenever either bit is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.BR;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeHeaderGreeting;
import com.sysato.taurus_main.datasource.entity.WeeklyTarget;

public class HomeGreetingBindingImpl extends HomeGreetingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These four views are found by id into slots 4 to 7 and only passed to the base class; no
    // expression here writes to them.
    sViewsWithIds.put(R.id.ll_completeness, 4);
    sViewsWithIds.put(R.id.lottie_virgo_status, 5);
    sViewsWithIds.put(R.id.tv_content, 6);
    sViewsWithIds.put(R.id.v_line, 7);
  }
  // views
  @NonNull
  private final Group groupWeeklyTarget;
  @NonNull
  private final ConstraintLayout rootLayout;

  public HomeGreetingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 is the root, 1 the subtitle, 2 the container, 3 the weekly target group, and
    // 4 to 7 come from the id map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private HomeGreetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable slots, which is why onFieldChange has nothing to dispatch.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[2]
        , (SafeLottieAnimationView) bindings[5]
        , (TaurusTextView) bindings[6]
        , (TaurusTextView) bindings[1]
        , (View) bindings[7]
        );
    // Views located through layout tags have those tags cleared once they are stored.
    this.llContainer.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.groupWeeklyTarget = (Group) bindings[3];
    this.groupWeeklyTarget.setTag(null);
    super.tvSubtitle.setTag(null);
    setRootTag(root);
    // Called last, so every view field is assigned before the first pass can run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Here 0x2 is the full-refresh bit; it passes the 0x3 mask just like the setter's 0x1.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.homeHeaderGreeting == variableId) {
      setHomeHeaderGreeting((HomeHeaderGreeting) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeHeaderGreeting(@Nullable HomeHeaderGreeting HomeHeaderGreeting) {
    this.mHomeHeaderGreeting = HomeHeaderGreeting;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The bit is set first, so the rebind requested next sees the new value.
    notifyPropertyChanged(BR.homeHeaderGreeting);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty because there are no observed slots; every call returns false and requests nothing.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a setter that runs during this pass sets bits for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean bindingAdaptersGetIsNotDeviceId = false;
    HomeHeaderGreeting homeHeaderGreeting = mHomeHeaderGreeting;
    boolean homeHeaderGreetingWeeklyTargetNotNull = false;
    int bindingAdaptersGetIsNotDeviceIdViewVISIBLEViewGONE = 0;
    WeeklyTarget homeHeaderGreetingGetWeeklyTarget = null;
    int homeHeaderGreetingWeeklyTargetNotNullViewVISIBLEViewGONE = 0;
    BindingCommand homeHeaderGreetingGetClickWeeklyCommand = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null greeting, notDeviceId stays false and weeklyTarget and the command stay
        // null, so the container and the group are both GONE.
        if (homeHeaderGreeting != null) {
          // read homeHeaderGreeting.notDeviceId
          bindingAdaptersGetIsNotDeviceId = homeHeaderGreeting.isNotDeviceId();
          // read homeHeaderGreeting.weeklyTarget
          homeHeaderGreetingGetWeeklyTarget = homeHeaderGreeting.getWeeklyTarget();
          // read homeHeaderGreeting.clickWeeklyCommand
          homeHeaderGreetingGetClickWeeklyCommand = homeHeaderGreeting.getClickWeeklyCommand();
        }
        // The branch bits added here go only into the local copy; mDirtyFlags is not changed.
        if ((dirtyFlags & 0x3L) != 0) {
          if (bindingAdaptersGetIsNotDeviceId) {
            dirtyFlags |= 0x8L;
          }
          else {
            dirtyFlags |= 0x4L;
          }
        }


        // read homeHeaderGreeting.notDeviceId ? View.VISIBLE : View.GONE
        bindingAdaptersGetIsNotDeviceIdViewVISIBLEViewGONE = ((bindingAdaptersGetIsNotDeviceId) ? (View.VISIBLE) : (View.GONE));


        // read homeHeaderGreeting.weeklyTarget != null
        homeHeaderGreetingWeeklyTargetNotNull = (homeHeaderGreetingGetWeeklyTarget) != (null);
        // Example: a non-null weeklyTarget sets local bit 0x20 and gives VISIBLE; a null one sets
        // 0x10 and gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
          if (homeHeaderGreetingWeeklyTargetNotNull) {
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }


        // read homeHeaderGreeting.weeklyTarget != null ? View.VISIBLE : View.GONE
        homeHeaderGreetingWeeklyTargetNotNullViewVISIBLEViewGONE = (homeHeaderGreetingWeeklyTargetNotNull) ? (View.VISIBLE) : (View.GONE);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: notDeviceId true with a weekly target shows both the container and the group;
      // notDeviceId false hides the container whatever the target.
      this.llContainer.setVisibility(bindingAdaptersGetIsNotDeviceIdViewVISIBLEViewGONE);
      this.groupWeeklyTarget.setVisibility(homeHeaderGreetingWeeklyTargetNotNullViewVISIBLEViewGONE);
      // The subtitle's command is reapplied on each pass, null included when no greeting is set.
      ClickCommandAdapter.onClickCommand(this.tvSubtitle, homeHeaderGreetingGetClickWeeklyCommand, false);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): homeHeaderGreeting
      flag 1 (0x2L): null
      flag 2 (0x4L): homeHeaderGreeting.notDeviceId == false
      flag 3 (0x8L): homeHeaderGreeting.notDeviceId == true
      flag 4 (0x10L): homeHeaderGreeting.weeklyTarget == null
      flag 5 (0x20L): homeHeaderGreeting.weeklyTarget != null
    flag mapping end*/
}
