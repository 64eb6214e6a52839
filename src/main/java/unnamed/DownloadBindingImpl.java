/*
 * Concrete binding for layout_download, whose views arrive as an array of roots rather than a
 * single root view. There is no id map, so the four slots are filled from the views' binding tags.
 * Each tag is then cleared, the binding is registered on all roots, and invalidateAll schedules
 * the first rebind. There are no variables, so executeBindings only resets the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SafeLottieAnimationView;

public class DownloadBindingImpl extends DownloadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    public DownloadBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 4 is the slot count, in the order the constructor casts them: download 0, downloadFinish 1,
        // animation 2, progressDownload 3.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private DownloadBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root, so the roots array must not be empty.
        super(bindingComponent, roots[0], 0
            , (SafeLottieAnimationView) bindings[2]
            , (View) bindings[0]
            , (View) bindings[1]
            , (ProgressBar) bindings[3]
            );
        this.animationView.setTag(null);
        this.download.setTag(null);
        this.downloadFinish.setTag(null);
        this.progressDownload.setTag(null);
        // Registers the binding on every root, not only on roots[0].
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
