/*
 * Declares the typed views and the ResultExplosive variable for the item_workout_result_explosive
 * layout, plus the factories that inflate or attach it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id and casts the result. When no
 * component is given, they fill in DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.challenge.PowerLineView;
import com.sysato.taurus.ui.workout.result.entity.ResultExplosive;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ResultExplosiveBinding extends ViewDataBinding {
    public final PowerLineView lineChart;
    // views
    public final TaurusTextView explosiveClickView;
    public final TaurusTextView explosiveTagView;
    public final TaurusTextView performanceView;


    // variables
    protected ResultExplosive explosive;

    /**
     * Stores the chart and the three text views in parameter order.
     */
    protected ResultExplosiveBinding(Object bindingComponent, View root, int localFieldCount, PowerLineView lineChart, TaurusTextView explosiveClickView, TaurusTextView explosiveTagView, TaurusTextView performanceView) {
        super(bindingComponent, root, localFieldCount);
        this.lineChart = lineChart;
        this.explosiveClickView = explosiveClickView;
        this.explosiveTagView = explosiveTagView;
        this.performanceView = performanceView;
    }
    public abstract void setResultExplosive(ResultExplosive resultExplosive);

    public ResultExplosive getResultExplosive() {
        return explosive;
    }


    /**
     * attachToRoot decides whether the new view is added to root; the default binding component is
     * used.
     */
    public static ResultExplosiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultExplosiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ResultExplosiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_explosive, root, attachToRoot, component);
    }

    public static ResultExplosiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultExplosiveBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent with false leaves the inflated root detached.
        return (ResultExplosiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_explosive, null, false, component);
    }


    public static ResultExplosiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultExplosiveBinding bind(View view, Object component) {
        // Passes this layout's id so the cast result is the binding built for it.
        return (ResultExplosiveBinding)bind(component, view, R.layout.item_workout_result_explosive);
    }
}
