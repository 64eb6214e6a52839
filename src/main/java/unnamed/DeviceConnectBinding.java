/*
 * Connects a DeviceStatusViewModel to the device connection screen's views through the androidx
 * data binding runtime. The public constructor maps 34 views of the inflated layout into an array
 * and hands them to the DeviceManageBinding fields. It then schedules a first bind. Setting the
 * view model or invalidating sets bits in dirtyFlags and requests a rebind. executeBindings later
 * swaps those bits out under the lock and, when either bit is set, reads the view model once and
 * pushes visibility, text, color, backgrounds and alpha to six views.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.DeviceStatusViewModel;
import com.sysato.taurus.widget.FingersPressView;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusButtonContainer;
import com.sysato.taurus_common.widget.TaurusTextView;

public class DeviceConnectBinding extends DeviceManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array. Slots 0 to 7 are not looked up
     * by id: they are the two root layouts and the six views that executeBindings writes to, whose
     * tags the constructor clears after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_volume_set, 8);
        sViewsWithIds.put(R.id.btn_light_set, 9);
        sViewsWithIds.put(R.id.btn_heart_set, 10);
        sViewsWithIds.put(R.id.title_header_bar, 11);
        sViewsWithIds.put(R.id.left_back_icon, 12);
        sViewsWithIds.put(com.sysato.taurus.R.id.title, 13);
        sViewsWithIds.put(R.id.title_info, 14);
        sViewsWithIds.put(R.id.right_txt, 15);
        sViewsWithIds.put(R.id.finger_press_view, 16);
        sViewsWithIds.put(R.id.connect_status_layout, 17);
        sViewsWithIds.put(R.id.connect_btn, 18);
        sViewsWithIds.put(R.id.progress_loading, 19);
        sViewsWithIds.put(R.id.connect_btn_txt, 20);
        sViewsWithIds.put(R.id.mirror_name, 21);
        sViewsWithIds.put(R.id.tv_title1, 22);
        sViewsWithIds.put(R.id.arrow, 23);
        sViewsWithIds.put(R.id.wifi_name, 24);
        sViewsWithIds.put(R.id.tv_title2, 25);
        sViewsWithIds.put(R.id.wifi_detail, 26);
        sViewsWithIds.put(R.id.arrow2, 27);
        sViewsWithIds.put(R.id.network_check, 28);
        sViewsWithIds.put(R.id.tv_title3, 29);
        sViewsWithIds.put(R.id.arrow3, 30);
        sViewsWithIds.put(R.id.more_info, 31);
        sViewsWithIds.put(R.id.more_info_txt, 32);
        sViewsWithIds.put(R.id.notify_flag, 33);
    }

    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private final LinearLayout topLayout;

    /**
     * Bit 0x1 marks a changed view model and bit 0x2 a full invalidation; executeBindings treats
     * either one (mask 0x3) as a reason to refresh every bound view. The -1 start value is
     * replaced by the constructor's invalidateAll call.
     */
    private long dirtyFlags = -1L;

    public DeviceConnectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the size of the bindings array, one slot for each index from 0 to 33 used by the
        // table above and by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private DeviceConnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the slot holds a view of that type in the layout; a mismatch fails
        // here with ClassCastException. The argument order must follow the DeviceManageBinding
        // constructor's parameter order.
        super(bindingComponent, root, 0, (SafeLottieAnimationView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[23], (ImageView) bindings[27],
                (ImageView) bindings[30], (View) bindings[10], (View) bindings[9],
                (View) bindings[8], (TaurusButtonContainer) bindings[18],
                (TaurusTextView) bindings[20], (ImageView) bindings[5],
                (LinearLayout) bindings[17], (TaurusTextView) bindings[6],
                (TaurusTextView) bindings[7], (FingersPressView) bindings[16],
                (ImageView) bindings[2], (ImageView) bindings[12],
                (RelativeLayout) bindings[21], (RelativeLayout) bindings[31],
                (TaurusTextView) bindings[32], (RelativeLayout) bindings[28],
                (View) bindings[33], (ProgressBar) bindings[19], (TaurusTextView) bindings[15],
                (TaurusTextView) bindings[13], (RelativeLayout) bindings[11],
                (TaurusTextView) bindings[14], (TaurusTextView) bindings[22],
                (TaurusTextView) bindings[25], (TaurusTextView) bindings[29],
                (TaurusTextView) bindings[26], (RelativeLayout) bindings[24]);
        // The six views written by executeBindings and the two root layouts carried tags in the
        // layout; those tags are set to null once the views are mapped.
        lottieDevice.setTag(null);
        ivDeviceAni.setTag(null);
        viewStatus.setTag(null);
        tvStatus.setTag(null);
        tvDeviceName.setTag(null);
        ivDevice.setTag(null);
        topLayout = (LinearLayout) bindings[0];
        topLayout.setTag(null);
        bottomLayout = (LinearLayout) bindings[1];
        bottomLayout.setTag(null);
        // setRootTag associates this binding with the root view, so the data binding runtime can
        // return the same binding for that view later.
        setRootTag(root);

        // Called last, after every field is assigned, so the rebind it schedules finds all views
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so a pending 0x1 is dropped. That is harmless: 0x2 alone
            // still passes the 0x3 test in executeBindings, so every view is refreshed.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; a value that is not a DeviceStatusViewModel throws
        // ClassCastException. Any other id returns false and leaves the binding untouched.
        if (1 == variableId) {
            setViewModel((DeviceStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceStatusViewModel ViewModel) {
        // The field is written before the flag is set and the rebind is requested, so the
        // scheduled executeBindings reads the new value. notifyPropertyChanged(1) tells listeners
        // on this binding that variable 1 changed.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags inside one lock means a change arriving during the
            // bind sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final DeviceStatusViewModel ViewModel = mViewModel;
        // These defaults are what a null view model produces. With showImgAni and showAni both
        // false, both animation views become GONE, the text and both drawables are null, the color
        // is 0 and the alpha is 0.0.
        String deviceStatusText = null;
        int statusTextColor = 0;
        Drawable statusBg = null;
        float deviceImageBgAlpha = 0.0f;
        int lottieVisibility = 0;
        int pressIconVisibility = 0;
        boolean viewModelShowImgAni = false;
        boolean viewModelShowAni = false;
        Drawable deviceImage = null;
        if ((dirtyFlags & 0x3L) != 0) {

            if (ViewModel != null) {
                // read viewModel.deviceImage
                deviceImage = ViewModel.getDeviceImage();
                // read viewModel.statusTips
                deviceStatusText = ViewModel.getStatusTips();
                // read viewModel.textColorValue
                statusTextColor = ViewModel.getTextColorValue();
                // read viewModel.statusBg
                statusBg = ViewModel.getStatusBg();
                // read viewModel.deviceImageAlpha
                deviceImageBgAlpha = ViewModel.getDeviceImageAlpha();
                // read viewModel.showImgAni
                viewModelShowImgAni = ViewModel.isShowImgAni();
                // read viewModel.showAni
                viewModelShowAni = ViewModel.isShowAni();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelShowImgAni) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelShowAni) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read viewModel.showImgAni ? VISIBLE : GONE
            pressIconVisibility = (viewModelShowImgAni) ? View.VISIBLE : View.GONE;
            // read viewModel.showAni ? VISIBLE : GONE
            lottieVisibility = (viewModelShowAni) ? View.VISIBLE : View.GONE;
        }
        // All six views are written together from the single read above, so either flag bit
        // refreshes every one of them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.lottieDevice.setVisibility(lottieVisibility);
            this.ivDeviceAni.setVisibility(pressIconVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewStatus, statusBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, deviceStatusText);
            this.tvDeviceName.setTextColor(statusTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivDevice, deviceImage);
            if (getBuildSdkInt() >= 11) {
                this.ivDevice.setAlpha(deviceImageBgAlpha);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
