/*
 * Abstract binding for fragment_share_selfie. It exposes the selfie share screen's views as public
 * fields, along with the WorkoutResultViewModel for its subclass. The fields run from the card and
 * real roots, through the photo and overlay images and the take-photo and retake controls, to the
 * calorie, time and content text views. The constructor only stores views the subclass has already
 * located. The static inflate() and bind() methods use the fragment_share_selfie layout id, with
 * DataBindingUtil's default component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.github.xiaofeidev.round.RoundFrameLayout;

public abstract class ShareSelfieBinding extends ViewDataBinding {
    public final RoundFrameLayout cardRoot;
    /**
     * These are ConstraintLayout Group views: a visibility change on a Group applies to every view
     * it references.
     */
    public final Group groupTakePhoto;
    public final Group groupTrainInfo;
    public final ImageView image;
    public final ImageView ivImageLayer;
    public final ImageView ivPr;
    public final LinearLayout llRetake;
    public final LinearLayout takePhotoLayout;
    public final ConstraintLayout realRoot;
    public final FrameLayout bottomLayout;
    public final SysatoNumberView calView;
    public final TaurusTextView calTipText;
    /**
     * contentNameText, completedTimeText and workoutTimeView are the only three fields the
     * subclass writes from the view model.
     */
    public final TaurusTextView contentNameText;
    public final TaurusTextView completedTimeText;
    public final SysatoNumberView workoutTimeView;
    public final TaurusTextView timeTipText;
    public final TaurusTextView tipText;
    public final ImageView cameraView;
    public final View takePhotoBg;
    /**
     * Set through the subclass's setViewModel(), which also schedules a rebind; it is null until
     * then.
     */
    protected WorkoutResultViewModel mViewModel;

    /**
     * The constructor takes nineteen view parameters, and ImageView, LinearLayout and
     * TaurusTextView each appear several times, so passing them in the wrong order at the call
     * site would still compile.
     */
    protected ShareSelfieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundFrameLayout cardRoot, Group groupTakePhoto, Group groupTrainInfo, ImageView image
        , ImageView ivImageLayer, ImageView ivPr, LinearLayout llRetake, LinearLayout takePhotoLayout
        , ConstraintLayout realRoot, FrameLayout bottomLayout, SysatoNumberView calView
        , TaurusTextView calTipText, TaurusTextView contentNameText, TaurusTextView completedTimeText
        , SysatoNumberView workoutTimeView, TaurusTextView timeTipText, TaurusTextView tipText
        , ImageView cameraView, View takePhotoBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.groupTakePhoto = groupTakePhoto;
        this.groupTrainInfo = groupTrainInfo;
        this.image = image;
        this.ivImageLayer = ivImageLayer;
        this.ivPr = ivPr;
        this.llRetake = llRetake;
        this.takePhotoLayout = takePhotoLayout;
        this.realRoot = realRoot;
        this.bottomLayout = bottomLayout;
        this.calView = calView;
        this.calTipText = calTipText;
        this.contentNameText = contentNameText;
        this.completedTimeText = completedTimeText;
        this.workoutTimeView = workoutTimeView;
        this.timeTipText = timeTipText;
        this.tipText = tipText;
        this.cameraView = cameraView;
        this.takePhotoBg = takePhotoBg;
    }

    public abstract void setViewModel(WorkoutResultViewModel viewModel);

    public WorkoutResultViewModel getViewModel() {
        return mViewModel;
    }

    public static ShareSelfieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareSelfieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated tree is added to root, while root still
        // provides the layout parameters.
        return ViewDataBinding.<ShareSelfieBinding>inflateInternal(inflater, R.layout.fragment_share_selfie, root, attachToRoot, component);
    }

    public static ShareSelfieBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareSelfieBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ShareSelfieBinding>inflateInternal(inflater, R.layout.fragment_share_selfie, null, false, component);
    }

    public static ShareSelfieBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareSelfieBinding bind(View view, Object component) {
        // Attaches the binding to a view already inflated from fragment_share_selfie rather than
        // inflating a new one.
        return (ShareSelfieBinding)bind(component, view, R.layout.fragment_share_selfie);
    }
}
