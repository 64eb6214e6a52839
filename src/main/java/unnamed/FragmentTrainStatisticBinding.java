/*
 * Holds typed references to the views of the fragment_train_statistic layout and stores its two
 * bound variables, a RecordGraphEntity and a RecordStatisticViewModel. A concrete subclass locates
 * the views, hands them to the constructor and implements the two setters; this class only keeps
 * them. Callers get instances through the static inflate and bind methods, which look the layout
 * up by R.layout.fragment_train_statistic and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.record.RecordGraphContainer;
import com.sysato.taurus.ui.record.RecordGraphEntity;
import com.sysato.taurus.ui.record.fragment.RecordStatisticViewModel;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.NoneScrollRecycleView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.github.mikephil.charting.charts.PieChart;

/**
 * The class is abstract so that view references and variable storage live here and the rebinding
 * logic lives in a subclass. Every view field is final and is assigned once, in the constructor.
 */
public abstract class FragmentTrainStatisticBinding extends ViewDataBinding {
  public final LinearLayout detailLayout;

  public final View divider;

  public final TaurusTextView durationText;

  public final RecordGraphContainer recordRecyclerViewTime;

  public final RelativeLayout headerLayout;

  public final NoneScrollRecycleView recordList;

  public final SysatoNumberView totalCount;

  public final SysatoNumberView totalDuration;

  public final TaurusTextView titleText;

  public final ConstraintLayout topLayout;

  public final NestedScrollView scrollView;

  public final SysatoNumberView averageTime;

  public final TaurusTextView unitText;

  public final TaurusTextView caloriesText;

  public final SysatoNumberView averageCount;

  public final TaurusTextView emptyText;

  public final PieChart pieChart;

  public final LinearLayout legendLayout;

  public final LinearLayout summaryLayout;

  public final SysatoNumberView summaryNumber;

  public final TaurusTextView summaryText;

  /**
   * Holds the last graph entity passed to setRecordGraphEntity and returned by its getter; only
   * the setter path writes it, so it is null until that runs.
   */
  protected RecordGraphEntity mRecordGraphEntity;

  /**
   * Holds the last view model passed to setViewModel; it is null until one is set, so anything
   * that reads it must handle null.
   */
  protected RecordStatisticViewModel mViewModel;

  /**
   * Receives views already located by a subclass and copies each into its field. _localFieldCount
   * tells the base class how many observables the subclass tracks. The parameter order differs
   * from the field order, so arguments must follow exactly this parameter order or views end up in
   * the wrong fields.
   */
  protected FragmentTrainStatisticBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TaurusTextView caloriesText, TaurusTextView durationText,
      TaurusTextView emptyText, NoneScrollRecycleView recordList, PieChart pieChart,
      LinearLayout detailLayout, TaurusTextView titleText, ConstraintLayout topLayout,
      LinearLayout legendLayout, RecordGraphContainer recordRecyclerViewTime, NestedScrollView scrollView,
      View divider, RelativeLayout headerLayout, LinearLayout summaryLayout,
      SysatoNumberView averageCount, SysatoNumberView averageTime, SysatoNumberView totalCount,
      SysatoNumberView totalDuration, TaurusTextView unitText, SysatoNumberView summaryNumber,
      TaurusTextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailLayout = detailLayout;
    this.divider = divider;
    this.durationText = durationText;
    this.recordRecyclerViewTime = recordRecyclerViewTime;
    this.headerLayout = headerLayout;
    this.recordList = recordList;
    this.totalCount = totalCount;
    this.totalDuration = totalDuration;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.scrollView = scrollView;
    this.averageTime = averageTime;
    this.unitText = unitText;
    this.caloriesText = caloriesText;
    this.averageCount = averageCount;
    this.emptyText = emptyText;
    this.pieChart = pieChart;
    this.legendLayout = legendLayout;
    this.summaryLayout = summaryLayout;
    this.summaryNumber = summaryNumber;
    this.summaryText = summaryText;
  }

  /**
   * The subclass implements this setter; the views reflect the new entity only after the rebind it
   * schedules.
   */
  public abstract void setRecordGraphEntity(RecordGraphEntity recordGraphEntity);

  public RecordGraphEntity getRecordGraphEntity() {
    return mRecordGraphEntity;
  }

  /**
   * The subclass implements this setter as well; views tied to the view model refresh on a later
   * pass, not inside this call.
   */
  public abstract void setViewModel(RecordStatisticViewModel viewModel);

  public RecordStatisticViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  public static FragmentTrainStatisticBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload that takes a parent ends here, passing the component straight through
   * to inflateInternal.
   */
  @Deprecated
  public static FragmentTrainStatisticBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentTrainStatisticBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_train_statistic, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is attached
   * elsewhere.
   */
  public static FragmentTrainStatisticBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attachToRoot, so the returned root is always detached.
   */
  @Deprecated
  public static FragmentTrainStatisticBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentTrainStatisticBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_train_statistic, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentTrainStatisticBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base class which layout the view came from, and so which binding type
   * to create; the cast assumes that type is this class.
   */
  @Deprecated
  public static FragmentTrainStatisticBinding bind(View view, Object component) {
    return (FragmentTrainStatisticBinding)bind(component, view, R.layout.fragment_train_statistic);
  }
}
