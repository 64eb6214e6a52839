/*
 * Fills the course header views from the NewCourseDetailInfo held in a CourseHeaderViewModel's
 * observable field. setViewModel sets dirty bit 0x2, and a change of that field sets 0x1 through
 * onFieldChange. executeBindings then reads the current info and its ContentInfo and works out
 * texts and visibilities. It writes them to the new-tag labels and to the time, calories, level,
 * period and title views. Every read is null-guarded, so a missing view model, field, info or
 * content info leaves texts null, the period 0 and the intensity 0 before formatting.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus.ui.course.viewModel.CourseHeaderViewModel;
import com.sysato.taurus_common.widget.DrawableCenterTextView;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.utils.StringUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CourseBasicInfoNormalBinding extends FragmentCourseBasicInfoNormalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with these ids carry no binding expression; slots 8 and 9 are passed to the
        // superclass as tagLayout and contactView.
        sViewsWithIds.put(R.id.tfl_course_tag, 8);
        sViewsWithIds.put(R.id.iov_course_contact, 9);
    }


    // views
    private final LinearLayout containerLayout;
    private final TaurusTextView tvNewTagStart;
    private final TaurusTextView tvNewTagEnd;
    private final TaurusTextView tvTime;

    /**
     * Only bits 0x1 (detail field changed), 0x2 (view model set) and 0x4 (full invalidation) are
     * stored here; the higher bits are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CourseBasicInfoNormalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CourseBasicInfoNormalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4, 8 and 9 become the superclass's public fields, while slots 0 and 5 to 7
        // stay private to this class. One local field slot is reserved for the observed detail
        // field.
        super(bindingComponent, root, 1
                , (ImageOverlapView) bindings[9]
                , (DrawableCenterTextView) bindings[4]
                , (TagFlowLayout) bindings[8]
                , (DrawableCenterTextView) bindings[3]
                , (DrawableCenterTextView) bindings[2]
                , (TaurusTextView) bindings[1]
        );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.tvNewTagStart = (TaurusTextView) bindings[5];
        this.tvNewTagStart.setTag(null);
        this.tvNewTagEnd = (TaurusTextView) bindings[6];
        this.tvNewTagEnd.setTag(null);
        this.tvTime = (TaurusTextView) bindings[7];
        this.tvTime.setTag(null);
        // The superclass fields are bound views too, so their binding tags are cleared here as
        // well.
        this.caloriesView.setTag(null);
        this.levelView.setTag(null);
        this.nameView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidation bit, which falls inside the 0x7 mask tested by
            // executeBindings, so every view is written again.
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
        if (1 == variableId) {
            setViewModel((CourseHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CourseHeaderViewModel viewModel) {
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
                // Slot 0 is registered in executeBindings with the view model's detail field, so
                // this cast matches what was registered.
                return onChangeViewModelMCourseDetailInfo((ObservableField<NewCourseDetailInfo>) localFieldObj, handler);
        }
        return false;
    }

    private boolean onChangeViewModelMCourseDetailInfo(ObservableField<NewCourseDetailInfo> courseHeaderViewModelMCourseDetailInfo, int handler) {
        switch (handler) {
            case 0: {
                synchronized (this) {
                    // Only handler 0, the general change callback, marks the field as changed;
                    // other handler ids return false.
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
            // Taking and zeroing the flags under the lock stops a change that arrives during the
            // update from being dropped, because that change sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // variables
        CourseHeaderViewModel viewModel = this.viewModel;
        // values
        String caloriesViewText = null;
        int nameViewVisibility = 0;
        String viewModelMCourseDetailInfoGetContentInfoName = null;
        ObservableField<NewCourseDetailInfo> viewModelMCourseDetailInfo = null;
        int caloriesViewVisibility = 0;
        int tvNewTagStartAndroidVisibleGone = 0;
        NewCourseDetailInfo viewModelMCourseDetailInfoGet = null;
        boolean viewModelMCourseDetailInfoGetShowNewTag = false;
        String viewModelGetTimeStringViewModelMCourseDetailInfoGet = null;
        NewCourseDetailInfo.ContentInfo viewModelMCourseDetailInfoGetContentInfo = null;
        String viewModelMCourseDetailInfoGetContentInfoCalories = null;
        long viewModelMCourseDetailInfoGetContentInfoPeriod = 0L;
        int viewModelMCourseDetailInfoGetContentInfoIntensity = 0;
        boolean periodIsZero = false;
        boolean caloriesIsNullOrEmpty = false;
        String viewModelMCourseDetailInfoGetContentInfoPeriodValue = null;
        String viewModelMCourseDetailInfoGetContentInfoIntensityValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.mCourseDetailInfo
                viewModelMCourseDetailInfo = viewModel.getMCourseDetailInfo();
            }
            // Registering a null field as well releases the listener on any field observed for an
            // earlier view model.
            updateRegistration(0, viewModelMCourseDetailInfo);

            if (viewModelMCourseDetailInfo != null) {
                // read viewModel.mCourseDetailInfo.get()
                viewModelMCourseDetailInfoGet = viewModelMCourseDetailInfo.get();
            }

            if (viewModelMCourseDetailInfoGet != null) {
                // read viewModel.mCourseDetailInfo.get().showNewTag()
                viewModelMCourseDetailInfoGetShowNewTag = viewModelMCourseDetailInfoGet.showNewTag();
                // read viewModel.mCourseDetailInfo.get().getContentInfo()
                viewModelMCourseDetailInfoGetContentInfo = viewModelMCourseDetailInfoGet.getContentInfo();
            }
            // These bits record which branch of the new-tag condition was taken and are set only
            // on the local copy, never on mDirtyFlags.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelMCourseDetailInfoGetShowNewTag) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read viewModel.mCourseDetailInfo.get().showNewTag() ? View.VISIBLE : View.GONE
            tvNewTagStartAndroidVisibleGone = ((viewModelMCourseDetailInfoGetShowNewTag) ? (View.VISIBLE) : (View.GONE));

            // getTimeString receives the info object itself, which is null when the field is empty
            // or missing.
            if (viewModel != null) {
                // read viewModel.getTimeString(viewModel.mCourseDetailInfo.get())
                viewModelGetTimeStringViewModelMCourseDetailInfoGet = viewModel.getTimeString(viewModelMCourseDetailInfoGet);
            }

            // A missing content info leaves the name and calories null, the period 0 and the
            // intensity 0. Those defaults still go through TimeUtils.formatCourseTime,
            // calorie_format and FormatUtils.getSegmentLevel below.
            if (viewModelMCourseDetailInfoGetContentInfo != null) {
                // read viewModel.mCourseDetailInfo.get().getContentInfo().getName()
                viewModelMCourseDetailInfoGetContentInfoName = viewModelMCourseDetailInfoGetContentInfo.getName();
                // read viewModel.mCourseDetailInfo.get().getContentInfo().getPeriod()
                viewModelMCourseDetailInfoGetContentInfoPeriod = viewModelMCourseDetailInfoGetContentInfo.getPeriod();
                // read viewModel.mCourseDetailInfo.get().getContentInfo().getCalories()
                viewModelMCourseDetailInfoGetContentInfoCalories = viewModelMCourseDetailInfoGetContentInfo.getCalories();
                // read viewModel.mCourseDetailInfo.get().getContentInfo().getIntensity()
                viewModelMCourseDetailInfoGetContentInfoIntensity = viewModelMCourseDetailInfoGetContentInfo.getIntensity();
            }


            // read viewModel.mCourseDetailInfo.get().getContentInfo().getPeriod() == 0
            periodIsZero = viewModelMCourseDetailInfoGetContentInfoPeriod == 0L;
            // read TimeUtils.formatCourseTime(viewModel.mCourseDetailInfo.get().getContentInfo().getPeriod())
            viewModelMCourseDetailInfoGetContentInfoPeriodValue = TimeUtils.formatCourseTime(viewModelMCourseDetailInfoGetContentInfoPeriod);
            // read String.format(caloriesView.getResources().getString(R.string.calorie_format), viewModel.mCourseDetailInfo.get().getContentInfo().getCalories())
            caloriesViewText = String.format(caloriesView.getResources().getString(R.string.calorie_format), viewModelMCourseDetailInfoGetContentInfoCalories);
            // read StringUtils.isNullOrEmpty(viewModel.mCourseDetailInfo.get().getContentInfo().getCalories())
            caloriesIsNullOrEmpty = StringUtils.isNullOrEmpty(viewModelMCourseDetailInfoGetContentInfoCalories);
            // read FormatUtils.getSegmentLevel(viewModel.mCourseDetailInfo.get().getContentInfo().getIntensity())
            viewModelMCourseDetailInfoGetContentInfoIntensityValue = FormatUtils.getSegmentLevel(viewModelMCourseDetailInfoGetContentInfoIntensity);
            if ((dirtyFlags & 0x7L) != 0) {
                // Example: a period of 0 takes this branch and makes nameView GONE, while 1800
                // makes it VISIBLE. The period text is formatted either way.
                if (periodIsZero) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Calories that are null or empty take this branch and hide caloriesView, although
                // the calorie_format text is still computed and set.
                if (caloriesIsNullOrEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // read periodIsZero ? View.GONE : View.VISIBLE
            nameViewVisibility = ((periodIsZero) ? (View.GONE) : (View.VISIBLE));
            // read caloriesIsNullOrEmpty ? View.GONE : View.VISIBLE
            caloriesViewVisibility = ((caloriesIsNullOrEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Every computed value depends on the same three dirty bits, so all views are written
        // together.
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvNewTagStart.setVisibility(tvNewTagStartAndroidVisibleGone);
            // Both new-tag labels share one visibility value, so they are shown or hidden
            // together; a missing info counts as no tag and hides both.
            this.tvNewTagEnd.setVisibility(tvNewTagStartAndroidVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelGetTimeStringViewModelMCourseDetailInfoGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caloriesView, caloriesViewText);
            this.caloriesView.setVisibility(caloriesViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelView, viewModelMCourseDetailInfoGetContentInfoIntensityValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelMCourseDetailInfoGetContentInfoPeriodValue);
            this.nameView.setVisibility(nameViewVisibility);
            // The title is null when the content info is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelMCourseDetailInfoGetContentInfoName);
        }
    }

}
