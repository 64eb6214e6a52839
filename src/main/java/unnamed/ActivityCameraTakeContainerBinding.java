/*
 * Gives typed access to the camera capture container layout. It holds two included sub-bindings,
 * one for the take screen and one for its preview, plus a slot for a camera view model. Static
 * inflate and bind entry points build an instance from the layout resource, and the concrete
 * subclass supplies setViewModel and the rebinding work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.camera.CameraViewModel;

public abstract class ActivityCameraTakeContainerBinding extends ViewDataBinding {
    @NonNull
    public final CameraTakePreviewBinding cameraPreviewLayout;
    @NonNull
    public final CameraTakeBinding takeCameraLayout;

    /**
     * Holds the last view model given to setViewModel. It stays null until one is set, and
     * getViewModel returns it as is.
     */
    protected CameraViewModel mViewModel;

    /**
     * Each included binding is stored and then registered through setContainedBinding, which links
     * it to this binding as its container. The local field count is passed straight through to the
     * superclass.
     */
    protected ActivityCameraTakeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraTakePreviewBinding cameraPreviewLayout, CameraTakeBinding takeCameraLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPreviewLayout = cameraPreviewLayout;
        setContainedBinding(this.cameraPreviewLayout);
        this.takeCameraLayout = takeCameraLayout;
        setContainedBinding(this.takeCameraLayout);
    }

    public abstract void setViewModel(@Nullable CameraViewModel viewModel);

    @Nullable
    public CameraViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCameraTakeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default binding component and keeps the
        // caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraTakeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_take_container, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCameraTakeContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraTakeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_take_container, null, false, component);
    }

    public static ActivityCameraTakeContainerBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraTakeContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the camera container layout id to the superclass bind and casts the result to
        // this type.
        return (ActivityCameraTakeContainerBinding) bind(component, view, R.layout.activity_camera_take_container);
    }
}
