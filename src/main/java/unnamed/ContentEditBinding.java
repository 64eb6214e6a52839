/*
 * Connects an inflated layout to the view fields declared by PersonalEditBinding and holds a
 * BaseViewModel without binding any expression to it. The constructor maps the view tree into a
 * five-slot array and passes slots 1 to 4 up as the input box, title bar and two tip texts. It
 * then marks the binding dirty. Each later rebind pass only takes and clears the dirty bits, so
 * hasPendingBindings turns false after the first pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class ContentEditBinding extends PersonalEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to their slots in the array built by mapBindings. Slot 0 is taken by the root,
     * so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.tv_content_tip, 3);
        sViewsWithIds.put(R.id.tv_main_tip, 4);
    }

    private final LinearLayout mRoot;

    /**
     * Every bit starts set, so the binding counts as pending from the start. The constructor's
     * invalidateAll then replaces this value with 0x2.
     */
    private long mDirtyFlags = -1;

    public ContentEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots: the root at 0 and the four id-mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing here is observed, so onFieldChange never has a
        // slot to report.
        super(bindingComponent, root, 0,
                (EditText) bindings[2],
                (TaurusTitleBar) bindings[1],
                (TaurusTextView) bindings[3],
                (TaurusTextView) bindings[4]
        );

        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        if (1 == variableId) {
            setViewModel((BaseViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the view model. It sets no dirty bit and requests no rebind because no view
     * reads from it.
     */
    @Override
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Takes and clears the pending bits under the same lock used by invalidateAll and
     * hasPendingBindings. There are no expressions left to apply.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @Override
    protected boolean onFieldChange(int i, Object observable, int fieldId) {
        switch (i) {
            default:
                return false;
        }
    }
}
