/*
 * Concrete binding for the camera container. It maps the root ConstraintLayout and the two
 * included layouts and tracks changes in a bit mask. On each binding pass it hands the current
 * camera view model to both included bindings, then makes them run their own pass. setViewModel
 * and invalidateAll mark the mask and request a rebind, and executeBindings consumes it. Changes
 * reported by either included binding reach their own bits through onFieldChange.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.camera.CameraViewModel;

public class ActivityCameraTakeContainerBindingImpl extends ActivityCameraTakeContainerBinding  {

    /**
     * Declares the two includes under root index 0, placed at binding slots 1 and 2. Slot 0 is the
     * root, so mapBindings is asked for 3 slots.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 means the take layout changed, 0x2 the preview layout changed, 0x4 the view model
     * was set, and 0x8 a full invalidation. Every bit starts set, until the constructor's
     * invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"fragment_camera_take", "fragment_camera_take_preview"}, new int[]{1, 2}, new int[]{R.layout.fragment_camera_take,
                R.layout.fragment_camera_take_preview});
        sViewsWithIds = null;
    }

    public ActivityCameraTakeContainerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityCameraTakeContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two included bindings watched through onFieldChange.
        // bindings[2] is the preview and bindings[1] the take layout, matching the include slots.
        super(bindingComponent, root, 2
                , (CameraTakePreviewBinding) bindings[2]
                , (CameraTakeBinding) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ending the constructor with invalidateAll means the first pass pushes the view model
        // even if none was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a full pass replaces any pending bits. 0x8 alone is
            // enough to push the view model in executeBindings. Both children are invalidated too,
            // so they also rebind fully.
            mDirtyFlags = 8L;
        }
        takeCameraLayout.invalidateAll();
        cameraPreviewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because this binding
        // runs their passes.
        if (takeCameraLayout.hasPendingBindings()) {
            return true;
        }
        if (cameraPreviewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id returns false and leaves
        // state untouched.
        if (1 == variableId) {
            setViewModel((CameraViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CameraViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets 0x4 so the next pass forwards the new model, even when it is null.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        takeCameraLayout.setLifecycleOwner(lifecycleOwner);
        cameraPreviewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Index 0 routes to the take layout and 1 to the preview. Any other index reports
                // no change.
                return onChangeTakeCameraLayout((CameraTakeBinding) object, fieldId);
            case 1:
                return onChangeCameraPreviewLayout((CameraTakePreviewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTakeCameraLayout(CameraTakeBinding TakeCameraLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the child marks bit 0x1. Any other field id is ignored and
            // returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCameraPreviewLayout(CameraTakePreviewBinding CameraPreviewLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the mask under the lock, so changes that arrive during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraViewModel viewModel = mViewModel;

        // 0xc tests bits 0x4 and 0x8. After setViewModel the mask is 0x4, and 0x4 & 0xc is 4, so
        // both children get the model. A child-only change such as 0x1 gives 0 and skips this
        // step.
        if ((dirtyFlags & 0xcL) != 0) {
            cameraPreviewLayout.setViewModel(viewModel);
            takeCameraLayout.setViewModel(viewModel);
        }
        // The children run their passes after receiving the model, so they bind with the current
        // value in this same pass.
        executeBindingsOn(takeCameraLayout);
        executeBindingsOn(cameraPreviewLayout);
    }

}
