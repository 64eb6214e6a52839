/*
 * Binds a RecordGraphEntity onto the record statistics views. The constructor collects the
 * layout's views into 21 slots and hands them to the superclass. setRecordGraphEntity stores the
 * entity, marks it dirty and schedules a rebind. executeBindings then reads the entity's strings
 * and flags and writes them into view texts and visibilities. Pending work lives in the
 * mDirtyFlags bit set, guarded by synchronized(this), so setters on any thread and the bind pass
 * agree. Bit 0x1 means the entity changed and 0x4 means everything must be rebound. setViewModel
 * stores the view model without marking anything dirty, so only the entity drives what is shown.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.record.RecordGraphEntity;
import com.sysato.taurus.ui.record.fragment.RecordStatisticViewModel;

import kotlin.Pair;

public class FragmentTrainStatisticBindingImpl extends FragmentTrainStatisticBinding {

    /**
     * No included layouts, so mapBindings only has to place plain views into slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression get fixed slots 11 to 20, after the
        // tagged views in slots 0 to 10, so the casts in the private constructor can find them by
        // index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_btn_bg, 11);
        sViewsWithIds.put(R.id.record_switch_bg, 12);
        sViewsWithIds.put(R.id.duration_txt, 13);
        sViewsWithIds.put(R.id.consume_txt, 14);
        sViewsWithIds.put(R.id.record_bg, 15);
        sViewsWithIds.put(R.id.record_recycler_view_time, 16);
        sViewsWithIds.put(R.id.top_record_bg, 17);
        sViewsWithIds.put(R.id.record_day_tip_bg, 18);
        sViewsWithIds.put(R.id.month_course_type, 19);
        sViewsWithIds.put(R.id.current_course_rate_title, 20);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentTrainStatisticBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: slots 0 to 10 for views tagged in the layout plus the ten id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentTrainStatisticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass constructor's parameter order; a wrong
        // index gives a ClassCastException or puts a view into the wrong field.
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[14]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[20]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[13]
            , (com.sysato.taurus_common.widget.NoneScrollRecycleView) bindings[10]
            , (com.github.mikephil.charting.charts.PieChart) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (com.sysato.taurus.ui.record.RecordGraphContainer) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[5]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[7]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[6]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[4]
            );
        // Clears the binding tags the layout put on these views so getTag no longer returns them,
        // while setRootTag stores this binding on the root so it can be found from that view
        // later.
        this.recordList.setTag(null);
        this.pieChart.setTag(null);
        this.summaryText.setTag(null);
        this.scrollView.setTag(null);
        this.totalCount.setTag(null);
        this.averageTime.setTag(null);
        this.averageCount.setTag(null);
        this.emptyText.setTag(null);
        this.unitText.setTag(null);
        this.totalDuration.setTag(null);
        this.summaryNumber.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views are filled on a coming frame even if no entity
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone already makes executeBindings
                // refresh every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 30 and 1 are accepted; any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
            if (30 == variableId) {
                setRecordGraphEntity((com.sysato.taurus.ui.record.RecordGraphEntity) variable);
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
    public void setRecordGraphEntity(@Nullable com.sysato.taurus.ui.record.RecordGraphEntity RecordGraphEntity) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers sees
        // the new entity.
        this.mRecordGraphEntity = RecordGraphEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 30 changed, then schedules a rebind;
        // several calls before the next frame are handled by a single executeBindings pass.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.sysato.taurus.ui.record.fragment.RecordStatisticViewModel viewModel) {
        // Only stores the reference: no dirty bit and no rebind, so setting the view model alone
        // never updates any view.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits inside the lock, so a setter that runs during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // localize variables for thread safety
        RecordGraphEntity recordGraphEntity = mRecordGraphEntity;
        java.lang.String recordGraphEntityTrainingRepeats = null;
        java.lang.String recordGraphEntityDaysStr = null;
        java.lang.String recordGraphEntityCalorieUsedTip = null;
        boolean recordGraphEntityCheckCourseRateData = false;
        java.lang.String recordGraphEntityRecordTimeSecond = null;
        boolean recordGraphEntityMoreHour = false;
        boolean recordGraphEntityShowMillis = false;
        java.lang.String recordGraphEntityRecordTimeFirst = null;
        int recordGraphEntityCheckCourseRateDataViewVISIBLEViewGONE = 0;
        int recordGraphEntityCheckCourseRateDataViewGONEViewVISIBLE = 0;
        int recordGraphEntityViewVISIBLEViewGONE = 0;
        int recordGraphEntityMoreHourViewVISIBLEViewGONE = 0;
        int recordGraphEntityShowMillisViewVISIBLEViewGONE = 0;

        // Runs only when the entity changed (0x1) or everything was invalidated (0x4); with a null
        // entity the locals keep their defaults, so all strings are null and all flags false.
        if ((dirtyFlags & 0x5L) != 0) {
            Pair<String, String> recordGraphEntityRecordTime = null;
            if (recordGraphEntity != null) {
                // read recordGraphEntity.daysStr
                recordGraphEntityDaysStr = recordGraphEntity.getDaysStr();
                // read recordGraphEntity.checkCourseRateData()
                recordGraphEntityCheckCourseRateData = recordGraphEntity.checkCourseRateData();
                // read recordGraphEntity.recordTime
                recordGraphEntityRecordTime = recordGraphEntity.getRecordTime();
                // read recordGraphEntity.calorieUsedTip
                recordGraphEntityCalorieUsedTip = recordGraphEntity.getCalorieUsedTip();
                // read recordGraphEntity.moreHour
                recordGraphEntityMoreHour = recordGraphEntity.isMoreHour();
                // read recordGraphEntity.trainingRepeats
                recordGraphEntityTrainingRepeats = recordGraphEntity.getTrainingRepeats();
                // read recordGraphEntity.showMillis
                recordGraphEntityShowMillis = recordGraphEntity.isShowMillis();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(recordGraphEntityCheckCourseRateData) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(recordGraphEntityMoreHour) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(recordGraphEntityShowMillis) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            if((dirtyFlags & 0x5L) != 0) {
                if(recordGraphEntity != null) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read recordGraphEntity.checkCourseRateData() ? View.VISIBLE : View.GONE
            recordGraphEntityCheckCourseRateDataViewVISIBLEViewGONE = ((recordGraphEntityCheckCourseRateData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read recordGraphEntity.checkCourseRateData() ? View.GONE : View.VISIBLE
            recordGraphEntityCheckCourseRateDataViewGONEViewVISIBLE = ((recordGraphEntityCheckCourseRateData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read recordGraphEntity.moreHour ? View.VISIBLE : View.GONE
            recordGraphEntityMoreHourViewVISIBLEViewGONE = ((recordGraphEntityMoreHour) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read recordGraphEntity.showMillis ? View.VISIBLE : View.GONE
            recordGraphEntityShowMillisViewVISIBLEViewGONE = ((recordGraphEntityShowMillis) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read recordGraphEntity != null ? View.VISIBLE : View.GONE
            recordGraphEntityViewVISIBLEViewGONE = ((recordGraphEntity != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // recordTime is a pair split across two views: first goes to emptyText and second goes
            // to timeSecondView, and a null pair leaves both texts null.
            if (recordGraphEntityRecordTime != null) {
                // read recordGraphEntity.recordTime.second
                recordGraphEntityRecordTimeSecond = recordGraphEntityRecordTime.getSecond();
                // read recordGraphEntity.recordTime.first
                recordGraphEntityRecordTimeFirst = recordGraphEntityRecordTime.getFirst();
            }
        }
        // Example: an entity whose checkCourseRateData() is true, moreHour false and showMillis
        // true shows recordList and pieChart, hides summaryText, hides emptyText and unitText, and
        // shows millisView; a null entity hides scrollView, which is the root view.
        if (((dirtyFlags & 0x5L)) != 0) {
            this.recordList.setVisibility(recordGraphEntityCheckCourseRateDataViewVISIBLEViewGONE);
            this.pieChart.setVisibility(recordGraphEntityCheckCourseRateDataViewVISIBLEViewGONE);
            // summaryText always takes the opposite visibility of the list and chart, so exactly
            // one of the two presentations is visible.
            this.summaryText.setVisibility(recordGraphEntityCheckCourseRateDataViewGONEViewVISIBLE);
            this.scrollView.setVisibility(recordGraphEntityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCount, recordGraphEntityCalorieUsedTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averageTime, recordGraphEntityTrainingRepeats);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averageCount, recordGraphEntityDaysStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, recordGraphEntityRecordTimeFirst);
            // emptyText and unitText appear and disappear together, both driven by moreHour.
            this.emptyText.setVisibility(recordGraphEntityMoreHourViewVISIBLEViewGONE);
            this.unitText.setVisibility(recordGraphEntityMoreHourViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalDuration, recordGraphEntityRecordTimeSecond);
            this.summaryNumber.setVisibility(recordGraphEntityShowMillisViewVISIBLEViewGONE);
        }
    }

}
