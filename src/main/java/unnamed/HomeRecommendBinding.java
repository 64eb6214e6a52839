/*
 * Abstract binding for the main_home_recommend_view layout, exposing its RecyclerView and a
 * protected homeRecommend variable that a subclass binds. Every static inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a
 * component fill in DataBindingUtil's default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeRecommend;

public abstract class HomeRecommendBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    /**
     * Protected so the subclass can read it in its rebind pass; the subclass's setter writes it.
     */
    protected HomeRecommend homeRecommend;

    protected HomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }


    public static HomeRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return (HomeRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_home_recommend_view, root, attachToRoot, bindingComponent);
    }
    public static HomeRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeRecommendBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent given, the view is inflated without layout params from a container.
        return (HomeRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_home_recommend_view, null, false, bindingComponent);
    }
    @Deprecated
    public static HomeRecommendBinding bind(View root, Object bindingComponent) {
        // Wraps a view that is already inflated; the cast assumes that view came from
        // main_home_recommend_view.
        return (HomeRecommendBinding)bind(bindingComponent, root, R.layout.main_home_recommend_view);
    }
    public static HomeRecommendBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public HomeRecommend getHomeRecommend() {
        // Returns whatever the setter last stored, or null before any call.
        return homeRecommend;
    }

    public abstract void setHomeRecommend(HomeRecommend HomeRecommend);
}
