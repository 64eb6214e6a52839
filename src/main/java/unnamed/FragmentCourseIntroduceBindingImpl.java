/*
 * Shows the description from the view model's observable course detail in the text view and sends
 * root clicks to moreDetail. Three dirty bits are tracked: 0x1 when the observed ObservableField
 * changes, 0x2 when a new model is set, and 0x4 for a full invalidation. executeBindings registers
 * local field slot 0 on the ObservableField the current model returns, so later changes to it come
 * back through onFieldChange and set bit 0x1. The text is then recomputed along a null-checked
 * chain, and the click listener is attached only on a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus.ui.course.viewModel.CourseMoreViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public class FragmentCourseIntroduceBindingImpl extends FragmentCourseIntroduceBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public FragmentCourseIntroduceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCourseIntroduceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, for the course-detail ObservableField
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (TaurusTextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because both the 0x7 mask and the 0x4 listener check
                // match it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((CourseMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CourseMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Model changes use bit 0x2 rather than 0x1, because 0x1 belongs to the observable
            // field in this layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other slot falls through to false.
                return onChangeViewModelMCourseDetailInfo((ObservableField<NewCourseDetailInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMCourseDetailInfo(ObservableField<NewCourseDetailInfo> ViewModelMCourseDetailInfo, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-observable change (fieldId 0) sets the bit and returns true;
                    // any other fieldId returns false and leaves the flags unchanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringViewModelMCourseDetailInfoContentInfoDescription = null;
        ObservableField<NewCourseDetailInfo> viewModelMCourseDetailInfo = null;
        com.sysato.taurus.entity.NewCourseDetailInfo viewModelMCourseDetailInfoGet = null;
        com.sysato.taurus.entity.NewCourseDetailInfo.ContentInfo viewModelMCourseDetailInfoContentInfo = null;
        CourseMoreViewModel viewModel = mViewModel;
        // For example, a new model sets 0x2, and 0x2 & 0x7 is nonzero, so the field is read and
        // registered again and the text is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mCourseDetailInfo
                    viewModelMCourseDetailInfo = viewModel.getMCourseDetailInfo();
                }
                // Runs even when the model or field is null, so slot 0 follows whatever field the
                // current model holds.
                updateRegistration(0, viewModelMCourseDetailInfo);


                if (viewModelMCourseDetailInfo != null) {
                    // read viewModel.mCourseDetailInfo.get()
                    viewModelMCourseDetailInfoGet = viewModelMCourseDetailInfo.get();
                }


                if (viewModelMCourseDetailInfoGet != null) {
                    // read viewModel.mCourseDetailInfo.get().contentInfo
                    viewModelMCourseDetailInfoContentInfo = viewModelMCourseDetailInfoGet.getContentInfo();
                }


                // Any null link in the chain (model, field, its value or contentInfo) leaves the
                // description null, and that null is passed on to the text view.
                if (viewModelMCourseDetailInfoContentInfo != null) {
                    // read viewModel.mCourseDetailInfo.get().contentInfo.description
                    javaLangStringViewModelMCourseDetailInfoContentInfoDescription = viewModelMCourseDetailInfoContentInfo.getDescription();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only on full invalidation; the listener reads mViewModel at click time, so a new
            // model needs no reattachment.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, javaLangStringViewModelMCourseDetailInfoContentInfoDescription);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel
        CourseMoreViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before a model is set, or after it is set to null, does nothing; sourceId is
        // ignored, and this binding creates only one listener.
        if (viewModelJavaLangObjectNull) {




            viewModel.moreDetail();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mCourseDetailInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
