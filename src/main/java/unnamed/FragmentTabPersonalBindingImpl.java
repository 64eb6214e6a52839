/*
 * Fills the personal-tab views from a PersonalInfo and a PersonalViewModel, and sends the tab's
 * click events back to the view model. Changes come in through setPersonal, setViewModel and
 * onFieldChange; each sets a bit in mDirtyFlags, and the setters also request a rebind.
 * executeBindings later copies and clears those bits, then reruns only the read and apply blocks
 * whose masks overlap them. Six menu entries get fixed BindingClickListener objects that are
 * dispatched by id in _internalCallbackOnClick. Five other areas get ClickCommand objects read
 * from the view model. All reads and writes of mDirtyFlags happen under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.home.PersonalViewModel;
import com.sysato.taurus.widget.FunctionEntryView;
import com.sysato.taurus.widget.TagTaurusTextView;
import com.sysato.taurus.widget.WidgetBindings;
import com.sysato.utils.StringUtils;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Implements the listener interface so that the BindingClickListener objects made in the
 * constructor, each given this object and a numeric id, can report clicks back here.
 */
public class FragmentTabPersonalBindingImpl extends FragmentTabPersonalBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings has nothing extra to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each view that has an id but no binding expression a fixed slot, 17 to 40, in the
     * bindings array. Slot 0 is the root, and slots 1 to 16 hold the expression-bound views
     * unpacked in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ftp_scroll_view, 17);
        sViewsWithIds.put(R.id.layout_mine_top, 18);
        sViewsWithIds.put(R.id.rl_head, 19);
        sViewsWithIds.put(R.id.tv_user_nickname, 20);
        sViewsWithIds.put(R.id.ll_following, 21);
        sViewsWithIds.put(R.id.tv_following, 22);
        sViewsWithIds.put(R.id.ll_followers, 23);
        sViewsWithIds.put(R.id.tv_followers, 24);
        sViewsWithIds.put(R.id.tv_likes, 25);
        sViewsWithIds.put(R.id.ll_my_device, 26);
        sViewsWithIds.put(R.id.tv_my_device_title, 27);
        sViewsWithIds.put(R.id.ll_my_device_content, 28);
        sViewsWithIds.put(R.id.iv_device_status, 29);
        sViewsWithIds.put(R.id.tv_connect_info, 30);
        sViewsWithIds.put(R.id.iv_device_thumbnail, 31);
        sViewsWithIds.put(R.id.iv_weekly_report_notify, 32);
        sViewsWithIds.put(R.id.tv_function_name, 33);
        sViewsWithIds.put(R.id.layout_title, 34);
        sViewsWithIds.put(R.id.img_notify, 35);
        sViewsWithIds.put(R.id.iv_notify, 36);
        sViewsWithIds.put(R.id.tv_unread_msg_count, 37);
        sViewsWithIds.put(R.id.iv_edit, 38);
        sViewsWithIds.put(R.id.iv_add_friends, 39);
        sViewsWithIds.put(R.id.tv_my, 40);
    }
    // views
    private final CoordinatorLayout mRootLayout;
    /**
     * These private views carry bindings but have no public field; only the constructor and
     * executeBindings use them.
     */
    private final FunctionEntryView mTrainSettingEntry;
    private final FunctionEntryView mSportReminderEntry;
    private final FunctionEntryView mFirstCommandEntry;
    private final LinearLayout mFamilyMemberLayout;
    private final TagTaurusTextView mSubscriptionTag;
    private final FunctionEntryView mSecondCommandEntry;
    private final FunctionEntryView mAboutUsEntry;
    private final LinearLayout mUserInfoLayout;
    private final TaurusTextView mEarnText;
    private final View mWeeklyReportLine;
    private final LinearLayout mWeeklyReportLayout;
    private final FunctionEntryView mTrainedCoursesEntry;
    private final FunctionEntryView mFavoriteEntry;
    private final FunctionEntryView mMinyPlanEntry;

    /**
     * Each listener is created once and never replaced. executeBindings attaches them only on a
     * full rebind (bit 0x40), because they depend on no bound data.
     */
    private final View.OnClickListener mTrainedCoursesClick;
    private final View.OnClickListener mSportReminderClick;
    private final View.OnClickListener mFavoriteClick;
    private final View.OnClickListener mMinyPlanClick;
    private final View.OnClickListener mAboutUsClick;
    private final View.OnClickListener mTrainSettingClick;

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root into an array of 41 slots, indices 0 to 40, which the private
     * constructor then unpacks by index.
     */
    public FragmentTabPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The slot numbers used here must match both sViewsWithIds and the layout; a mismatch puts the
     * wrong view in a field or fails a cast.
     */
    private FragmentTabPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observables, ids 0 to 4, used by updateRegistration and
        // switched on in onFieldChange. Each cast below must match the real view type at its slot,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 5
            , (com.sysato.taurus.widget.ObservableScrollView) bindings[17]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[30]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[24]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[22]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[33]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[25]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[40]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[27]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[37]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[20]
            );
        // Clears the tag each captured view carried from the layout; from here on, the binding
        // holds its own reference to the view.
        this.avatar.setTag(null);
        this.ivMedal.setTag(null);
        // Slot 0 is the layout's root, a CoordinatorLayout; the other private views follow at
        // slots 2 to 16.
        this.mRootLayout = (CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTrainSettingEntry = (FunctionEntryView) bindings[10];
        this.mTrainSettingEntry.setTag(null);
        this.mSportReminderEntry = (FunctionEntryView) bindings[11];
        this.mSportReminderEntry.setTag(null);
        this.mFirstCommandEntry = (FunctionEntryView) bindings[12];
        this.mFirstCommandEntry.setTag(null);
        this.mFamilyMemberLayout = (LinearLayout) bindings[13];
        this.mFamilyMemberLayout.setTag(null);
        this.mSubscriptionTag = (TagTaurusTextView) bindings[14];
        this.mSubscriptionTag.setTag(null);
        this.mSecondCommandEntry = (FunctionEntryView) bindings[15];
        this.mSecondCommandEntry.setTag(null);
        this.mAboutUsEntry = (FunctionEntryView) bindings[16];
        this.mAboutUsEntry.setTag(null);
        this.mUserInfoLayout = (LinearLayout) bindings[2];
        this.mUserInfoLayout.setTag(null);
        this.mEarnText = (TaurusTextView) bindings[3];
        this.mEarnText.setTag(null);
        this.mWeeklyReportLine = (View) bindings[5];
        this.mWeeklyReportLine.setTag(null);
        this.mWeeklyReportLayout = (LinearLayout) bindings[6];
        this.mWeeklyReportLayout.setTag(null);
        this.mTrainedCoursesEntry = (FunctionEntryView) bindings[7];
        this.mTrainedCoursesEntry.setTag(null);
        this.mFavoriteEntry = (FunctionEntryView) bindings[8];
        this.mFavoriteEntry.setTag(null);
        this.mMinyPlanEntry = (FunctionEntryView) bindings[9];
        this.mMinyPlanEntry.setTag(null);
        // Tags the root with this binding so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mTrainedCoursesClick = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);
        mSportReminderClick = new com.sysato.taurus.generated.callback.OnClickListener(this, 5);
        mFavoriteClick = new com.sysato.taurus.generated.callback.OnClickListener(this, 2);
        mMinyPlanClick = new com.sysato.taurus.generated.callback.OnClickListener(this, 3);
        mAboutUsClick = new com.sysato.taurus.generated.callback.OnClickListener(this, 6);
        mTrainSettingClick = new com.sysato.taurus.generated.callback.OnClickListener(this, 4);
        // Runs last, once every field is set, because the rebind it schedules reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags with 0x40 rather than ORing them in. Every mask tested in
        // executeBindings includes 0x40, so this single bit reruns every block, including
        // attaching the fixed click listeners.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains set; it returns false only after
     * executeBindings has cleared them all.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable chosen by numeric id. Id 52 goes to setPersonal and id 1 to setViewModel,
     * the same ids those setters pass to notifyPropertyChanged. Any other id returns false and
     * changes nothing, while a wrongly typed object for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setPersonal((com.sysato.taurus_common.datasource.entity.PersonalInfo) variable);
        }
        else if (1 == variableId) {
            setViewModel((PersonalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Takes effect in three steps: it registers the new object as an observable, stores it, then
     * marks bit 0x2 and schedules a rebind.
     */
    @Override
    public void setPersonal(com.sysato.taurus_common.datasource.entity.PersonalInfo Personal) {
        // Registers the new PersonalInfo as local observable 1, replacing the previous
        // registration, so that its later whole-object changes arrive through onFieldChange case
        // 1.
        updateRegistration(1, Personal);
        this.mPersonal = Personal;
        // Bit 0x2 is part of mask 0x42, so only the avatar, medal and earnings block reruns for a
        // new personal.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        // The rebind is scheduled rather than run here, so several setter calls in a row are
        // applied in a single executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(PersonalViewModel ViewModel) {
        // Unlike setPersonal, this setter does not register the view model itself; executeBindings
        // registers its observable fields instead. Bit 0x20 appears in every view-model mask, so
        // replacing the view model rereads all of its fields and commands.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Routes a change callback, by local observable id, to the handler that sets that observable's
     * dirty bit. Returning true tells the base class that a rebind is needed; an unknown id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMSubscriptionStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePersonal((com.sysato.taurus_common.datasource.entity.PersonalInfo) object, fieldId);
            case 2 :
                return onChangeViewModelMSubscriptionTagStyle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelMShowFamilyMemberManager((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMShowWeeklyReport((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means that the whole observable changed
    private boolean onChangeViewModelMSubscriptionStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelMSubscriptionStatus, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other fieldId returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * PersonalInfo is also observed only as a whole. A notification for a single property of it
     * returns false and leaves the avatar, medal and earnings text as they were.
     */
    private boolean onChangePersonal(com.sysato.taurus_common.datasource.entity.PersonalInfo Personal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the tag style block, leaving the subscription text alone.
     */
    private boolean onChangeViewModelMSubscriptionTagStyle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMSubscriptionTagStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns only the family member visibility block.
     */
    private boolean onChangeViewModelMShowFamilyMemberManager(androidx.databinding.ObservableBoolean ViewModelMShowFamilyMemberManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the weekly report block, which sets the visibility of two views.
     */
    private boolean onChangeViewModelMShowWeeklyReport(androidx.databinding.ObservableBoolean ViewModelMShowWeeklyReport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each changed source once into locals, then applies the values to the views, each step
     * guarded by the mask of bits it depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and gets its own later pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personalAllEarn = null;
        java.lang.String personalAvatarUrl = null;
        java.lang.String personalMedalUrl = null;
        com.sysato.taurus_common.datasource.entity.PersonalInfo personal = mPersonal;
        PersonalViewModel viewModel = mViewModel;
        BindingCommand viewModelMFirstEntryCommand = null;
        BindingCommand viewModelMFamilyMemberCommand = null;
        BindingCommand viewModelMUserInfoCommand = null;
        BindingCommand viewModelMSecondEntryCommand = null;
        BindingCommand viewModelMWeeklyReportCommand = null;
        ObservableField<java.lang.String> viewModelMSubscriptionStatus = null;
        java.lang.String viewModelMSubscriptionStatusGet = null;
        boolean viewModelMSubscriptionStatusIsEmpty = false;
        int subscriptionStatusVisibility = 0;
        ObservableField<java.lang.Integer> viewModelMSubscriptionTagStyle = null;
        java.lang.Integer viewModelMSubscriptionTagStyleGet = null;
        int subscriptionTagStyle = 0;
        ObservableBoolean viewModelMShowFamilyMemberManager = null;
        boolean viewModelMShowFamilyMemberManagerGet = false;
        int familyMemberManagerVisibility = 0;
        ObservableBoolean viewModelMShowWeeklyReport = null;
        boolean viewModelMShowWeeklyReportGet = false;
        int weeklyReportVisibility = 0;

        // Mask 0x42 is personal (0x2) or a full rebind (0x40). When personal is null, all three
        // values stay null and are still passed on below as null.
        if ((dirtyFlags & 0x42L) != 0) {

                if (personal != null) {
                    // read personal.allEarn()
                    personalAllEarn = personal.allEarn();
                    // read personal.avatarUrl
                    personalAvatarUrl = personal.avatarUrl;
                    // read personal.medalUrl()
                    personalMedalUrl = personal.medalUrl();
                }
        }
        // Mask 0x7d is the union of every view-model mask (0x01, 0x04, 0x08, 0x10, 0x20, 0x40).
        // Example: after only a status change, dirtyFlags is 0x1, so 0x42 fails and 0x7d passes;
        // of the inner checks, only 0x61 passes, so only the status is reread.
        if ((dirtyFlags & 0x7dL) != 0) {

                // The commands are plain fields, not observables, so they refresh only when the
                // view model is replaced (0x20) or on a full rebind.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read the click commands of viewModel
                            viewModelMFirstEntryCommand = viewModel.mFirstEntryCommand;
                            viewModelMFamilyMemberCommand = viewModel.mFamilyMemberCommand;
                            viewModelMUserInfoCommand = viewModel.mUserInfoCommand;
                            viewModelMSecondEntryCommand = viewModel.mSecondEntryCommand;
                            viewModelMWeeklyReportCommand = viewModel.mWeeklyReportCommand;
                        }
                }
                // A missing or empty status, as judged by StringUtils.isEmpty, gives GONE for the
                // subscription tag; any other status gives VISIBLE along with that text. A null
                // view model leaves the status null and so hides the tag.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mSubscriptionStatus
                            viewModelMSubscriptionStatus = viewModel.mSubscriptionStatus;
                        }
                        // Registration runs every time this block runs, so after the view model is
                        // replaced the new field is observed instead of the old one. A null
                        // argument drops the registration.
                        updateRegistration(0, viewModelMSubscriptionStatus);

                        if (viewModelMSubscriptionStatus != null) {
                            // read viewModel.mSubscriptionStatus.get()
                            viewModelMSubscriptionStatusGet = viewModelMSubscriptionStatus.get();
                        }

                        // read viewModel.mSubscriptionStatus.isEmpty()
                        viewModelMSubscriptionStatusIsEmpty = StringUtils.isEmpty(viewModelMSubscriptionStatusGet);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelMSubscriptionStatusIsEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read viewModel.mSubscriptionStatus.isEmpty() ? View.GONE : View.VISIBLE
                    subscriptionStatusVisibility = ((viewModelMSubscriptionStatusIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Mask 0x64 means the style observable changed (0x4), the view model was replaced,
                // or a full rebind is running.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mSubscriptionTagStyle
                            viewModelMSubscriptionTagStyle = viewModel.mSubscriptionTagStyle;
                        }
                        // Registers the style field as local observable 2, for the same reason as
                        // the status field.
                        updateRegistration(2, viewModelMSubscriptionTagStyle);

                        if (viewModelMSubscriptionTagStyle != null) {
                            // read viewModel.mSubscriptionTagStyle.get()
                            viewModelMSubscriptionTagStyleGet = viewModelMSubscriptionTagStyle.get();
                        }

                        // safeUnbox turns a missing style, whether the field or its value is null,
                        // into 0 instead of throwing NullPointerException.
                        subscriptionTagStyle = ViewDataBinding.safeUnbox(viewModelMSubscriptionTagStyleGet);
                }
                // If the view model or this field is missing, the boolean stays false, so the
                // family member row defaults to GONE.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mShowFamilyMemberManager
                            viewModelMShowFamilyMemberManager = viewModel.mShowFamilyMemberManager;
                        }
                        // Registers the flag as local observable 3, so toggling it later reruns
                        // this block through bit 0x8.
                        updateRegistration(3, viewModelMShowFamilyMemberManager);

                        if (viewModelMShowFamilyMemberManager != null) {
                            // read viewModel.mShowFamilyMemberManager.get()
                            viewModelMShowFamilyMemberManagerGet = viewModelMShowFamilyMemberManager.get();
                        }
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelMShowFamilyMemberManagerGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read viewModel.mShowFamilyMemberManager.get() ? View.VISIBLE : View.GONE
                    familyMemberManagerVisibility = ((viewModelMShowFamilyMemberManagerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The weekly report follows the same rule: false or missing gives GONE.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mShowWeeklyReport
                            viewModelMShowWeeklyReport = viewModel.mShowWeeklyReport;
                        }
                        // Registers the flag as local observable 4; its changes arrive as bit
                        // 0x10.
                        updateRegistration(4, viewModelMShowWeeklyReport);

                        if (viewModelMShowWeeklyReport != null) {
                            // read viewModel.mShowWeeklyReport.get()
                            viewModelMShowWeeklyReportGet = viewModelMShowWeeklyReport.get();
                        }
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewModelMShowWeeklyReportGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // read viewModel.mShowWeeklyReport.get() ? View.VISIBLE : View.GONE
                    weeklyReportVisibility = ((viewModelMShowWeeklyReportGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Views are touched only after every read is done. Each apply step uses the same mask as
        // its read, so a view changes only when its inputs may have changed.
        if ((dirtyFlags & 0x42L) != 0) {
            ImageLoader.showImgUrl(this.avatar, personalAvatarUrl, R.mipmap.ic_user_default, 0, 0, true, null);
            ImageLoader.showImgUrl(this.ivMedal, personalMedalUrl, R.mipmap.icon_medal_default, 0, 0, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mEarnText, personalAllEarn);
        }
        // This runs only on a full rebind. The listeners are fixed objects, so one attachment
        // lasts as long as the binding.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mTrainSettingEntry.setOnClickListener(mTrainSettingClick);
            this.mSportReminderEntry.setOnClickListener(mSportReminderClick);
            this.mAboutUsEntry.setOnClickListener(mAboutUsClick);
            this.mTrainedCoursesEntry.setOnClickListener(mTrainedCoursesClick);
            this.mFavoriteEntry.setOnClickListener(mFavoriteClick);
            this.mMinyPlanEntry.setOnClickListener(mMinyPlanClick);
        }
        // When the view model is null, all five commands are null when passed. The third argument
        // is false for every area.
        if ((dirtyFlags & 0x60L) != 0) {
            ClickCommandAdapter.onClickCommand(this.mFirstCommandEntry, viewModelMFirstEntryCommand, false);
            ClickCommandAdapter.onClickCommand(this.mFamilyMemberLayout, viewModelMFamilyMemberCommand, false);
            ClickCommandAdapter.onClickCommand(this.mSecondCommandEntry, viewModelMSecondEntryCommand, false);
            ClickCommandAdapter.onClickCommand(this.mUserInfoLayout, viewModelMUserInfoCommand, false);
            ClickCommandAdapter.onClickCommand(this.mWeeklyReportLayout, viewModelMWeeklyReportCommand, false);
        }
        // Mask 0x68 matches the read above, so the visibility applied here is the value that was
        // just computed.
        if ((dirtyFlags & 0x68L) != 0) {
            this.mFamilyMemberLayout.setVisibility(familyMemberManagerVisibility);
        }
        // The text and the visibility share mask 0x61, so both come from the same status snapshot.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubscriptionTag, viewModelMSubscriptionStatusGet);
            this.mSubscriptionTag.setVisibility(subscriptionStatusVisibility);
        }
        // The style has its own mask, so a change to the style alone (0x4) does not reset the
        // tag's text.
        if ((dirtyFlags & 0x64L) != 0) {
            WidgetBindings.setTagStyle(this.mSubscriptionTag, subscriptionTagStyle);
        }
        // The divider line and the layout always receive the same visibility value.
        if ((dirtyFlags & 0x70L) != 0) {
            this.mWeeklyReportLine.setVisibility(weeklyReportVisibility);
            this.mWeeklyReportLayout.setVisibility(weeklyReportVisibility);
        }
    }

    /**
     * Handles clicks from the six fixed listeners. mViewModel is read at click time, so a view
     * model set after binding still receives clicks, and a click made while the view model is null
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is trained courses, 2 favorite, 3 openMinyPlan, 4 train setting, 5 sport reminder
        // and 6 about us. An id with no case is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                PersonalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click while the view model is null falls through to break without any call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openTrainedCourses();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                PersonalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openSportReminder();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                PersonalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openFavorite();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                PersonalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openMinyPlan();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                PersonalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openAboutUs();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                PersonalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openTrainSetting();
                }
                break;
            }
        }
    }
}
