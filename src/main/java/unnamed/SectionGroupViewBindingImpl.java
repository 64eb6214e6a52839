/*
 * Connects the section-group layout's seven views to their handles when the layout inflates into
 * several top-level views instead of a single root. Because sViewsWithIds is null, mapBindings
 * finds every view through its binding tag across all the roots. The first root becomes the
 * binding's root view. The layout has no variables or expressions, so executeBindings only clears
 * the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;

public class SectionGroupViewBindingImpl extends SectionGroupViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is looked up by id; all seven slots come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public SectionGroupViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private SectionGroupViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from field order: the third text sits in slot 0, the sixth in slot 1
        // and the group in slot 6.
        super(bindingComponent, roots[0], 0, (Group) bindings[6], (TaurusTextView) bindings[3], (TaurusTextView) bindings[4], (TaurusTextView) bindings[0], (TaurusTextView) bindings[5], (TaurusTextView) bindings[2], (TaurusTextView) bindings[1]);
        controlLayout.setTag(null);
        loveMusicText.setTag(null);
        controlText.setTag(null);
        thirdText.setTag(null);
        inviteView.setTag(null);
        loveYogaText.setTag(null);
        sixthText.setTag(null);
        // Registers the binding on the whole roots array, not only on roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is the only flag this binding uses; any nonzero value marks a
                // pending pass.
                mDirtyFlags = 1L;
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
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
