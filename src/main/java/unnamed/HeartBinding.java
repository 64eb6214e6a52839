/*
 * Exposes the single animation view of layout_heart and the factory methods that create or attach
 * its binding. The inflate overloads all end in ViewDataBinding.inflateInternal with layout_heart,
 * filling in DataBindingUtil's default component when none is given. bind wraps a view that is
 * already inflated. The concrete subclass passes the animation view through the protected
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.R;

public abstract class HeartBinding extends ViewDataBinding {



    /**
     * Set once by the constructor; it is the only view handle this layout offers.
     */
    public final SafeLottieAnimationView animationView;






    protected HeartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SafeLottieAnimationView animationView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
    }
    @NonNull
    public static HeartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the caller must add the returned root
        // to a container.
        return (HeartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_heart, null, false, bindingComponent);
    }
    @NonNull
    public static HeartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HeartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_heart, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static HeartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static HeartBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from layout_heart.
        return (HeartBinding)bind(bindingComponent, view, R.layout.layout_heart);
    }
}
