/*
 * Declares the base binding type for the fragment_camera_take_preview layout. It exposes the
 * preview image, the action texts and the workout text and number views as public final fields,
 * plus a bindable CameraViewModel slot. All static inflate and bind overloads resolve to the same
 * layout resource through ViewDataBinding. The concrete subclass supplies the views through the
 * protected constructor and implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.camera.CameraViewModel;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class CameraTakePreviewBinding extends ViewDataBinding {

    @NonNull
    public final Group mirrorDataLayout;
    @NonNull
    public final ImageView ivImageLayer;
    @NonNull
    public final ImageView ivPr;
    /**
     * This is the only view reference marked nullable, so code outside the binding should check it
     * before use.
     */
    @Nullable
    public final ConstraintLayout previewContent;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final TaurusTextView btnRetake;
    @NonNull
    public final SysatoNumberView tvDataValue;
    @NonNull
    public final TaurusTextView tvDataLabel;
    @NonNull
    public final TaurusTextView tvContentName;
    @NonNull
    public final TaurusTextView tvCompletedTime;
    @NonNull
    public final SysatoNumberView tvWorkoutTime;
    @NonNull
    public final TaurusTextView tvTimeTip;
    @NonNull
    public final TaurusTextView btnShare;
    /**
     * Null until setViewModel runs. getViewModel returns whatever was last stored, including null.
     */
    @Bindable
    protected CameraViewModel viewModel;

    /**
     * Arguments are assigned one-to-one to fields, so a subclass must pass the views in this
     * order. _localFieldCount is the number of observable slots the base tracks.
     */
    protected CameraTakePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, Group mirrorDataLayout, ImageView ivImageLayer, ImageView ivPr, ConstraintLayout previewContent, ImageView ivPhoto, TaurusTextView btnRetake, SysatoNumberView tvDataValue, TaurusTextView tvDataLabel, TaurusTextView tvContentName, TaurusTextView tvCompletedTime, SysatoNumberView tvWorkoutTime, TaurusTextView tvTimeTip, TaurusTextView btnShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mirrorDataLayout = mirrorDataLayout;
        this.ivImageLayer = ivImageLayer;
        this.ivPr = ivPr;
        this.previewContent = previewContent;
        this.ivPhoto = ivPhoto;
        this.btnRetake = btnRetake;
        this.tvDataValue = tvDataValue;
        this.tvDataLabel = tvDataLabel;
        this.tvContentName = tvContentName;
        this.tvCompletedTime = tvCompletedTime;
        this.tvWorkoutTime = tvWorkoutTime;
        this.tvTimeTip = tvTimeTip;
        this.btnShare = btnShare;
    }

    /**
     * An implementation must both store the model and schedule a rebind for the views to change.
     */
    public abstract void setViewModel(@Nullable CameraViewModel viewModel);

    @Nullable
    public CameraViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CameraTakePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CameraTakePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout resource maps to a subclass of this type. The view is
        // attached to root only when attachToRoot is true.
        return (CameraTakePreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_take_preview, root, attachToRoot, component);
    }

    @NonNull
    public static CameraTakePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CameraTakePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view is returned detached for the caller to place.
        return (CameraTakePreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_take_preview, null, false, component);
    }

    /**
     * For a view already inflated from fragment_camera_take_preview, using the default component.
     */
    public static CameraTakePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CameraTakePreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (CameraTakePreviewBinding) bind(component, view, R.layout.fragment_camera_take_preview);
    }
}
