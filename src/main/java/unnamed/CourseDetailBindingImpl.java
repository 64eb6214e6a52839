/*
 * Drives the course-detail screen from CourseDetailViewModel2. It shows the first overview image
 * as cover and background, hides the preview block when there is no preview video URL, and swaps
 * the start button for a text view when needBuyVip is true. The one observable, mCourseDetailInfo,
 * is registered as local field 0. Its changes set bit 0x1, a new view model sets 0x2 and
 * invalidateAll sets 0x4. executeBindings masks these bits to pick what to recompute, while two
 * reusable handlers and a click listener forward button events back to the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2;
import com.sysato.taurus.ui.course.widget.CourseStartButton;
import com.sysato.taurus.widget.CourseOfflineView;
import com.sysato.taurus.widget.ObservableScrollView;
import com.sysato.taurus.widget.WidgetBindings;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

import java.util.List;

public class CourseDetailBindingImpl extends CourseDetailBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are not listed here: start button, its text, cover, background and preview
        // block. They are found by tag, and their tags are cleared in the constructor.
        sViewsWithIds.put(com.sysato.taurus.R.id.layout_button, 6);
        sViewsWithIds.put(com.sysato.taurus.R.id.scrollView, 7);
        sViewsWithIds.put(com.sysato.taurus.R.id.ll_content_layout, 8);
        sViewsWithIds.put(com.sysato.taurus.R.id.cl_img_bg, 9);
        sViewsWithIds.put(com.sysato.taurus.R.id.iv_course_detail_bg, 10);
        sViewsWithIds.put(com.sysato.taurus.R.id.img_combination_course_detail, 11);
        sViewsWithIds.put(com.sysato.taurus.R.id.v_combination_1, 12);
        sViewsWithIds.put(com.sysato.taurus.R.id.v_combination_2, 13);
        sViewsWithIds.put(com.sysato.taurus.R.id.layout_gradient_title, 14);
        sViewsWithIds.put(com.sysato.taurus.R.id.v_skeleton, 15);
        sViewsWithIds.put(com.sysato.taurus.R.id.v_error_retry, 16);
        sViewsWithIds.put(com.sysato.taurus.R.id.v_course_offline, 17);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final ImageView ivBackground;
    /**
     * Created lazily in executeBindings and then reused; each pass only swaps the view model they
     * point at.
     */
    private ChooseDeviceHandler chooseDeviceHandler;
    private StartCourseHandler startCourseHandler;
    /**
     * Built once in the constructor with id 1 and attached to tvStartCourse on an invalidate-all
     * pass; its clicks arrive in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public CourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0, tagged views at 1 to 5, and the twelve ids above at 6 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single registration id 0 used for mCourseDetailInfo.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[9]
            , (CardView) bindings[11]
            , (ImageView) bindings[3]
            , (ImageView) bindings[10]
            , (FrameLayout) bindings[6]
            , (TaurusTitleBar) bindings[14]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (ObservableScrollView) bindings[7]
            , (CourseStartButton) bindings[1]
            , (TaurusTextView) bindings[2]
            , (View) bindings[12]
            , (View) bindings[13]
            , (CourseOfflineView) bindings[17]
            , (ErrorRetryView) bindings[16]
            , (View) bindings[15]
            );
        this.ivCover.setTag(null);
        this.llCourseDetail.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBackground = (ImageView) bindings[4];
        this.ivBackground.setTag(null);
        this.courseStartButton.setTag(null);
        this.tvStartCourse.setTag(null);
        setRootTag(root);
        // Created before invalidateAll schedules the first pass, which attaches it under bit 0x4.
        clickListener = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in every mask executeBindings tests (0x7, 0x6 and 0x4), so this pass
                // sets every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((CourseDetailViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseDetailViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in masks 0x7 and 0x6 but not 0x4, so a new model refreshes images,
            // visibilities and handlers without reattaching the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the mCourseDetailInfo observable registered in executeBindings.
                return onChangeViewModelMCourseDetailInfo((androidx.databinding.ObservableField<com.sysato.taurus.entity.NewCourseDetailInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMCourseDetailInfo(androidx.databinding.ObservableField<com.sysato.taurus.entity.NewCourseDetailInfo> ViewModelMCourseDetailInfo, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change during this pass sets fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int previewVideoVisibility = 0;
        String coverUrl = null;
        ObservableField<NewCourseDetailInfo> viewModelMCourseDetailInfo = null;
        int startCourseVisibility = 0;
        int tvStartCourseVisibility = 0;
        boolean viewModelNeedBuyVip = false;
        NewCourseDetailInfo viewModelMCourseDetailInfoGet = null;
        boolean videoUrlIsNull = false;
        NewCourseDetailInfo.PreviewVideo previewVideo = null;

        CourseDetailViewModel2 viewModel = this.viewModel;
        ChooseDeviceHandler chooseDeviceListener = null;
        NewCourseDetailInfo.ContentInfo contentInfo = null;
        List<String> overviews = null;
        Object videoUrl = null;
        StartCourseHandler startCourseListener = null;

        // 0x7 covers all three causes, so a field change alone (0x1) re-reads the detail info,
        // cover URL and preview visibility while the 0x6 block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mCourseDetailInfo
                    viewModelMCourseDetailInfo = viewModel.getMCourseDetailInfo();
                }
                // Called even with null, so a listener left on a previous model's observable is
                // removed.
                updateRegistration(0, viewModelMCourseDetailInfo);


                if (viewModelMCourseDetailInfo != null) {
                    // read viewModel.mCourseDetailInfo.get()
                    viewModelMCourseDetailInfoGet = viewModelMCourseDetailInfo.get();
                }


                // Any missing link in this chain leaves overviews and previewVideo null.
                if (viewModelMCourseDetailInfoGet != null) {
                    // read viewModel.mCourseDetailInfo.get().contentInfo
                    contentInfo = viewModelMCourseDetailInfoGet.getContentInfo();
                }


                if (contentInfo != null) {
                    // read viewModel.mCourseDetailInfo.get().contentInfo.overviews
                    overviews = contentInfo.getOverviews();
                    // read viewModel.mCourseDetailInfo.get().contentInfo.previewVideo
                    previewVideo = contentInfo.getPreviewVideo();
                }


                // the first overview entry is shown as the cover image
                coverUrl = CommonExtensionsKt.getSafe(overviews, 0);


                if (previewVideo != null) {
                    // read viewModel.mCourseDetailInfo.get().contentInfo.previewVideo.videoUrl
                    videoUrl = previewVideo.getVideoUrl();
                }


                // Example: detail info present but previewVideo null gives videoUrl null, so
                // previewVideoVisibility is 8 (View.GONE) and llCourseDetail is hidden; a non-null
                // URL gives 0 (View.VISIBLE).
                videoUrlIsNull = videoUrl == null;
            if((dirtyFlags & 0x7L) != 0) {
                if(videoUrlIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                previewVideoVisibility = videoUrlIsNull ? 8 : 0;
        }
        // 0x6 excludes the field-change bit, so needBuyVip and the handlers are recomputed only
        // for a new model or a full invalidation, not when mCourseDetailInfo changes.
        if ((dirtyFlags & 0x6L) != 0) {
            // With no model both listeners stay null and needBuyVip stays false, so the start
            // button is shown without handlers.
            if(viewModel != null) {
                // read viewModel.chooseDevice
                chooseDeviceListener = (((chooseDeviceHandler == null) ? (chooseDeviceHandler = new CourseDetailBindingImpl.ChooseDeviceHandler()) : chooseDeviceHandler).setValue(viewModel));
                // read viewModel.startCourse()
                startCourseListener = (((startCourseHandler == null) ? (startCourseHandler = new CourseDetailBindingImpl.StartCourseHandler()) : startCourseHandler).setValue(viewModel));
                // read viewModel.needBuyVip()
                viewModelNeedBuyVip = viewModel.needBuyVip();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelNeedBuyVip) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if(viewModelNeedBuyVip) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            // When needBuyVip is true, courseStartButton gets 8 (View.GONE) and tvStartCourse gets 0
            // (View.VISIBLE); false reverses them, so exactly one of the two is visible.
            if (viewModelNeedBuyVip) {
                    startCourseVisibility = 8;
            }
            else {
                    startCourseVisibility = 0;
            }
            if (viewModelNeedBuyVip) {
                    tvStartCourseVisibility = 0;
            }
            else {
                    tvStartCourseVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // ivCover and ivBackground always receive the same coverUrl, so they change together.
            ImageLoader.showImgUrl(this.ivCover, coverUrl, 0, com.sysato.taurus.R.mipmap.icon_img_error_place_holder, 0.0F, false, ImageView.ScaleType.CENTER_CROP);
            this.llCourseDetail.setVisibility(previewVideoVisibility);
            ImageLoader.showImgUrl(this.ivBackground, coverUrl, 0, com.sysato.taurus.R.mipmap.icon_img_error_place_holder, 0.0F, false, ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.courseStartButton.setVisibility(startCourseVisibility);
            // Handlers reach WidgetBindings as Kotlin Function0 values; both are null when there
            // is no model.
            WidgetBindings.setStartCourseChooseDevice(this.courseStartButton, chooseDeviceListener);
            WidgetBindings.setStartCourseStart(this.courseStartButton, startCourseListener);
            this.tvStartCourse.setVisibility(tvStartCourseVisibility);
        }
        // Only the invalidate-all bit reaches here, so the listener is set on the first pass and
        // after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvStartCourse.setOnClickListener(clickListener);
        }
    }
    /**
     * sourceId is not examined, so every click routed here starts the course.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CourseDetailViewModel2 viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no model is set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.startCourse();
        }
    }
    // pending change bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static class ChooseDeviceHandler implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2 value;
        public ChooseDeviceHandler setValue(com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2 value) {
            this.value = value;
            // Returns null for a null model, so the binding adapter receives no listener instead
            // of one that would call into null.
            return (value == null) ? null : this;
        }

        @Override
        public kotlin.Unit invoke() {
            // Calls whatever model the last setValue stored; the same object is reused across
            // passes.
            value.chooseDevice();
            return null;
        }
    }
    public static class StartCourseHandler implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2 value;
        public StartCourseHandler setValue(com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2 value) {
            this.value = value;
            // Follows the same null rule as ChooseDeviceHandler.setValue.
            return (value == null) ? null : this;
        }

        @Override
        public kotlin.Unit invoke() {
            // Forwards to startCourse, the same method a tvStartCourse click calls.
            value.startCourse();
            return null;
        }
    }
}
