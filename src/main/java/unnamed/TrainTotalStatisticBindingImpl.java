/*
 * Binds a RecordTotalData onto the training totals screen. The constructor collects the layout's
 * views into 19 slots, passes the public ones to the superclass and keeps three more privately,
 * then schedules a full bind. setTotalRecord stores the record, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x4. executeBindings takes and clears those bits under the
 * object lock. When either bit is set (mask 0x5), it reads the record's strings and its
 * checkCourseRateData flag and writes texts and visibilities. setViewModel only stores the view
 * model and never causes a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.RecordTotalData;
import com.sysato.taurus_common.widget.TaurusTextView;

public class TrainTotalStatisticBindingImpl extends TrainTotalStatisticBinding {

    /**
     * This layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 10 to 18, after the views in slots 0 to 9 that the layout tags
        // for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tips_sum_train_time, 10);
        sViewsWithIds.put(R.id.tv_sum_train_hour, 11);
        sViewsWithIds.put(R.id.tv_sum_train_hour_unit, 12);
        sViewsWithIds.put(R.id.tv_sum_train_time, 13);
        sViewsWithIds.put(R.id.tv_sum_train_time_unit, 14);
        sViewsWithIds.put(R.id.tv_tips_consume_sum, 15);
        sViewsWithIds.put(R.id.tv_tips_sum_train_day, 16);
        sViewsWithIds.put(R.id.tv_tips_times_sum, 17);
        sViewsWithIds.put(R.id.month_course_type, 18);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x4, so the
     * binding reads as pending from the start.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views with binding expressions that the superclass has no field for; they are filled from
     * slots 0, 3 and 5.
     */
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TaurusTextView tvHighestBurned;
    @NonNull
    private final TaurusTextView tvTrainedDayCount;

    public TrainTotalStatisticBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 10 tagged slots plus the 9 id-only slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private TrainTotalStatisticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor. For example, slot 2 becomes
        // numberView3, and slot 10 (tv_tips_sum_train_time) becomes tvTipsTrainTime.
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.NoneScrollRecycleView) bindings[9]
            , (com.github.mikephil.charting.charts.PieChart) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[8]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[2]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[4]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[11]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[12]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[13]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[14]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[6]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[15]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[16]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[10]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[17]
            );
        // Clearing the tags on bound views keeps the layout's binding tags out of getTag, and
        // setRootTag stores this binding on the root so it can be found from that view.
        this.recyclerView.setTag(null);
        this.pieChart.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvHighestBurned = (TaurusTextView) bindings[3];
        this.tvHighestBurned.setTag(null);
        this.tvTrainedDayCount = (TaurusTextView) bindings[5];
        this.tvTrainedDayCount.setTag(null);
        this.tvTrainingDay.setTag(null);
        this.numberView3.setTag(null);
        this.numberView4.setTag(null);
        this.numberViewCalorie.setTag(null);
        this.tvTipsTimes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, because 0x4 alone makes the next pass refresh every
                // bound view.
                mDirtyFlags = 0x4L;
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
            // Id 54 routes to setTotalRecord and id 1 to setViewModel; other ids return false and
            // leave the binding unchanged, and a value of the wrong type throws
            // ClassCastException.
            if (54 == variableId) {
                setTotalRecord((com.sysato.taurus.entity.RecordTotalData) variable);
            }
            else if (1 == variableId) {
                setViewModel((com.sysato.taurus.ui.record.fragment.RecordStatisticViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTotalRecord(@Nullable com.sysato.taurus.entity.RecordTotalData TotalRecord) {
        this.mTotalRecord = TotalRecord;
        synchronized(this) {
            // Set after the field write and under the lock, so the pass this bit triggers reads
            // the new record.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        // notifyPropertyChanged(54) informs listeners of this binding; requestRebind schedules
        // executeBindings, and repeated calls before the next frame lead to one pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sysato.taurus.ui.record.fragment.RecordStatisticViewModel viewModel) {
        // No dirty bit and no rebind, so changing the view model alone updates no view.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a setter that runs during this pass sets new bits and
            // gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int totalRecordViewMVisibilityViewGONE = 0;
        int totalRecordViewVisibilityViewVISIBLEViewGONE = 0;
        int totalRecordViewVisibilityViewGONEViewVISIBLE = 0;

        // localize variables for thread safety
        RecordTotalData totalRecord = mTotalRecord;
        java.lang.String totalRecordRegisterTimeStr = null;
        java.lang.String totalRecordHighestBurnedCaloriesStr = null;
        java.lang.String totalRecordTotalEffectiveTrainingDays = null;
        boolean totalRecordCheckCourseRateData = false;
        java.lang.String totalRecordTrainedDayCount = null;
        java.lang.String totalRecordTotalTrainingRepeats = null;
        java.lang.String totalRecordCalorieUsedTip = null;

        if ((dirtyFlags & 0x5L) != 0) {
                    if(totalRecord != null) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
        }
        // With a null record every string stays null and checkCourseRateData stays false.
        if ((dirtyFlags & 0x5L) != 0) {

                if (totalRecord != null) {
                    // read totalRecord.checkCourseRateData()
                    totalRecordCheckCourseRateData = totalRecord.checkCourseRateData();
                    // read totalRecord.calorieUsedTip
                    totalRecordCalorieUsedTip = totalRecord.getCalorieUsedTip();
                    // read totalRecord.registerTimeStr
                    totalRecordRegisterTimeStr = totalRecord.getRegisterTimeStr();
                    // read totalRecord.totalEffectiveTrainingDays
                    totalRecordTotalEffectiveTrainingDays = totalRecord.getTotalEffectiveTrainingDays();
                    // read totalRecord.trainedDayCount
                    totalRecordTrainedDayCount = totalRecord.getTrainedDayCount();
                    // read totalRecord.highestBurnedCaloriesStr
                    totalRecordHighestBurnedCaloriesStr = totalRecord.getHighestBurnedCaloriesStr();
                    // read totalRecord.totalTrainingRepeats
                    totalRecordTotalTrainingRepeats = totalRecord.getTotalTrainingRepeats();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(totalRecordCheckCourseRateData) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // read totalRecord != null ? View.VISIBLE : View.GONE
            totalRecordViewMVisibilityViewGONE = ((totalRecord != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read totalRecord.checkCourseRateData() ? View.VISIBLE : View.GONE
            totalRecordViewVisibilityViewVISIBLEViewGONE = ((totalRecordCheckCourseRateData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read totalRecord.checkCourseRateData() ? View.GONE : View.VISIBLE
            totalRecordViewVisibilityViewGONEViewVISIBLE = ((totalRecordCheckCourseRateData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: for a non-null record whose checkCourseRateData() is true, scrollView,
        // recyclerView and pieChart are shown and tvTrainingDay is hidden. If it returns false,
        // the list and chart go GONE and tvTrainingDay becomes VISIBLE. A null record hides
        // scrollView, which is the root.
        if (((dirtyFlags & 0x5L)) != 0) {
            this.recyclerView.setVisibility(totalRecordViewVisibilityViewVISIBLEViewGONE);
            this.pieChart.setVisibility(totalRecordViewVisibilityViewVISIBLEViewGONE);
            this.scrollView.setVisibility(totalRecordViewMVisibilityViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHighestBurned, totalRecordHighestBurnedCaloriesStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrainedDayCount, totalRecordTrainedDayCount);
            this.tvTrainingDay.setVisibility(totalRecordViewVisibilityViewGONEViewVISIBLE);
            // Texts are paired by position, not by field name: numberView3 takes calorieUsedTip,
            // numberView4 the effective training days, numberViewCalorie the total repeats and
            // tvTipsTimes the register time string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberView3, totalRecordCalorieUsedTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberView4, totalRecordTotalEffectiveTrainingDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberViewCalorie, totalRecordTotalTrainingRepeats);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTipsTimes, totalRecordRegisterTimeStr);
        }
    }

}
