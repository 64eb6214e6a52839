/*
 * Concrete binding for activity_dev_test. mapBindings fills a 13-slot array and the base
 * constructor stores the views by position. The single dirty bit 0x2 drives one binding:
 * connectTimeText shows AutoConnectHelper.INSTANCE.connectTime() as a string, written through
 * TextBindingAdapter. The view model is stored but never read.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.datasource.data.AutoConnectHelper;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_login.BR;
import com.sysato.taurus_login.R;

public class ActivityDevTestBindingImpl extends ActivityDevTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map; slot 0 is the root, and slot 1 has no id here but is filled by mapBindings
     * for connectTimeText.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at start; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_net, 2);
        sViewsWithIds.put(R.id.tv_network, 3);
        sViewsWithIds.put(R.id.layout_connect_chanel, 4);
        sViewsWithIds.put(R.id.tv_channel, 5);
        sViewsWithIds.put(R.id.layout_forget_virgo_wifi, 6);
        sViewsWithIds.put(R.id.layout_show_china_devices, 7);
        sViewsWithIds.put(R.id.tv_show_devices, 8);
        sViewsWithIds.put(R.id.layout_set_timeout, 9);
        sViewsWithIds.put(R.id.layout_check_gms_service, 10);
        sViewsWithIds.put(R.id.layout_get_push_token, 11);
        sViewsWithIds.put(R.id.layout_test_crash, 12);
    }

    public ActivityDevTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityDevTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters by position, so slot 10 (layout_check_gms_service) becomes
        // chanelLayout and slot 1 becomes connectTimeText.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[12]
            , (TaurusTextView) bindings[5]
            , (TaurusTextView) bindings[3]
            , (TaurusTextView) bindings[8]
            , (TaurusTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag on the bound text view, as is done for the root.
        this.connectTimeText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets the connect time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false, and a value of the wrong
        // type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel ViewModel) {
        // Nothing reads the view model, so no rebind follows.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2 comes only from invalidateAll, so the text is refreshed on the first pass and after
        // each later invalidateAll. connectTime() is read once per pass, and nothing observes it
        // for changes.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectTimeText, String.valueOf(AutoConnectHelper.INSTANCE.connectTime()));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so change notices are ignored.
        return false;
    }
}
