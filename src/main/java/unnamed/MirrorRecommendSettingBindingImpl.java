/*
 * Keeps two switches in step with the view model, each SwitchButton showing one ObservableBoolean
 * of PersonalRecommendViewModel. setViewModel and the two onChange handlers only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes the bits under the lock and
 * re-reads only the observables whose bits are set. It re-registers listeners on them and passes
 * the booleans to CheckedBindingAdapter.setChecked. Bit 0x1 marks a recommendIsCheck change, 0x2 a
 * sysatoDayIsCheck change, 0x4 a replaced view model and 0x8 a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.model.PersonalRecommendViewModel;
import com.sysato.taurus.widget.SwitchButton;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class MirrorRecommendSettingBindingImpl extends MirrorRecommendSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_header_bar, 3);
        sViewsWithIds.put(R.id.rl_content, 4);
        sViewsWithIds.put(R.id.ll_recommend_course, 5);
        sViewsWithIds.put(R.id.rl_sysato_day_content, 6);
        sViewsWithIds.put(R.id.ll_sysato_day, 7);
        // Slots 1 and 2, the two switches, are not listed here; they are found through their
        // layout tags, which is why the constructor clears those tags.
        sViewsWithIds.put(R.id.error_retry_view, 8);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public MirrorRecommendSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, the two switches at 1 and 2, and the six ids above at 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MirrorRecommendSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches registration ids 0 and 1 in executeBindings. switchRecommend
        // is slot 1 and switchSysatoDay is slot 2, the reverse of the parameter order.
        super(bindingComponent, root, 2
            , (ErrorRetryView) bindings[8]
            , (SwitchButton) bindings[2]
            , (SwitchButton) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (TaurusTitleBar) bindings[3]
            );
        this.switchSysatoDay.setTag(null);
        this.switchRecommend.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks 0xd and 0xe, so the next pass refreshes both
                // switches.
                mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setViewModel((PersonalRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonalRecommendViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside both masks, so a new model refreshes both switches and moves both
            // registrations to its observables.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners with the same id that setVariable routes to setViewModel,
        // then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is whatever updateRegistration(0, ...) last registered, the
                // recommendIsCheck observable; field 1 is sysatoDayIsCheck.
                return onChangeViewModelRecommendIsCheck((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSysatoDayIsCheck((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecommendIsCheck(ObservableBoolean ViewModelRecommendIsCheck, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other id is ignored and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSysatoDayIsCheck(ObservableBoolean ViewModelSysatoDayIsCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and is applied on the following pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRecommendIsCheckGet = false;
        ObservableBoolean viewModelSysatoDayIsCheck = null;
        boolean viewModelSysatoDayIsCheckGet = false;
        PersonalRecommendViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelRecommendIsCheck = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8, so this runs for a recommendIsCheck change, a replaced model
            // or an invalidation. Example: 0x2 alone gives 0x2 & 0xd = 0, so this block is
            // skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.recommendIsCheck
                    viewModelRecommendIsCheck = viewModel.getRecommendIsCheck();
                }
                // Registering even a null value drops any listener on the previous model's
                // observable, so the old model no longer triggers rebinds.
                updateRegistration(0, viewModelRecommendIsCheck);

                // With no model or no observable the value stays false, so the switch is shown
                // unchecked.
                if (viewModelRecommendIsCheck != null) {
                    // read viewModel.recommendIsCheck.get()
                    viewModelRecommendIsCheckGet = viewModelRecommendIsCheck.get();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the counterpart of the block above for sysatoDayIsCheck.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.sysatoDayIsCheck
                    viewModelSysatoDayIsCheck = viewModel.getSysatoDayIsCheck();
                }
                updateRegistration(1, viewModelSysatoDayIsCheck);

                if (viewModelSysatoDayIsCheck != null) {
                    // read viewModel.sysatoDayIsCheck.get()
                    viewModelSysatoDayIsCheckGet = viewModelSysatoDayIsCheck.get();
                }
            }
        }
        // Uses the same mask as the read above, so a switch is written only when its value was
        // re-read.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSysatoDay, viewModelSysatoDayIsCheckGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchRecommend, viewModelRecommendIsCheckGet);
        }
    }
    // pending change bits; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
