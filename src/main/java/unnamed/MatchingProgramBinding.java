/*
 * Declares the matching-program screen binding: buttons, an error panel, a RecyclerView for the
 * program list, text views and the root ConstraintLayout. It also holds a BaseViewModel slot. The
 * static inflate and bind helpers resolve activity_matching_program, and the short overloads pass
 * the default component to the deprecated ones. Subclasses locate the views and pass them to the
 * constructor in its parameter order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_login.R;

public abstract class MatchingProgramBinding extends ViewDataBinding {

    // views
    public final TaurusButton btnJoin;
    public final TaurusButton btnRetry;
    public final ImageView imgError;
    public final RelativeLayout layoutBtn;
    public final LinearLayout layoutError;
    public final ConstraintLayout layoutRoot;
    public final RecyclerView listProgram;
    public final TaurusTextView tvLater;
    public final TaurusTextView tvMsgTips;
    public final TaurusTextView tvTips;
    public final TaurusTextView tvTitle;
    // variables
    protected BaseViewModel viewModel;

    /**
     * Stores each view as given, so a subclass must keep exactly this parameter order. The field
     * count goes to the parent.
     */
    protected MatchingProgramBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TaurusButton btnJoin
        , TaurusButton btnRetry
        , ImageView imgError
        , RelativeLayout layoutBtn
        , LinearLayout layoutError
        , ConstraintLayout layoutRoot
        , RecyclerView listProgram
        , TaurusTextView tvLater
        , TaurusTextView tvMsgTips
        , TaurusTextView tvTips
        , TaurusTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnJoin = btnJoin;
        this.btnRetry = btnRetry;
        this.imgError = imgError;
        this.layoutBtn = layoutBtn;
        this.layoutError = layoutError;
        this.layoutRoot = layoutRoot;
        this.listProgram = listProgram;
        this.tvLater = tvLater;
        this.tvMsgTips = tvMsgTips;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    /**
     * Each subclass chooses whether storing a view model triggers a rebind.
     */
    public abstract void setViewModel(BaseViewModel viewModel);

    /**
     * Returns the last stored view model, or null if none was set.
     */
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates with the default component; attachToRoot decides whether the root is added to the
     * parent.
     */
    public static MatchingProgramBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchingProgramBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on this layout id producing a matching-program binding.
        return (MatchingProgramBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_matching_program, root, attachToRoot, component);
    }

    /**
     * No parent and not attached, so the caller adds the root view.
     */
    public static MatchingProgramBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchingProgramBinding inflate(LayoutInflater inflater, Object component) {
        return (MatchingProgramBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_matching_program, null, false, component);
    }

    /**
     * Binds views that were inflated elsewhere.
     */
    public static MatchingProgramBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchingProgramBinding bind(View view, Object component) {
        // The library uses the layout id to pick the binding class for the view.
        return (MatchingProgramBinding) bind(component, view, R.layout.activity_matching_program);
    }
}
