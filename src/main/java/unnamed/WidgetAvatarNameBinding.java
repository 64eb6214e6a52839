/*
 * Binding of widget_avatar_name, a <merge> layout inflated into AvatarNameWidget: the avatar and two text lines.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * This is the abstract half, and the generated Impl supplies the instance. The three fields are
 * the layout's views, looked up by id once at bind time.
 */
public abstract class WidgetAvatarNameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TaurusTextView nameText;
    @NonNull
    public final TaurusTextView subText;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
     */
    protected WidgetAvatarNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, TaurusTextView nameText, TaurusTextView subText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.subText = subText;
    }

    /**
     * widget_avatar_name is a merge layout, so the inflating inflate overloads need a non-null
     * root with attachToRoot true for the views to have a parent.
     */
    @NonNull
    public static WidgetAvatarNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, the same one the deprecated overload
        // takes explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetAvatarNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding registered for its id; the
        // cast holds because that binding is this class's Impl.
        return (WidgetAvatarNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_avatar_name, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetAvatarNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetAvatarNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload passes no root and attachToRoot false.
        return (WidgetAvatarNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_avatar_name, null, false, component);
    }

    /**
     * Binds views already inflated from this layout, again using the default component.
     */
    public static WidgetAvatarNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetAvatarNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The static bind looks up the binding class registered for the layout id and builds it
        // over the given view.
        return (WidgetAvatarNameBinding) bind(component, view, R.layout.widget_avatar_name);
    }
}
