/*
 * Declares the typed views and the AppraisalViewModel variable for the item_workout_result_evalute
 * layout, plus factory methods that create or attach the binding. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with that layout id and casts the result. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The subclass provides
 * the views through the constructor and implements setResultAppraisal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.view.EvaluationStarView;
import com.sysato.taurus.ui.workout.result.entity.AppraisalViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ResultAppraisalBinding extends ViewDataBinding {
    /**
     * The star view, icon and container are exposed to callers alongside the three text views;
     * none of these fields change after construction.
     */
    public final EvaluationStarView evaluationView;
    public final ImageView appraisalIcon;
    public final LinearLayout appraisalContainer;
    // views
    public final TaurusTextView emojiNameView;
    public final TaurusTextView rateTitleView;
    public final TaurusTextView tellUsMoreView;


    // variables
    protected AppraisalViewModel appraisal;

    /**
     * Stores the six views in parameter order; the subclass decides which found view fills each
     * one.
     */
    protected ResultAppraisalBinding(Object bindingComponent, View root, int localFieldCount, EvaluationStarView evaluationView, ImageView appraisalIcon, LinearLayout appraisalContainer, TaurusTextView emojiNameView, TaurusTextView rateTitleView, TaurusTextView tellUsMoreView) {
        super(bindingComponent, root, localFieldCount);
        this.evaluationView = evaluationView;
        this.appraisalIcon = appraisalIcon;
        this.appraisalContainer = appraisalContainer;
        this.emojiNameView = emojiNameView;
        this.rateTitleView = rateTitleView;
        this.tellUsMoreView = tellUsMoreView;
    }
    public abstract void setResultAppraisal(AppraisalViewModel resultAppraisal);

    public AppraisalViewModel getResultAppraisal() {
        return appraisal;
    }


    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    public static ResultAppraisalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultAppraisalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ResultAppraisalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_evalute, root, attachToRoot, component);
    }

    public static ResultAppraisalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultAppraisalBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent with false leaves the inflated root detached.
        return (ResultAppraisalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_evalute, null, false, component);
    }


    public static ResultAppraisalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultAppraisalBinding bind(View view, Object component) {
        // Passes this layout's id so the cast result is the binding built for it.
        return (ResultAppraisalBinding)bind(component, view, R.layout.item_workout_result_evalute);
    }
}
