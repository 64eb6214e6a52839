/*
 * Abstract binding for the main_home_what_is_new_view layout, exposing its RecyclerView and a
 * protected homeWhatIsNew variable that a subclass binds. All static inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or bind with this layout id. Those without a
 * component use DataBindingUtil's default.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeWhatIsNew;

public abstract class HomeWhatIsNewBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    /**
     * Written by the subclass's setter and read during its rebind.
     */
    protected HomeWhatIsNew homeWhatIsNew;

    protected HomeWhatIsNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        // _localFieldCount sizes the base class's record of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }


    public static HomeWhatIsNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeWhatIsNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the view is not
        // attached.
        return (HomeWhatIsNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_home_what_is_new_view, root, attachToRoot, bindingComponent);
    }
    public static HomeWhatIsNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeWhatIsNewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so no container layout params are applied.
        return (HomeWhatIsNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_home_what_is_new_view, null, false, bindingComponent);
    }
    @Deprecated
    public static HomeWhatIsNewBinding bind(View root, Object bindingComponent) {
        // Wraps an already inflated view; the cast assumes main_home_what_is_new_view produced it.
        return (HomeWhatIsNewBinding)bind(bindingComponent, root, R.layout.main_home_what_is_new_view);
    }
    public static HomeWhatIsNewBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public HomeWhatIsNew getHomeWhatIsNew() {
        // Returns the last value given to the setter, or null.
        return homeWhatIsNew;
    }

    public abstract void setHomeWhatIsNew(HomeWhatIsNew HomeWhatIsNew);
}
