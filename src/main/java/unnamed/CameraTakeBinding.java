/*
 * Declares the base binding type for the fragment_camera_take layout. It holds one public final
 * reference per view of interest and a protected, bindable CameraViewModel slot. Every static
 * inflate or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the same layout resource, so all of them return an object built for that layout. The concrete
 * subclass fills the fields through the protected constructor. setViewModel is abstract, so the
 * subclass decides how a new model marks the binding dirty and schedules a rebind, while
 * getViewModel only reads back the stored reference.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.camera.CameraPreView;
import com.sysato.taurus.ui.camera.CameraViewModel;
import com.sysato.taurus.widget.CustomSwitchButton;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Instances come only from the static factories below or from a subclass. The view references are
 * final, so a binding stays tied to the views it was built with.
 */
public abstract class CameraTakeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnTakePhoto;
    @NonNull
    public final CameraPreView cameraView;
    @NonNull
    public final TaurusTextView btnClose;
    @NonNull
    public final Group mirrorDataLayout;
    @NonNull
    public final Group guideGroup;
    @NonNull
    public final ImageView btnSwitchCamera;
    @NonNull
    public final View ivGuideBg;
    @NonNull
    public final ImageView ivImageLayer;
    @NonNull
    public final ImageView ivPr;
    @NonNull
    public final LinearLayout llGuideContent;
    @NonNull
    public final TaurusTextView mirrorDataIcon;
    @NonNull
    public final TaurusTextView mirrorDataTxtFake;
    @NonNull
    public final TaurusTextView btnAlbum;
    @NonNull
    public final CustomSwitchButton mirrorDataSwitch;
    @NonNull
    public final CustomSwitchButton guideSwitch;
    /**
     * This is the only view reference marked nullable. Callers outside the binding should check it
     * before use, even though the shown subclass fills it from the mapped root.
     */
    @Nullable
    public final ConstraintLayout takeCameraContent;
    @NonNull
    public final SysatoNumberView tvDataValue;
    @NonNull
    public final TaurusTextView tvDataLabel;
    @NonNull
    public final TaurusTextView tvContentName;
    @NonNull
    public final TaurusTextView tvCompletedTime;
    @NonNull
    public final TaurusTextView btnGuideConfirm;
    @NonNull
    public final SysatoNumberView tvWorkoutTime;
    @NonNull
    public final TaurusTextView tvTimeTip;
    @Bindable
    protected CameraViewModel viewModel;

    /**
     * Each argument is stored in the field of the same name, so a subclass must pass the views in
     * exactly this order. _localFieldCount tells the base how many observable slots to track.
     */
    protected CameraTakeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnTakePhoto, CameraPreView cameraView, TaurusTextView btnClose, Group mirrorDataLayout, Group guideGroup, ImageView btnSwitchCamera, View ivGuideBg, ImageView ivImageLayer, ImageView ivPr, LinearLayout llGuideContent, TaurusTextView mirrorDataIcon, TaurusTextView mirrorDataTxtFake, TaurusTextView btnAlbum, CustomSwitchButton mirrorDataSwitch, CustomSwitchButton guideSwitch, ConstraintLayout takeCameraContent, SysatoNumberView tvDataValue, TaurusTextView tvDataLabel, TaurusTextView tvContentName, TaurusTextView tvCompletedTime, TaurusTextView btnGuideConfirm, SysatoNumberView tvWorkoutTime, TaurusTextView tvTimeTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTakePhoto = btnTakePhoto;
        this.cameraView = cameraView;
        this.btnClose = btnClose;
        this.mirrorDataLayout = mirrorDataLayout;
        this.guideGroup = guideGroup;
        this.btnSwitchCamera = btnSwitchCamera;
        this.ivGuideBg = ivGuideBg;
        this.ivImageLayer = ivImageLayer;
        this.ivPr = ivPr;
        this.llGuideContent = llGuideContent;
        this.mirrorDataIcon = mirrorDataIcon;
        this.mirrorDataTxtFake = mirrorDataTxtFake;
        this.btnAlbum = btnAlbum;
        this.mirrorDataSwitch = mirrorDataSwitch;
        this.guideSwitch = guideSwitch;
        this.takeCameraContent = takeCameraContent;
        this.tvDataValue = tvDataValue;
        this.tvDataLabel = tvDataLabel;
        this.tvContentName = tvContentName;
        this.tvCompletedTime = tvCompletedTime;
        this.btnGuideConfirm = btnGuideConfirm;
        this.tvWorkoutTime = tvWorkoutTime;
        this.tvTimeTip = tvTimeTip;
    }

    /**
     * An implementation must store the model and request a rebind. Storing it alone would leave
     * the views showing the old values.
     */
    public abstract void setViewModel(@Nullable CameraViewModel viewModel);

    @Nullable
    public CameraViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CameraTakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CameraTakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, attaching it only when attachToRoot is true. The cast
        // holds only because this layout resource maps to a subclass of this type.
        return (CameraTakeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_take, root, attachToRoot, component);
    }

    @NonNull
    public static CameraTakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CameraTakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view comes back detached and the caller must add
        // it to a hierarchy.
        return (CameraTakeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_take, null, false, component);
    }

    /**
     * For a view already inflated from fragment_camera_take. The layout id passed below selects
     * the binding class to build.
     */
    public static CameraTakeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CameraTakeBinding bind(@NonNull View view, @Nullable Object component) {
        return (CameraTakeBinding) bind(component, view, R.layout.fragment_camera_take);
    }
}
