/*
 * Abstract binding for fragment_share_card that exposes no views, only the WorkoutResultViewModel
 * held for its subclass. The static inflate() and bind() methods pass the layout id to the data
 * binding library, which builds the concrete subclass. Overloads without a component fall back to
 * DataBindingUtil's default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public abstract class ShareCardBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel(); getViewModel() returns null until then.
     */
    protected WorkoutResultViewModel mViewModel;

    protected ShareCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(WorkoutResultViewModel viewModel);

    public WorkoutResultViewModel getViewModel() {
        return mViewModel;
    }

    public static ShareCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ShareCardBinding>inflateInternal(inflater, R.layout.fragment_share_card, root, attachToRoot, component);
    }

    public static ShareCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareCardBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ShareCardBinding>inflateInternal(inflater, R.layout.fragment_share_card, null, false, component);
    }

    public static ShareCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareCardBinding bind(View view, Object component) {
        // Attaches a binding to a view already inflated from fragment_share_card; the layout id
        // selects the binding class.
        return (ShareCardBinding)bind(component, view, R.layout.fragment_share_card);
    }
}
