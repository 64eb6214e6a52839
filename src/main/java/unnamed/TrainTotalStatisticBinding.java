/*
 * Declares the view fields and variables for the fragment_train_total_statistic layout, plus the
 * static entry points that create a binding for it. inflate and bind pass the layout id to the
 * data binding library, which builds the concrete subclass, and the cast narrows the result to
 * this type. The subclass constructor passes each view in through the protected constructor.
 * mTotalRecord and mViewModel are filled by the subclass's setters, and the getters return
 * whatever was last set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.RecordTotalData;
import com.sysato.taurus.ui.record.fragment.RecordStatisticViewModel;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.NoneScrollRecycleView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.github.mikephil.charting.charts.PieChart;

public abstract class TrainTotalStatisticBinding extends ViewDataBinding {
    @NonNull
    public final NoneScrollRecycleView recyclerView;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final LinearLayout monthCourseType;
    @NonNull
    public final TaurusTextView tvTrainingDay;
    @NonNull
    public final SysatoNumberView numberView3;
    @NonNull
    public final SysatoNumberView numberView4;
    @NonNull
    public final SysatoNumberView tvSumTrainHour;
    @NonNull
    public final TaurusTextView tvSumTrainHourUnit;
    @NonNull
    public final SysatoNumberView tvSumTrainTime;
    @NonNull
    public final TaurusTextView tvSumTrainTimeUnit;
    @NonNull
    public final SysatoNumberView numberViewCalorie;
    @NonNull
    public final TaurusTextView tvTipsConsume;
    @NonNull
    public final TaurusTextView tvTipsTrainDay;
    @NonNull
    public final TaurusTextView tvTipsTrainTime;
    @NonNull
    public final TaurusTextView tvTipsTimes;
    @NonNull
    public final TaurusTextView tvTipsTimesSum;
    /**
     * Hold the last values passed to setTotalRecord and setViewModel; both are null until set.
     */
    protected RecordTotalData mTotalRecord;
    protected RecordStatisticViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. Every view argument
     * is stored unchanged, so the caller decides which slot feeds which field.
     */
    protected TrainTotalStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NoneScrollRecycleView recyclerView
        , PieChart pieChart
        , LinearLayout monthCourseType
        , TaurusTextView tvTrainingDay
        , SysatoNumberView numberView3
        , SysatoNumberView numberView4
        , SysatoNumberView tvSumTrainHour
        , TaurusTextView tvSumTrainHourUnit
        , SysatoNumberView tvSumTrainTime
        , TaurusTextView tvSumTrainTimeUnit
        , SysatoNumberView numberViewCalorie
        , TaurusTextView tvTipsConsume
        , TaurusTextView tvTipsTrainDay
        , TaurusTextView tvTipsTrainTime
        , TaurusTextView tvTipsTimes
        , TaurusTextView tvTipsTimesSum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.pieChart = pieChart;
        this.monthCourseType = monthCourseType;
        this.tvTrainingDay = tvTrainingDay;
        this.numberView3 = numberView3;
        this.numberView4 = numberView4;
        this.tvSumTrainHour = tvSumTrainHour;
        this.tvSumTrainHourUnit = tvSumTrainHourUnit;
        this.tvSumTrainTime = tvSumTrainTime;
        this.tvSumTrainTimeUnit = tvSumTrainTimeUnit;
        this.numberViewCalorie = numberViewCalorie;
        this.tvTipsConsume = tvTipsConsume;
        this.tvTipsTrainDay = tvTipsTrainDay;
        this.tvTipsTrainTime = tvTipsTrainTime;
        this.tvTipsTimes = tvTipsTimes;
        this.tvTipsTimesSum = tvTipsTimesSum;
    }

    /**
     * Implemented by the subclass, which decides whether a new record schedules a rebind.
     */
    public abstract void setTotalRecord(@Nullable RecordTotalData TotalRecord);
    @Nullable
    public RecordTotalData getTotalRecord() {
        return mTotalRecord;
    }
    public abstract void setViewModel(@Nullable RecordStatisticViewModel ViewModel);
    @Nullable
    public RecordStatisticViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the app-wide default DataBindingComponent; root may be null, and attachToRoot has its
     * usual LayoutInflater meaning.
     */
    @NonNull
    public static TrainTotalStatisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrainTotalStatisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the layout resource maps to a subclass of this type;
        // inflateInternal looks that mapping up by the layout id.
        return (TrainTotalStatisticBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_train_total_statistic, root, attachToRoot, component);
    }
    @NonNull
    public static TrainTotalStatisticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrainTotalStatisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument form with no parent and no attaching, so no parent layout
        // params are applied.
        return (TrainTotalStatisticBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_train_total_statistic, null, false, component);
    }
    /**
     * The view must be the root of fragment_train_total_statistic, because the binding class is
     * looked up by that layout id.
     */
    public static TrainTotalStatisticBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TrainTotalStatisticBinding bind(@NonNull View view, @Nullable Object component) {
        return (TrainTotalStatisticBinding)bind(component, view, R.layout.fragment_train_total_statistic);
    }
}
