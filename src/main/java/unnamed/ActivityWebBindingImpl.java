/*
 * Concrete binding for activity_web: its constructor resolves fourteen view slots by id, passes
 * thirteen of them to the parent in the parent's parameter order and keeps slot 0 as the root
 * layout. It then registers itself on the root and schedules a rebind. A dirty-flag word guarded
 * by the instance lock records pending work, and executeBindings clears it without writing to any
 * view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.R;

/**
 * Binding implementation for the activity_web layout.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order the ids are registered here, 1 through 13; slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.layout_title_right, 5);
        sViewsWithIds.put(R.id.tv_custom_right_button, 6);
        sViewsWithIds.put(R.id.webView, 7);
        sViewsWithIds.put(R.id.web_loading_layout, 8);
        // The id is anni_top while the field is aniTop; slot 9 is what links them.
        sViewsWithIds.put(R.id.anni_top, 9);
        sViewsWithIds.put(R.id.layout_error, 10);
        sViewsWithIds.put(R.id.img_error, 11);
        sViewsWithIds.put(R.id.tv_msg_tips, 12);
        sViewsWithIds.put(R.id.btn_retry, 13);
    }


    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // pending-change flags
    private long mDirtyFlags = -1L;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.webView is slot 7 and is passed last as webView, while slot 9 goes
        // first as aniTop.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[12]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (wendu.dsbridge.DWebView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty until executeBindings runs.
                mDirtyFlags = 2;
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
        boolean variableSet = true;
        // Only the viewModel id is taken; others return false.
        if (com.sysato.taurus_common.BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus_base.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared in one locked step so a concurrent invalidateAll is not
            // overwritten.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed.
        return false;
    }
}
