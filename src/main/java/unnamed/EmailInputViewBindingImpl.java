/*
 * Binds the email input layout to a LoginViewModel. The view model's email field, an observable
 * Boolean, decides both the separator's visibility and whether the deal label is enabled. Setting
 * a new view model, or a change inside that field, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes those bits, reads the field, registers a listener on it as
 * local field 0 and writes the result into the two views. All access to the flags holds the
 * instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_login.BR;
import com.sysato.taurus_login.R;

public class EmailInputViewBindingImpl extends EmailInputViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.guide_line_one, 4);
        sViewsWithIds.put(R.id.guide_line_two, 5);
        sViewsWithIds.put(R.id.fl_deal, 6);
        sViewsWithIds.put(R.id.img_deal, 7);
        sViewsWithIds.put(R.id.tv_deal_content, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    // The separator is shown and the label enabled only while the view model's email field is true.
    @Override
    protected void executeBindings() {
        // The bits are 0x1 for a change inside the email field, 0x2 for a new view model and 0x4
        // for a full invalidation. The mask 0x7 is non-zero when any of them is pending.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a setViewModel running at the same time cannot
        // swap it in the middle of this pass.
        LoginViewModel viewModel = mViewModel;
        // viewModel.emailField
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmailField = null;
        // viewModel.emailField.get()
        java.lang.Boolean viewModelEmailFieldGet = null;
        boolean viewModelEmailFieldGetViewModelEmailFieldGetBoolean0 = false;

        int viewModelEmailFieldGetViewModelEmailFieldGetBoolean0ViewVISIBLEViewGONE = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model the field reference stays null and every later step falls
            // back to false.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmailField = viewModel.getEmailField();
            }

            // Registers a listener on the current field under local id 0, which later routes
            // changes to onFieldChange. Passing null drops the listener from any field registered
            // earlier.
            updateRegistration(0, viewModelEmailField);

            if (viewModelEmailField != null) {
                // read viewModel.emailField.get()
                viewModelEmailFieldGet = viewModelEmailField.get();
            }

            // safeUnbox turns null into false. Example: a field holding TRUE gives true, VISIBLE
            // and an enabled label, while a null model, a null field or a null value all give
            // false, GONE and a disabled label.
            viewModelEmailFieldGetViewModelEmailFieldGetBoolean0 = ViewDataBinding.safeUnbox(viewModelEmailFieldGet);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelEmailFieldGetViewModelEmailFieldGetBoolean0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // GONE rather than INVISIBLE, so a hidden separator also gives up its space in the
            // ConstraintLayout.
            viewModelEmailFieldGetViewModelEmailFieldGetBoolean0ViewVISIBLEViewGONE = ((viewModelEmailFieldGetViewModelEmailFieldGetBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The views are written only when one of the three bits was pending. The first pass after
        // construction always qualifies because invalidateAll set 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
            this.ivClear.setVisibility(viewModelEmailFieldGetViewModelEmailFieldGetBoolean0ViewVISIBLEViewGONE);
            this.btnNext.setEnabled(viewModelEmailFieldGetViewModelEmailFieldGetBoolean0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit and overwrites the starting -1. Because 0x4 lies
            // inside the 0x7 mask, the next pass recomputes both views.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit counts, including the starting -1 before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public EmailInputViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One traversal fills 9 slots: the root at 0, the two views with expressions at 1 and 2,
        // and the views with ids at 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EmailInputViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that updateRegistration(0,
        // ...) uses.
        super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[3]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[1]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[8]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
        );
        // The binding tags on the views found by tag, and on the root, are cleared after lookup.
        // setRootTag then records this binding on the root.
        this.ivClear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Sets bit 0x2 under the lock and notifies listeners of the viewModel property. The views
        // are not updated here; they change in the next executeBindings that requestRebind
        // schedules.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean result = false;
        // Local id 0 is the only registered observable, the email field. Any other id is ignored
        // and returns false.
        switch (localFieldId) {
            case 0:
                result = onChangeViewModelEmailField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeViewModelEmailField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmailField, int fieldId) {
        // Only a BindingKey.sender notification marks the field dirty with 0x1. Returning true
        // tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
