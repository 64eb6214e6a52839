/*
 * Binds a layout whose single tracked view is an ImageView, handed to the
 * ItemNineGridRotationBinding superclass as rotationImage. No variables are declared, so the dirty
 * mask only records that the first full bind is still pending. The constructor maps the view,
 * clears its tag and calls invalidateAll. executeBindings later takes and clears that mask.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ImageViewBinding extends ItemNineGridRotationBinding  {

    /**
     * Starts with all bits set so the binding counts as pending before construction ends;
     * invalidateAll then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public ImageViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 1 view from root; both lookup tables are null, so no included
        // layouts or extra id lookups are involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ImageViewBinding(androidx.databinding.DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // Index 0 of the mapped array is the root itself, cast to ImageView; the 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[0]);

        this.rotationImage.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

}
