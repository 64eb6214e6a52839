/*
 * Writes MotionEngineViewModel.getTitle() into a title text view and sends clicks on a separate
 * detail view to the model's moreDetail. Three views come from the mapped bindings and are kept
 * private, since the base declares none. setViewModel sets dirty bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the lock, refreshes the title on
 * either bit and attaches the click listener only on bit 0x2. The listener is created once with
 * source id 1 and routes to _internalCallbackOnClick.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.viewModel.MotionEngineViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public class FragmentCourseEngineBindingImpl extends FragmentCourseEngineBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TaurusTextView titleTextView;
    private final View moreDetailView;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public FragmentCourseEngineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 sizes the bindings array: the root is at index 0, the title at 1 and the detail
        // view at 2, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCourseEngineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView = (TaurusTextView) bindings[1];
        this.titleTextView.setTag(null);
        this.moreDetailView = (View) bindings[2];
        this.moreDetailView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone, which still matches the 0x3 title mask
                // in executeBindings.
                mDirtyFlags = 0x2L;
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
            setViewModel((MotionEngineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MotionEngineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the model bit, so the next pass updates the title but leaves the listener
            // as it was.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        MotionEngineViewModel viewModel = mViewModel;
        // If the model is null, viewModelTitle stays null and that null is what reaches the title
        // view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelTitle);
        }
        // Attached only on full invalidation; the constructor's invalidateAll leaves 0x2 pending,
        // so the first pass always attaches it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.moreDetailView.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel
        MotionEngineViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The model is looked up at click time, so a click before any model is set is ignored;
        // sourceId is not checked, and this binding creates only one listener.
        if (viewModelJavaLangObjectNull) {




            viewModel.moreDetail();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
