/*
 * Binds a course's training-plan data into the schedule reminder layout. It reads the view model's
 * observable course detail, follows it down to the program, and derives an episode progress
 * string, a reminder string and the visibility of a completion badge and a next-up view. Setting
 * the view model, or replacing the observable's value, sets a bit in mDirtyFlags and asks the
 * library for a rebind. executeBindings() later takes those bits and pushes the derived values
 * into the views. The superclass holds the shared view fields and mViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public class CourseProgramBinding extends FragmentCourseScheduleReminderBinding {

    /**
     * There are no included layouts, so mapBindings() fills the array only from tagged views and
     * from the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array,
     * after the tagged slots 0 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_tag, 5);
        sViewsWithIds.put(R.id.tv_program, 6);
    }
    // views
    private final FrameLayout rootLayout;
    /**
     * This is the view in slot 3. Its text comes from the tv_ep_of format string in
     * executeBindings().
     */
    private final TaurusTextView programProgressText;
    /**
     * Bit 0x1 marks a new value in the observable course detail, 0x2 a new view model and 0x4 a
     * full invalidation, and executeBindings() tests all three with the mask 0x7. The -1 starting
     * value is overwritten by invalidateAll() at the end of the constructor, so the first pass
     * sees only 0x4.
     */
    private long mDirtyFlags = -1L;

    public CourseProgramBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates seven slots: 0 to 4 are views found through their binding tags, and 5 and 6
        // are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private CourseProgramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because exactly one observable, the course detail field, is
        // watched through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (TaurusTextView) bindings[2]
            , (TaurusTextView) bindings[4]
            , (TaurusTextView) bindings[6]
            , (TaurusTextView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the lookup tags that mapBindings() relied on. The root is then tagged by
        // setRootTag() so that this binding can be found from the view.
        this.rootLayout.setTag(null);
        this.programProgressText = (TaurusTextView) bindings[3];
        this.programProgressText.setTag(null);
        this.tvReminderAction.setTag(null);
        this.tvReminderTitle.setTag(null);
        this.tvReminderDesc.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, because a full pass recomputes everything and
                // earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id returns false so the caller
        // knows it was not consumed, and a value of the wrong type under id 1 fails the cast.
        if (1 == variableId) {
            setViewModel((com.sysato.taurus.ui.course.viewModel.DefaultCourseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.sysato.taurus.ui.course.viewModel.DefaultCourseDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // After flagging 0x2, notifyPropertyChanged(1) tells listeners on this binding that the
        // view model changed. The rebind is only scheduled, so several setters in a row lead to
        // one pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot passed to updateRegistration() in executeBindings(). Any
        // other id is not watched and returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMCourseDetailInfo((androidx.databinding.ObservableField<com.sysato.taurus.entity.NewCourseDetailInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMCourseDetailInfo(androidx.databinding.ObservableField<com.sysato.taurus.entity.NewCourseDetailInfo> ViewModelMCourseDetailInfo, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is what an ObservableField reports when its value is replaced. Returning
            // true tells the library to schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during the pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMCourseDetailInfoProgramCompletedViewVisibl = 0;
        java.lang.String viewModelMCourseDetailInfoProgramNameJavaLangStringString = null;
        int viewModelMCourseDetailInfoProgramNextUpViewVisibility = 0;
        java.lang.String javaLangStringParamContentIndexString = null;
        java.lang.String javaLangStringParamContentCountString = null;
        java.lang.String programEpisodeText = null;
        java.lang.String viewModelMCourseDetailInfoProgramName = null;
        java.lang.Integer viewModelMCourseDetailInfoProgramContentIndex = null;
        boolean viewModelMCourseDetailInfoProgramNextUp = false;
        java.lang.Integer viewModelMCourseDetailInfoProgramContentCount = null;
        com.sysato.taurus.entity.NewCourseDetailInfo viewModelMCourseDetailInfo = null;
        com.sysato.taurus.entity.NewCourseDetailInfo.TrainingPlan viewModelMCourseDetailInfoProgram = null;
        com.sysato.taurus.ui.course.viewModel.DefaultCourseDetailViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<com.sysato.taurus.entity.NewCourseDetailInfo> viewModelMCourseDetailInfo1 = null;
        boolean viewModelMCourseDetailInfoProgramCompleted1 = false;

        // Every reachable bit lies inside 0x7, so any pending change re-reads the whole chain and
        // rewrites all four views; there is no per-view partial update.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.mCourseDetailInfo
                viewModelMCourseDetailInfo1 = viewModel.getMCourseDetailInfo();
            }
            // Registering on every pass moves the listener to whichever observable the current
            // view model holds. Passing null drops a listener left on an earlier one.
            updateRegistration(0, viewModelMCourseDetailInfo1);


            if (viewModelMCourseDetailInfo1 != null) {
                // read viewModel.mCourseDetailInfo.get()
                viewModelMCourseDetailInfo = viewModelMCourseDetailInfo1.get();
            }


            // Each step is null-guarded. A missing view model, observable, value or program leaves
            // the defaults: false for complete and nextUp, and null for name, contentIndex and
            // contentCount.
            if (viewModelMCourseDetailInfo != null) {
                // read viewModel.mCourseDetailInfo.get().program
                viewModelMCourseDetailInfoProgram = viewModelMCourseDetailInfo.getProgram();
            }


            if (viewModelMCourseDetailInfoProgram != null) {
                // read viewModel.mCourseDetailInfo.get().program.complete
                viewModelMCourseDetailInfoProgramCompleted1 = viewModelMCourseDetailInfoProgram.getComplete();
                // read viewModel.mCourseDetailInfo.get().program.name
                viewModelMCourseDetailInfoProgramName = viewModelMCourseDetailInfoProgram.getName();
                // read contentIndex
                viewModelMCourseDetailInfoProgramContentIndex = viewModelMCourseDetailInfoProgram.getContentIndex();
                // read viewModel.mCourseDetailInfo.get().program.nextUp
                viewModelMCourseDetailInfoProgramNextUp = viewModelMCourseDetailInfoProgram.getNextUp();
                // read contentCount
                viewModelMCourseDetailInfoProgramContentCount = viewModelMCourseDetailInfoProgram.getContentCount();
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelMCourseDetailInfoProgramCompleted1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelMCourseDetailInfoProgramNextUp) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // For example, complete true and nextUp false give the badge VISIBLE and the
                // next-up view GONE. With no program, both views are GONE.
                if (viewModelMCourseDetailInfoProgramCompleted1 == true) {
                    viewModelMCourseDetailInfoProgramCompletedViewVisibl = android.view.View.VISIBLE;
                } else {
                    viewModelMCourseDetailInfoProgramCompletedViewVisibl = android.view.View.GONE;
                }
                // read @string/course_schedule_reminder
                javaLangStringParamContentIndexString = tvReminderTitle.getResources().getString(R.string.course_schedule_reminder);
                // read String.format(@string/course_schedule_reminder, viewModel.mCourseDetailInfo.get().program.name)
                viewModelMCourseDetailInfoProgramNameJavaLangStringString = java.lang.String.format(javaLangStringParamContentIndexString, viewModelMCourseDetailInfoProgramName);
                if (viewModelMCourseDetailInfoProgramNextUp == true) {
                    viewModelMCourseDetailInfoProgramNextUpViewVisibility = android.view.View.VISIBLE;
                } else {
                    viewModelMCourseDetailInfoProgramNextUpViewVisibility = android.view.View.GONE;
                }
                // read @string/tv_ep_of
                javaLangStringParamContentCountString = this.programProgressText.getResources().getString(R.string.tv_ep_of);
                // read String.format(@string/tv_ep_of, contentIndex, contentCount)
                programEpisodeText = java.lang.String.format(javaLangStringParamContentCountString, viewModelMCourseDetailInfoProgramContentIndex, viewModelMCourseDetailInfoProgramContentCount);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Views are written only after every value is computed: text goes through
            // TextBindingAdapter and the two indicators through setVisibility().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programProgressText, programEpisodeText);
            this.tvReminderAction.setVisibility(viewModelMCourseDetailInfoProgramCompletedViewVisibl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReminderTitle, viewModelMCourseDetailInfoProgramNameJavaLangStringString);
            this.tvReminderDesc.setVisibility(viewModelMCourseDetailInfoProgramNextUpViewVisibility);
        }
    }
}
