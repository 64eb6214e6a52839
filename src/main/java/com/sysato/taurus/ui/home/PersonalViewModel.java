/*
 * View model of the Mine tab. It shows the membership of the signed-in user (status text and tag
 * style of the family-member row, which shows only with a membership) and the weekly report row,
 * and opens the screens of the tab's entries: the user's page, trained courses (training
 * statistics), favorites, my plan, training settings, workout reminders, subscriptions, family
 * members, settings, the weekly report and about us.
 */
package com.sysato.taurus.ui.home;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.sysato.taurus.ui.household.HouseHoldMembersManagerActivity;
import com.sysato.taurus.ui.member.SubscriptionListActivity;
import com.sysato.taurus.ui.personal.AboutUsActivity;
import com.sysato.taurus.ui.personal.SettingActivity;
import com.sysato.taurus.ui.personal.SportNotifySettingActivity;
import com.sysato.taurus.ui.record.RecordTrainStatisticActivity;
import com.sysato.taurus.web.TWebActivity;
import com.sysato.taurus.widget.TagTaurusTextView;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.datasource.entity.MemberSubscriptionInfoVO;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import unnamed.BindingCommand;
import unnamed.EnvManager;
import unnamed.RouteNavigator;

public class PersonalViewModel extends BaseViewModel {

    /**
     * Flutter page of the user's favorite courses; its path is not named anywhere else in the app.
     */
    private static final String FAVORITE_URL = "sysato://flutter/mine/favorite";

    public final ObservableField<String> mSubscriptionStatus = new ObservableField<>();
    public final ObservableField<Integer> mSubscriptionTagStyle = new ObservableField<>(TagTaurusTextView.STYLE_FULL);
    public final ObservableBoolean mShowFamilyMemberManager = new ObservableBoolean(false);
    public final ObservableBoolean mShowWeeklyReport = new ObservableBoolean(false);

    private PersonalInfo personalInfo;

    public final BindingCommand<Object> mUserInfoCommand = new BindingCommand<>(() -> {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null && personalInfo != null) {
            RouteNavigator.Companion.openHomePage(activity, personalInfo.accountId);
        }
    });
    public final BindingCommand<Object> mFirstEntryCommand =
            new BindingCommand<>(() -> SubscriptionListActivity.Companion.startCommon(currentContext()));
    public final BindingCommand<Object> mFamilyMemberCommand =
            new BindingCommand<>(() -> startActivity(HouseHoldMembersManagerActivity.class));
    public final BindingCommand<Object> mSecondEntryCommand =
            new BindingCommand<>(() -> startActivity(SettingActivity.class));
    public final BindingCommand<Object> mWeeklyReportCommand =
            new BindingCommand<>(() -> RouteNavigator.Companion.openWeeklyReport(currentContext()));

    public PersonalViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Shows the given user: the family-member row and its membership tag (grey once the
     * membership has expired) only with a membership, the weekly report row for any user.
     */
    public void setPersonalInfo(PersonalInfo info) {
        personalInfo = info;
        MemberSubscriptionInfoVO vo = info == null ? null : info.memberSubscriptionInfoVO;
        mSubscriptionStatus.set(vo == null ? null : vo.getStatus());
        mSubscriptionTagStyle.set(vo != null && vo.getExpired() ? 1 : TagTaurusTextView.STYLE_FULL);
        mShowFamilyMemberManager.set(vo != null);
        mShowWeeklyReport.set(info != null);
    }

    public void openTrainedCourses() {
        startActivity(RecordTrainStatisticActivity.class);
    }

    public void openFavorite() {
        RouteNavigator.Companion.open(currentContext(), FAVORITE_URL);
    }

    public void openMinyPlan() {
        RouteNavigator.Companion.openProgramDetail(currentContext(), null, null);
    }

    public void openTrainSetting() {
        TWebActivity.startUrl(currentContext(), EnvManager.Companion.getInstance().getEnv().getTrainSetting(), "");
    }

    public void openSportReminder() {
        startActivity(SportNotifySettingActivity.class);
    }

    public void openAboutUs() {
        RouteNavigator.Companion.openAboutPage(currentContext());
    }

    /**
     * The screen in front, so pages open in its task; the application when there is none.
     */
    private android.content.Context currentContext() {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null) {
            return activity;
        }
        return getApplication();
    }
}
