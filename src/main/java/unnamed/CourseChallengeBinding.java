/*
 * Shows the description of the course content held by a CourseDetailViewModel2 in descriptionView.
 * A new view model sets dirty bit 0x2, and a change of its observed detail field sets 0x1.
 * executeBindings clears the flags under the lock and registers the field again in observable slot
 * 0. It then walks field, info and content info with a null check at each step and writes the
 * description, which stays null if any step is missing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2;
import com.sysato.taurus_common.widget.TaurusTextView;

public class CourseChallengeBinding extends FragmentCourseChallengeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views exist here, so mapBindings works only with the two tagged views in slots 0
     * and 1.
     */
    private static final SparseIntArray sViewsWithIds = null;


    // views
    private final LinearLayout layoutRoot;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CourseChallengeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CourseChallengeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the detail field observed in executeBindings.
        super(bindingComponent, root, 1
                , (TaurusTextView) bindings[1]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // descriptionView is assigned by the superclass from slot 1, but its binding tag is still
        // cleared here.
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false and the value is
        // ignored.
        if (1 == variableId) {
            setViewModel((CourseDetailViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CourseDetailViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int handler) {
        switch (index) {
            case 0:
                // Slot 0 holds what executeBindings registered, which is always the view model's
                // ObservableField of NewCourseDetailInfo.
                return onChangeViewModelMCourseDetailInfo((ObservableField<NewCourseDetailInfo>) localFieldObj, handler);
        }
        return false;
    }

    private boolean onChangeViewModelMCourseDetailInfo(ObservableField<NewCourseDetailInfo> viewModelMCourseDetailInfo, int handler) {
        switch (handler) {
            case 0: {
                // Only handler 0 marks a change; returning true reports the change as handled so a
                // rebind follows.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        CourseDetailViewModel2 viewModel = this.viewModel;
        // values
        NewCourseDetailInfo.ContentInfo viewModelMCourseDetailInfoGetContentInfo = null;
        String viewModelMCourseDetailInfoGetContentInfoDescription = null;
        ObservableField<NewCourseDetailInfo> viewModelMCourseDetailInfo = null;
        NewCourseDetailInfo viewModelMCourseDetailInfoGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.mCourseDetailInfo
                viewModelMCourseDetailInfo = viewModel.getMCourseDetailInfo();
            }
            // Passing null when the view model or its field is missing releases the listener left
            // on an earlier field.
            updateRegistration(0, viewModelMCourseDetailInfo);

            if (viewModelMCourseDetailInfo != null) {
                // read viewModel.mCourseDetailInfo.get()
                viewModelMCourseDetailInfoGet = viewModelMCourseDetailInfo.get();
            }

            if (viewModelMCourseDetailInfoGet != null) {
                // read viewModel.mCourseDetailInfo.get().getContentInfo()
                viewModelMCourseDetailInfoGetContentInfo = viewModelMCourseDetailInfoGet.getContentInfo();
            }

            if (viewModelMCourseDetailInfoGetContentInfo != null) {
                // read viewModel.mCourseDetailInfo.get().getContentInfo().getDescription()
                viewModelMCourseDetailInfoGetContentInfoDescription = viewModelMCourseDetailInfoGetContentInfo.getDescription();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three dirty bits, with a null description when the view model,
            // field, info or content info is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, viewModelMCourseDetailInfoGetContentInfoDescription);
        }
    }

}
