/*
 * Shows HandPreferenceViewModel.whichHand() in the dominant-hand layout's text view and forwards
 * clicks on the root layout to the model's moreDetail. Setting the model marks bit 0x1 dirty and
 * requests a rebind, while invalidateAll marks bit 0x2, which also reattaches the click listener.
 * executeBindings takes and clears the flags under the lock, then applies only the updates whose
 * bits were set. The click listener is built once in the constructor with source id 1 and always
 * calls back into _internalCallbackOnClick.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.viewModel.HandPreferenceViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public class FragmentCourseDominantHandBindingImpl extends FragmentCourseDominantHandBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public FragmentCourseDominantHandBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 2 sizes the bindings array: index 0 is the root LinearLayout and index 1 is the text
        // view handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCourseDominantHandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
                // Only the constant bit is set here, but executeBindings tests it under both its
                // masks, so a full invalidation refreshes both the text and the listener.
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
            setViewModel((HandPreferenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(HandPreferenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, so the next executeBindings reads whichHand()
            // again.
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
        String viewModelWhichHand = null;
        HandPreferenceViewModel viewModel = mViewModel;
        // Mask 0x3 covers both bits, so a model change (0x1) or a full invalidation (0x2)
        // recomputes the text; with a null model the value stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.whichHand()
                    viewModelWhichHand = viewModel.whichHand();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only for bit 0x2, so setting a new model does not reattach the listener; the
            // listener reads mViewModel at click time anyway.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelWhichHand);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel
        HandPreferenceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The model is read when the click happens, so clicks before a model is set, or after it
        // is set to null, do nothing; sourceId is not consulted.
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
