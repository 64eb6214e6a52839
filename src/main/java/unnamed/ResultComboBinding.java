/*
 * Declares the typed views and the ResultCombo variable for the item_workout_result_combo layout,
 * plus the factory methods that create or attach a binding. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with that layout id and casts the result. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). The subclass
 * supplies the views through the constructor and implements setResultCombo.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.ResultCombo;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ResultComboBinding extends ViewDataBinding {
    public final TaurusTextView tvCombo;
    // views
    public final SysatoNumberView goodComboView;
    public final TaurusTextView goodTipView;
    public final SysatoNumberView perfectComboView;
    public final TaurusTextView perfectTipView;


    // variables
    protected ResultCombo resultCombo;

    /**
     * Stores the views in the order given; localFieldCount goes to the superclass unchanged.
     */
    protected ResultComboBinding(Object bindingComponent, View root, int localFieldCount, TaurusTextView tvCombo, SysatoNumberView goodComboView, TaurusTextView goodTipView, SysatoNumberView perfectComboView, TaurusTextView perfectTipView) {
        super(bindingComponent, root, localFieldCount);
        this.tvCombo = tvCombo;
        this.goodComboView = goodComboView;
        this.goodTipView = goodTipView;
        this.perfectComboView = perfectComboView;
        this.perfectTipView = perfectTipView;
    }
    public abstract void setResultCombo(ResultCombo resultCombo);

    public ResultCombo getResultCombo() {
        return resultCombo;
    }


    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    public static ResultComboBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultComboBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ResultComboBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_combo, root, attachToRoot, component);
    }

    public static ResultComboBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultComboBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent with false leaves the inflated root detached, and it takes no
        // layout params from a parent.
        return (ResultComboBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_combo, null, false, component);
    }


    public static ResultComboBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultComboBinding bind(View view, Object component) {
        // Passes this layout's id so the binding built for the view is the one for this layout.
        return (ResultComboBinding)bind(component, view, R.layout.item_workout_result_combo);
    }
}
