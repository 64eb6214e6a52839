/*
 * Binds fragment_class_collection to a CourseClassCollectionViewModel. On each pass it loads the
 * model's cover into the image view with the model's corner radius and writes the collection text.
 * A click on the root row calls openClassCollection on whatever model is set at the moment of the
 * click. Nothing here is observed, so values change on screen only after setViewModel or
 * invalidateAll. Both set a bit in the two-bit mask and schedule executeBindings, which clears the
 * mask under the lock before reading.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.CourseClassCollectionViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Implements the click callback so that the shared BindingClickListener can route clicks into
 * _internalCallbackOnClick.
 */
public class ClassCollectionBindingImpl extends ClassCollectionBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the collection container is found by id, in slot 3. Slots 0 to 2 are the root, the
        // cover and the text, found by tag.
        sViewsWithIds.put(R.id.ll_view_collection, 3);
    }

    // bit 0: view model set, bit 1: full rebind
    private long dirtyFlags = -1L;
    /**
     * The root row from slot 0 is kept privately because it receives the click listener.
     */
    @Nullable
    private final LinearLayout llRoot;
    /**
     * Created once in the constructor and reused, so rebinding never attaches a new listener
     * object.
     */
    @NonNull
    private final View.OnClickListener clickListener;

    public ClassCollectionBindingImpl(DataBindingComponent component, @NonNull View root) {
        // 4 slots, indexed 0 to 3, cover every view read in the private constructor.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private ClassCollectionBindingImpl(DataBindingComponent component, @NonNull View root, Object[] views) {
        // Local field count 0, because this binding observes nothing.
        super(component, root, 0, (ImageView) views[1], (LinearLayout) views[3], (TaurusTextView) views[2]);
        this.ivCover.setTag(null);
        this.llRoot = (LinearLayout) views[0];
        this.llRoot.setTag(null);
        this.tvClassCollection.setTag(null);
        setRootTag(root);
        // Built with source id 1. The callback ignores that id, because this binding has only one
        // clickable view.
        this.clickListener = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit. It makes the next pass set the texts and also attach the
            // click listener.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (1 == variableId) {
            setViewModel((CourseClassCollectionViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(CourseClassCollectionViewModel viewModel
    ) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable is ever registered, so field changes never
        // trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        float LogoRoundRadius = 0;
        String classCollectionText = null;
        CourseClassCollectionViewModel viewModel = this.viewModel;
        String classCollectionCover = null;

        // Mask 3 covers both bits. For example, after setViewModel alone the mask is 1, which
        // updates the cover and text, while 1 & 2 is 0, so the listener is not attached again.
        if ((dirtyFlags & 3) != 0) {
            // With no model, the radius falls back to 0 and the cover and text to null, and these
            // values are still passed on below.
            LogoRoundRadius = viewModel != null ? viewModel.getLogoRoundRadius() : 0;
            classCollectionText = viewModel != null ? viewModel.getClassCollectionText() : null;
            classCollectionCover = viewModel != null ? viewModel.getClassCollectionCover() : null;
        }

        if ((dirtyFlags & 3) != 0) {
            ImageLoader.showImgUrl(this.ivCover, classCollectionCover, 0, 0, LogoRoundRadius, false, (ImageView.ScaleType) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassCollection, classCollectionText);
        }
        // the click listener is only attached on a full rebind
        if ((dirtyFlags & 2) != 0) {
            this.llRoot.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the model at click time rather than at bind time, so a model set later handles
        // clicks without reattaching the listener. With no model, the click does nothing.
        CourseClassCollectionViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.openClassCollection();
        }
    }
}
