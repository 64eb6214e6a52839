/*
 * Binds the image detail screen so that a tap on the back image calls finish on the current view
 * model. The click listener is made once in the constructor, with this object as its callback and
 * source id 1. It is attached to ivBack only on a full invalidation, bit 0x2. Setting a view model
 * needs no rebinding of the listener, because the callback reads mViewModel at click time. No
 * observable fields are watched.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.presale.product.PhotoViewPager;
import com.sysato.taurus_base.base.BaseViewModel;

public class ImageDetailBindingImpl extends ImageDetailBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 2 to 5 are views found only by id; slot 0 is the root and slot 1 the back image, both
     * tagged.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.viewPager, 2);
        viewsWithIds.put(R.id.ll_indicator, 3);
        viewsWithIds.put(R.id.v_top_bg, 4);
        viewsWithIds.put(R.id.v_delete, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener ActivityImageDetailIvBackandroidViewViewOnClickListener;
    private long dirtyFlags = -1L;

    public ImageDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ImageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, so onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (View) bindings[5]
            , (View) bindings[4]
            , (PhotoViewPager) bindings[2]
            );
        this.ivBack.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        ActivityImageDetailIvBackandroidViewViewOnClickListener = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings checks, so the first pass attaches the click
                // listener.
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
                setViewModel((BaseViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new view model updates no views; clicks
            // pick it up when they happen.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sysato.taurus_base.base.BaseViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

                this.ivBack.setOnClickListener(ActivityImageDetailIvBackandroidViewViewOnClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.sysato.taurus_base.base.BaseViewModel viewModel = this.mViewModel;



        // sourceId is not checked, so any call here finishes the view model. With a null view
        // model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.finish();
        }
    }
}
