/*
 * Holds typed references to the twelve views of the course game play screen, from the play
 * container and title text to the controller, section group and reconnect views. It also has slots
 * for a course detail object and a course game view model. Static inflate and bind methods create
 * an instance from the activity_course_game_play layout through the superclass. The concrete
 * subclass implements both setters and decides which views get data.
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
import com.sysato.taurus.ui.course.viewModel.CourseGameViewModel;
import com.sysato.taurus.widget.ControllerBottomTabView;
import com.sysato.taurus.widget.ControllerView;
import com.sysato.taurus.widget.CoursePlayContainer;
import com.sysato.taurus.widget.SectionGroup;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ActivityCourseGamePlayBinding extends ViewDataBinding {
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
    public final CoursePlayContainer playContainer;
    @NonNull
    public final LinearLayout sensorExceptionLayout;
    @NonNull
    public final SectionGroup sectionGroup;
    @NonNull
    public final TaurusTextView reconnectText;
    @NonNull
    public final TaurusTextView titleText;

    /**
     * The course detail last passed to setCourseDetail. The subclass reads its content info name
     * for the title.
     */
    protected NewCourseDetailInfo mCourseDetail;
    /**
     * The last view model set; it is null until one is passed in.
     */
    protected CourseGameViewModel mViewModel;

    /**
     * The twelve views arrive in an order that differs from the field list. A subclass must match
     * this parameter order, not the declarations. Several parameters share TaurusTextView, so a
     * swap would compile and silently put the wrong view in a field.
     */
    protected ActivityCourseGamePlayBinding(Object _bindingComponent, View _root, int _localFieldCount, SafeLottieAnimationView aniTime, ControllerBottomTabView bottomTabView, CoursePlayContainer playContainer, ImageView backButton, FrameLayout exitButton, LinearLayout sensorExceptionLayout, SectionGroup sectionGroup, TaurusTextView currentTimeText, TaurusTextView titleText, TaurusTextView reconnectText, ControllerView controlView, View connectErrorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aniTime = aniTime;
        this.bottomTabView = bottomTabView;
        this.playContainer = playContainer;
        this.backButton = backButton;
        this.exitButton = exitButton;
        this.sensorExceptionLayout = sensorExceptionLayout;
        this.sectionGroup = sectionGroup;
        this.currentTimeText = currentTimeText;
        this.titleText = titleText;
        this.reconnectText = reconnectText;
        this.vControl = controlView;
        this.connectErrorView = connectErrorView;
    }

    public abstract void setCourseDetail(@Nullable NewCourseDetailInfo courseDetail);

    public abstract void setViewModel(@Nullable CourseGameViewModel viewModel);

    @Nullable
    public NewCourseDetailInfo getCourseDetail() {
        return mCourseDetail;
    }

    @Nullable
    public CourseGameViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCourseGamePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCourseGamePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_course_game_play, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCourseGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCourseGamePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_course_game_play, null, false, component);
    }

    public static ActivityCourseGamePlayBinding bind(@NonNull View view) {
        // Binds an existing view of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCourseGamePlayBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id to the superclass bind and casts what it returns.
        return (ActivityCourseGamePlayBinding) bind(component, view, R.layout.activity_course_game_play);
    }
}
