/*
 * Concrete binding for item_setting_layout that maps a ScrollView root and four FunctionEntryView
 * entries. On a full rebind it attaches one BindingClickListener to each entry. A click returns to
 * _internalCallbackOnClick with that listener's source id, which selects the matching
 * PersonalSettingViewModel method. The model drives no view state; clicks read whichever model is
 * current at click time.
 */
package unnamed;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.personal.PersonalSettingViewModel;
import com.sysato.taurus.widget.FunctionEntryView;

public class SettingItemBindingImpl extends SettingItemBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    /**
     * Bit 0x1 means the view model was set and 0x2 means a full rebind; the mask is all ones until
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.ScrollView scrollRoot;
    @NonNull
    private final FunctionEntryView accountSecurityEntry;
    @NonNull
    private final FunctionEntryView pushNotificationEntry;
    @NonNull
    private final FunctionEntryView privacyRightsEntry;
    @NonNull
    private final FunctionEntryView mirrorRecommendEntry;

    /**
     * Each field name's number differs from the source id it carries; the constructor's
     * assignments show the real ids.
     */
    private final android.view.View.OnClickListener mCallback1;

    private final android.view.View.OnClickListener mCallback4;

    private final android.view.View.OnClickListener mCallback3;

    private final android.view.View.OnClickListener mCallback2;

    public SettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);

        this.accountSecurityEntry = (FunctionEntryView) bindings[1];
        this.accountSecurityEntry.setTag(null);

        this.pushNotificationEntry = (FunctionEntryView) bindings[2];
        this.pushNotificationEntry.setTag(null);

        this.privacyRightsEntry = (FunctionEntryView) bindings[3];
        this.privacyRightsEntry.setTag(null);

        this.mirrorRecommendEntry = (FunctionEntryView) bindings[4];
        this.mirrorRecommendEntry.setTag(null);

        setRootTag(root);

        // Tracing the wiring in executeBindings and the dispatch below: id 1 is
        // accountSecurityEntry calling openAccountSecurity, and id 2 is pushNotificationEntry
        // calling openPushNotification. Id 3 is privacyRightsEntry calling openPrivacyRights, and
        // id 4 is mirrorRecommendEntry calling openMirrorRecommendSetting.
        mCallback1 = new com.sysato.taurus.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.sysato.taurus.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.sysato.taurus.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);

        // Runs after all four listeners exist, so the pending full bind attaches non-null
        // listeners.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id setViewModel reports through notifyPropertyChanged; other ids return false.
        if (1 == variableId) {
            setViewModel((PersonalSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonalSettingViewModel viewModel) {

        this.viewModel = viewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new model triggers a rebind that changes
            // no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalSettingViewModel viewModel = this.viewModel;
        // Listeners are attached only when the full-rebind bit 0x2 is set, not when the model
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {

                this.accountSecurityEntry.setOnClickListener(mCallback2);
                this.mirrorRecommendEntry.setOnClickListener(mCallback1);
                this.privacyRightsEntry.setOnClickListener(mCallback3);
                this.pushNotificationEntry.setOnClickListener(mCallback4);
        }
    }

    /**
     * The model is read once per click. A null model ignores the click, and a source id outside 1
     * to 4 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        PersonalSettingViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        if (sourceId == 1) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.openAccountSecurity();
            }
        }
        else if (sourceId == 2) {

            viewModelJavaLangObjectNull1 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull1) {



                viewModel.openPushNotification();
            }
        }
        else if (sourceId == 3) {

            viewModelJavaLangObjectNull2 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull2) {



                viewModel.openPrivacyRights();
            }
        }
        else if (sourceId == 4) {

            viewModelJavaLangObjectNull3 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull3) {



                viewModel.openMirrorRecommendSetting();
            }
        }
    }
}
