/*
 * Wires the add account screen's views into the binding fields and applies no data to them. Every
 * view except the root is found by id and handed to the parent constructor. There are no observed
 * fields, bound expressions or click listeners. The view model setter only stores the reference,
 * and executeBindings just clears the pending bits so that hasPendingBindings turns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class MemberAddAccountBindingImpl extends MemberAddAccountBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 10 come from ids; slot 0 is the root, found by its tag.
        viewsWithIds.put(R.id.title_header_bar, 1);
        viewsWithIds.put(R.id.ll_input, 2);
        viewsWithIds.put(R.id.layout_phone, 3);
        viewsWithIds.put(R.id.et_email, 4);
        viewsWithIds.put(R.id.img_edit_clear, 5);
        viewsWithIds.put(R.id.tv_err_message, 6);
        viewsWithIds.put(R.id.btn_confirm, 7);
        viewsWithIds.put(R.id.ll_success, 8);
        viewsWithIds.put(R.id.tv_success_content, 9);
        viewsWithIds.put(R.id.tv_ok, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public MemberAddAccountBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private MemberAddAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, so onFieldChange has no case and always returns false.
        super(bindingComponent, root, 0
            , (TaurusTextView) bindings[7]
            , (EditText) bindings[4]
            , (View) bindings[5]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (TaurusTitleBar) bindings[1]
            , (TaurusTextView) bindings[6]
            , (TaurusTextView) bindings[10]
            , (TaurusTextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks work as pending, so the first executeBindings pass runs and clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setViewModel((com.sysato.taurus.ui.member.AddAccountViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sysato.taurus.ui.member.AddAccountViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind; the stored value is only returned by
        // getViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits under the lock is the whole pass; no view is updated.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
