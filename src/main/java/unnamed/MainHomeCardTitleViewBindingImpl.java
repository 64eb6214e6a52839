/*
 * Concrete binding for the card title view; it maps the views into the parent's fields and keeps a
 * single dirty bit that only invalidateAll sets, since there are no expressions to evaluate.
 */
package unnamed;

import android.view.View;

import com.sysato.taurus_main.R;

public class MainHomeCardTitleViewBindingImpl extends MainHomeCardTitleViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The right text has an id but no expression; mapBindings fills four slots: left text 0,
        // center 1, card layout 2, right 3.
        sViewsWithIds.put(R.id.tv_right_text, 3);
    }
    // dirty bit 0x1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Takes an array of roots, so the layout can have several top-level views; the first one
     * becomes the binding's root.
     */
    public MainHomeCardTitleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private MainHomeCardTitleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.sysato.taurus_common.widget.ScaleAnimFrameLayout) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[0]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            );
        this.flRightText.setTag(null);
        // The right text, found only by id, keeps its tag.
        this.leftText.setTag(null);
        this.tvLeftTopText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Accepts any variable id and stores nothing, returning true.
            return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending bit; there are no views to update.
        synchronized(this) {
            // Remove pending changes
                mDirtyFlags = 0x0L;
        }
    }
}
