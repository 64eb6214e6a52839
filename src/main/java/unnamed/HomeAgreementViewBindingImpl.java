/*
 * Binds the agreement layout. The constructor maps four views into slots, passes the two id-mapped
 * text views to the base class, keeps the root and one id-less text view privately, and requests a
 * full rebind. setViewModel and setVariable record the model and mark a dirty bit. executeBindings
 * later takes the flags and, when the model changed or a full rebind is pending, hands the model's
 * agree click command to mboundView1. Both flag bits are guarded by the binding's own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.BR;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.home.model.AgreementViewModel;

public class HomeAgreementViewBindingImpl extends HomeAgreementViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_title and tv_content take slots 2 and 3; slot 1 has no entry here, so that text view
        // is found by its binding tag instead of an id.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TaurusTextView mboundView1;

    public HomeAgreementViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeAgreementViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes contentText and slot 2 becomes titleText, matching the id map above.
        super(bindingComponent, root, 0
            , (TaurusTextView) bindings[3]
            , (TaurusTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TaurusTextView) bindings[1];
        // Clearing the tags the layout left leaves both views with a null tag; setRootTag then
        // links the root to this binding.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it still passes the 0x3 mask in executeBindings,
                // so the click command is rebound.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the viewModel id; any other id returns false to show nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((AgreementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AgreementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // notifyPropertyChanged tells @Bindable listeners, and bit 0 makes the next
            // executeBindings reread the model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        AgreementViewModel viewModel = mViewModel;
        // True when the model changed (0x1) or everything is invalid (0x2); a null model is passed
        // on as a null command.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingCommand<Object> viewModelAgreeClickCommand = null;

            if (viewModel != null) {
                // read viewModel.getAgreeClickCommand()
                viewModelAgreeClickCommand = viewModel.getAgreeClickCommand();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                    ClickCommandAdapter.onClickCommand(this.mboundView1, viewModelAgreeClickCommand, false);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
