/*
 * Binds the notification screen so that tapping the container asks a NotificationViewModel to open
 * notifications. No observable is registered, so pending work comes only from invalidateAll and
 * from setViewModel, each setting its own dirty bit. executeBindings acts only on the invalidation
 * bit, by attaching the single click listener to the container. The listener looks up whichever
 * view model is current when a click arrives, so a later setViewModel takes effect without
 * rebinding the listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.model.NotificationViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class PushNotificationBindingImpl extends PushNotificationBinding
        implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The container is not listed because it is found by its tag at slot 1. The root takes
        // slot 0, and the listed ids fill slots 2 to 6.
        sViewsWithIds.put(R.id.title_header_bar, 2);
        sViewsWithIds.put(R.id.tv_open_notification, 3);
        sViewsWithIds.put(R.id.tv_open_notification_tip, 4);
        sViewsWithIds.put(R.id.tv_notification_tip, 5);
        sViewsWithIds.put(R.id.iv_grey, 6);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final View.OnClickListener mCallback;

    /**
     * Bit meanings: 0x1 means the view model was set and 0x2 means a full invalidation. The
     * initial -1 is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PushNotificationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private PushNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to report and always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (TaurusTitleBar) bindings[2]
                , (TaurusTextView) bindings[5]
                , (TaurusTextView) bindings[3]
                , (TaurusTextView) bindings[4]
        );

        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((NotificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks the model change and schedules a rebind. No expression reads the model, so
            // executeBindings does nothing further for this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationViewModel viewModel = this.viewModel;
        // Only after invalidateAll. A later setViewModel sets only 0x1, so the listener already
        // attached stays in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        NotificationViewModel viewModel = this.viewModel;
        // The view model is copied to a local once, so the null check and the call use the same
        // object. Without a model, a tap does nothing.
        boolean callbackArg_0 = viewModel != null;

        if (callbackArg_0) {


            viewModel.openNotification();


        }
    }
}
