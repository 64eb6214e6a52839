/*
 * Gives typed access to six views of the dialog_hrm_controller layout: a title, two text views, a
 * circular progress bar, a RecyclerView and a ConstraintLayout Group. It also provides static
 * inflate and bind factories for that layout. The non-deprecated overloads only add
 * DataBindingUtil's default component and forward to the deprecated ones. Those call
 * ViewDataBinding to inflate or bind, then cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogHrmControllerBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group applies a visibility change to every view it references at once.
     */
    public final Group loadingGroup;
    public final ProgressBar progressCircular;
    public final RecyclerView recyclerView;
    public final CommonBottomDialogTitle titleView;
    public final TaurusTextView tvHrmTip;
    public final TaurusTextView tvNotFoundTips;

    /**
     * The argument order is fixed and must match the casts in the subclass constructor. The two
     * text-view arguments share a type, so swapping them would still compile but bind the wrong
     * views.
     */
    protected DialogHrmControllerBinding(Object localFieldCount, View view, int i, Group loadingGroup, ProgressBar progressCircular, RecyclerView recyclerView, CommonBottomDialogTitle titleView, TaurusTextView tvHrmTip, TaurusTextView tvNotFoundTips) {
        super(localFieldCount, view, i);
        this.loadingGroup = loadingGroup;
        this.progressCircular = progressCircular;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.tvHrmTip = tvHrmTip;
        this.tvNotFoundTips = tvNotFoundTips;
    }

    public static DialogHrmControllerBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHrmControllerBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent, Object component) {
        // When attachToParent is true, the root is added to group immediately. When false, group
        // only supplies layout parameters.
        return (DialogHrmControllerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hrm_controller, group, attachToParent, component);
    }

    public static DialogHrmControllerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHrmControllerBinding inflate(LayoutInflater inflater, Object component) {
        return (DialogHrmControllerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hrm_controller, null, false, component);
    }

    public static DialogHrmControllerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHrmControllerBinding bind(View view, Object component) {
        return (DialogHrmControllerBinding) bind(component, view, R.layout.dialog_hrm_controller);
    }
}
