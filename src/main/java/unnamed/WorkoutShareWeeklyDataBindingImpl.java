/*
 * Fills one day cell from a DailyWorkoutCompletion: the weekday's first word, the day of the
 * month, a completeness image, and a text colour chosen by isToady(). setDailyWorkout sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, then
 * rebinds all four views when either bit is present. The day object is not observed, so edits to
 * it appear only after it is set again or the binding is invalidated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public class WorkoutShareWeeklyDataBindingImpl extends WorkoutShareWeeklyDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id-based slot mapping is supplied; all four views fill slots 0 to 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView3;

  private long mDirtyFlags = -1L;

  public WorkoutShareWeeklyDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, 0 to 3: the root, the two texts and the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private WorkoutShareWeeklyDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 0 because nothing inside the day object is observed, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The image in slot 3 has no public field; it only shows the completeness resource.
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.tvDayData.setTag(null);
    this.tvDayName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone passes the 0x3 mask, so the first bind after construction fills every view.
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
    // Only variable id 40 is accepted; any other id returns false.
    if (40 == variableId) {
      setDailyWorkout((com.sysato.taurus.entity.WorkoutGoalPerformance.DailyWorkoutCompletion) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setDailyWorkout(@Nullable com.sysato.taurus.entity.WorkoutGoalPerformance.DailyWorkoutCompletion DailyWorkout) {
    this.mDailyWorkout = DailyWorkout;
    synchronized(this) {
      // Bit 0x1 also falls within the 0x3 mask, so setting a day redraws the whole cell.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps a change made during the bind for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean dailyWorkoutIsToady = false;
    java.lang.String dailyWorkoutGetDayOfMonth = null;
    int dailyWorkoutCompletenessMap = 0;
    int dailyWorkoutIsToadyViewTvDayDataGetColorColor374D9DViewTvDayDataGetColorColor777777 = 0;
    java.lang.String dailyWorkoutDayOfWeekFirstWord = null;
    int dailyWorkoutIsToadyViewTvDayNameGetColorColor374D9DViewTvDayNameGetColorColor777777 = 0;
    com.sysato.taurus.entity.WorkoutGoalPerformance.DailyWorkoutCompletion dailyWorkout = mDailyWorkout;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null day, the image id stays 0, the texts stay null and isToady() counts
                // as false, so the cell uses the non-today colour.
                if (dailyWorkout != null) {
                    // read dailyWorkout.completenessMap()
                    dailyWorkoutCompletenessMap = dailyWorkout.completenessMap();
                    // read dailyWorkout.isToady()
                    dailyWorkoutIsToady = dailyWorkout.isToady();
                    // read dailyWorkout.dayOfWeekFirstWord()
                    dailyWorkoutDayOfWeekFirstWord = dailyWorkout.dayOfWeekFirstWord();
                    // read dailyWorkout.dayOfMonth
                    dailyWorkoutGetDayOfMonth = dailyWorkout.getDayOfMonth();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dailyWorkoutIsToady) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read dailyWorkout.isToady() ? @color/color_374D9D : @color/color_777777
                dailyWorkoutIsToadyViewTvDayDataGetColorColor374D9DViewTvDayDataGetColorColor777777 = dailyWorkoutIsToady ? getColorFromResource(tvDayData, R.color.color_374D9D) : getColorFromResource(tvDayData, R.color.color_777777);
                // read dailyWorkout.isToady() ? @color/color_374D9D : @color/color_777777
                dailyWorkoutIsToadyViewTvDayNameGetColorColor374D9DViewTvDayNameGetColorColor777777 = dailyWorkoutIsToady ? getColorFromResource(tvDayName, R.color.color_374D9D) : getColorFromResource(tvDayName, R.color.color_777777);
    }
    // Both text views get the same colour choice, each resolved through its own view. For example,
    // a day where isToady() is true gives color_374D9D to both texts; otherwise both get
    // color_777777.
    if ((dirtyFlags & 0x3L) != 0) {

        // completenessMap() supplies the image resource id. The zeros, false and null are fixed
        // arguments to ImageBindings.showImgRes.
        ImageLoader.showImgRes(this.mboundView3, dailyWorkoutCompletenessMap, 0, 0, 0.0F, false, (ImageView.ScaleType) null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDayData, dailyWorkoutGetDayOfMonth);
        this.tvDayData.setTextColor(dailyWorkoutIsToadyViewTvDayDataGetColorColor374D9DViewTvDayDataGetColorColor777777);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDayName, dailyWorkoutDayOfWeekFirstWord);
        this.tvDayName.setTextColor(dailyWorkoutIsToadyViewTvDayNameGetColorColor374D9DViewTvDayNameGetColorColor777777);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
