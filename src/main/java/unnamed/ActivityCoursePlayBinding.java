/*
 * Holds typed references to the seventeen views of the course play screen. These include the title
 * and time layouts, the live indicator, the progress bar, the section group, and the controller
 * and reconnect views. It also has slots for a course detail object and a course view model.
 * Static inflate and bind methods build an instance from the activity_course_play layout through
 * the superclass, and the concrete subclass implements both setters and the binding pass. The root
 * play container is not exposed as a field here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus.ui.course.viewModel.CourseViewModel;
import com.sysato.taurus.widget.ControllerBottomTabView;
import com.sysato.taurus.widget.ControllerView;
import com.sysato.taurus.widget.SectionGroup;
import com.sysato.taurus.widget.SectionProgressBar;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.MarqueeTextView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ActivityCoursePlayBinding extends ViewDataBinding {
    @NonNull
    public final SafeLottieAnimationView aniTime;
    @NonNull
    public final ControllerBottomTabView bottomTabView;
    @NonNull
    public final View connectErrorView;
    @NonNull
    public final ControllerView vControl;
    @NonNull
    public final TaurusTextView currentTimeText;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FrameLayout exitButton;
    @NonNull
    public final LinearLayout sensorExceptionLayout;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final TaurusTextView liveIngView;
    @NonNull
    public final TaurusTextView reconnectText;
    @NonNull
    public final TaurusTextView sumTimeText;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final SectionGroup sectionGroup;
    @NonNull
    public final SectionProgressBar sectionProgressBar;
    @NonNull
    public final TaurusTextView liveTimeText;
    @NonNull
    public final MarqueeTextView titleText;

    /**
     * The course detail last set. Its content info name feeds the marquee title in the subclass.
     */
    protected NewCourseDetailInfo mCourseDetail;
    /**
     * The view model last set; it is null until one is given.
     */
    protected CourseViewModel mViewModel;

    /**
     * The seventeen views arrive in a parameter order unlike the field list. Many of them share
     * TaurusTextView or LinearLayout, so passing them out of order would compile and put the wrong
     * view into a field.
     */
    protected ActivityCoursePlayBinding(Object _bindingComponent, View _root, int _localFieldCount, SafeLottieAnimationView aniTime, ControllerBottomTabView bottomTabView, ImageView backButton, FrameLayout exitButton, LinearLayout sensorExceptionLayout, LinearLayout timeLayout, LinearLayout titleLayout, SectionGroup sectionGroup, SectionProgressBar sectionProgressBar, TaurusTextView currentTimeText, TaurusTextView liveTimeText, MarqueeTextView titleText, TaurusTextView reconnectText, TaurusTextView sumTimeText, ControllerView controlView, TaurusTextView liveIngView, View connectErrorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aniTime = aniTime;
        this.bottomTabView = bottomTabView;
        this.backButton = backButton;
        this.exitButton = exitButton;
        this.sensorExceptionLayout = sensorExceptionLayout;
        this.timeLayout = timeLayout;
        this.titleLayout = titleLayout;
        this.sectionGroup = sectionGroup;
        this.sectionProgressBar = sectionProgressBar;
        this.currentTimeText = currentTimeText;
        this.liveTimeText = liveTimeText;
        this.titleText = titleText;
        this.reconnectText = reconnectText;
        this.sumTimeText = sumTimeText;
        this.vControl = controlView;
        this.liveIngView = liveIngView;
        this.connectErrorView = connectErrorView;
    }

    public abstract void setCourseDetail(@Nullable NewCourseDetailInfo courseDetail);

    public abstract void setViewModel(@Nullable CourseViewModel viewModel);

    @Nullable
    public NewCourseDetailInfo getCourseDetail() {
        return mCourseDetail;
    }

    @Nullable
    public CourseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_course_play, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_course_play, null, false, component);
    }

    public static ActivityCoursePlayBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCoursePlayBinding bind(@NonNull View view, @Nullable Object component) {
        // Hands the layout id to the superclass bind and casts its result to this type.
        return (ActivityCoursePlayBinding) bind(component, view, R.layout.activity_course_play);
    }
}
