/*
 * Concrete binding for common_base_dialog. The constructor maps four slots, wraps the two stubs in
 * proxies, links those proxies back to this binding, registers on the root and schedules a rebind.
 * A locked dirty-flag word records pending work. executeBindings clears it and then forwards to
 * the bindings of whichever stubs have been inflated, so their updates run in the same pass.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus_common.R;

/**
 * Binding implementation for the common_base_dialog layout.
 */
public class CommonBaseDialogBindingImpl extends CommonBaseDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The content stub is slot 2 and the bottom stub slot 3, the reverse of the parent
        // constructor's argument order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.vs_content_container, 2);
        sViewsWithIds.put(R.id.vs_bottom_container, 3);
    }


    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // pending-change flags
    private long mDirtyFlags = -1L;

    public CommonBaseDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonBaseDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes vsBottomContainer and slot 2 becomes vsContentContainer, to match the
        // parent's parameter order.
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            , new ViewStubProxy((android.view.ViewStub) bindings[3])
            , new ViewStubProxy((android.view.ViewStub) bindings[2])
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links each proxy to this binding, so a binding created when its stub inflates is tied to
        // this one.
        this.vsBottomContainer.setContainingBinding(this);
        this.vsContentContainer.setContainingBinding(this);
        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // run pending bindings of the inflated view stubs
        if (vsBottomContainer.getBinding() != null) {
            executeBindingsOn(vsBottomContainer.getBinding());
        }
        if (vsContentContainer.getBinding() != null) {
            executeBindingsOn(vsContentContainer.getBinding());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
