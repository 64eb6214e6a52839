/*
 * Abstract binding for the main_home_trending_view layout, exposing a HomeCardTitleView, a
 * RecyclerView and a protected homeTrending variable. A subclass supplies the setter and the
 * rebind logic. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal
 * or bind with this layout id. The default component comes from DataBindingUtil when none is
 * passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeTrending;
import com.sysato.taurus_main.widget.HomeCardTitleView;

public abstract class HomeTrendingBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view the subclass maps for it.
     */
    public final HomeCardTitleView titleView;
    public final RecyclerView recyclerView;
    /**
     * Written by the subclass's setter and read in its rebind pass.
     */
    protected HomeTrending homeTrending;

    protected HomeTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HomeCardTitleView titleView
        , RecyclerView recyclerView
    ) {
        // _localFieldCount tells the base class how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }


    public static HomeTrendingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Shortcut that supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeTrendingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is false, root only provides layout params and the new view is not
        // added to it.
        return (HomeTrendingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_home_trending_view, root, attachToRoot, bindingComponent);
    }
    public static HomeTrendingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeTrendingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent, so no container layout params are applied.
        return (HomeTrendingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_home_trending_view, null, false, bindingComponent);
    }
    @Deprecated
    public static HomeTrendingBinding bind(View root, Object bindingComponent) {
        // Wraps an already inflated view; the cast assumes it came from main_home_trending_view.
        return (HomeTrendingBinding)bind(bindingComponent, root, R.layout.main_home_trending_view);
    }
    public static HomeTrendingBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public HomeTrending getHomeTrending() {
        // Null until the setter is first called.
        return homeTrending;
    }

    public abstract void setHomeTrending(HomeTrending HomeTrending);
}
