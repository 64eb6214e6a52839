/*
 * Binds two switches and an agreement text on the privacy screen to a PersonalSettingsViewModel
 * and sends switch clicks back to it. A change can arrive through setViewModel, through
 * invalidateAll, or through the two observed boolean fields held in registration slots 0 and 1.
 * Each source records its own bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * the bits and, by mask, rereads only the view-model values those bits affect before pushing them
 * into the views. Clicks go through two BindingClickListener objects, and their source ids choose
 * the view-model method that _internalCallbackOnClick calls.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.model.PersonalSettingsViewModel;
import com.sysato.taurus.widget.SwitchButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class PrivacyRightsBindingImpl extends PrivacyRightsBinding
        implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only views without bound expressions are mapped by id here. The two switches and the
        // agreement text fill slots 1 to 3, and the root fills slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_header_bar, 4);
        sViewsWithIds.put(R.id.skeleton_agreement, 5);
        sViewsWithIds.put(R.id.rl_anonymous_mode, 6);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final View.OnClickListener mSkeletonCallback;
    @NonNull
    private final View.OnClickListener mShowActivitiesCallback;

    /**
     * Bit meanings: 0x1 means the checked-event field changed, 0x2 the show-activities field
     * changed, 0x4 the view model was replaced, and 0x8 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public PrivacyRightsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private PrivacyRightsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 holds the checked event and slot 1 holds the show-activities
        // value, matching updateRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[5]
                , (SwitchButton) bindings[3]
                , (SwitchButton) bindings[1]
                , (TaurusTitleBar) bindings[4]
                , (TaurusTextView) bindings[2]
        );

        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        showActivitiesSwitch.setTag(null);
        skeletonSwitch.setTag(null);
        agreementText.setTag(null);
        setRootTag(root);
        // listeners
        mSkeletonCallback = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);
        mShowActivitiesCallback = new com.sysato.taurus.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x8, so the next pass recomputes every value
            // and also attaches the click listeners.
            mDirtyFlags = 0x8L;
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
            setViewModel((PersonalSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonalSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 1 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGetCheckedEvent((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelGetCkShowActivities((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGetCheckedEvent(ObservableField<Boolean> viewModelGetCheckedEvent, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how an ObservableField reports a
        // set. Any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGetCkShowActivities(ObservableField<Boolean> viewModelGetCkShowActivities, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checkedEventGet = false;
        BindingCommand poseRuleCommand = null;
        boolean ckShowActivitiesGet = false;
        PersonalSettingsViewModel viewModel = this.viewModel;
        ObservableField<Boolean> checkedEvent = null;
        ObservableField<Boolean> ckShowActivities = null;

        // 0xf is the union of all four bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers 0x1, 0x4 and 0x8. For example, a show-activities change alone sets 0x2,
            // and 0x2 & 0xd is 0, so the skeleton value is not reread.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCheckedEvent()
                    checkedEvent = viewModel.getCheckedEvent();
                }
                // Registering a null field releases whatever slot 0 watched before, so a missing
                // or replaced view model stops sending stale updates.
                updateRegistration(0, checkedEvent);


                if (checkedEvent != null) {
                    // read viewModel.getCheckedEvent().get()
                    checkedEventGet = safeUnbox(checkedEvent.get());
                }
            }
            // 0xc covers only a new view model or a full invalidation, because poseRuleCommand is
            // a plain field with no change listener.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.poseRuleCommand
                    poseRuleCommand = viewModel.poseRuleCommand;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCkShowActivities()
                    ckShowActivities = viewModel.getCkShowActivities();
                }
                updateRegistration(1, ckShowActivities);


                if (ckShowActivities != null) {
                    // read viewModel.getCkShowActivities().get()
                    ckShowActivitiesGet = safeUnbox(ckShowActivities.get());
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showActivitiesSwitch, ckShowActivitiesGet);
        }
        // The click listeners are attached only on full invalidation. They read the view model
        // when a click arrives, so replacing the view model needs no reattach.
        if ((dirtyFlags & 0x8L) != 0) {
            this.showActivitiesSwitch.setOnClickListener(mShowActivitiesCallback);
            this.skeletonSwitch.setOnClickListener(mSkeletonCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.skeletonSwitch, checkedEventGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null command is passed through as-is when there is no view model.
            ClickCommandAdapter.onClickCommand(this.agreementText, poseRuleCommand, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        boolean callbackArg_0 = false;
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                PersonalSettingsViewModel viewModel = this.viewModel;
                // The view model is read once into a local, so the null check and the call see the
                // same object even if setViewModel runs meanwhile.
                callbackArg_0 = viewModel != null;

                if (callbackArg_0) {


                    viewModel.switchSkeleton();


                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PersonalSettingsViewModel viewModel = this.viewModel;
                callbackArg_0 = viewModel != null;

                if (callbackArg_0) {


                    viewModel.switchShowActivities();


                }
                break;
            }

        }
    }
}
