/*
 * Exercises the household members screen for a leader and for a member against the backend's
 * household data, which Screen.restore resets after each test. open signs in when given an email,
 * launches the screen and waits for a given member's row. memberMenu opens a row's menu, picks an
 * item and confirms, with short runs between taps so each popup can appear. Invites are checked in
 * the backend's mail log. The family mirror is checked through the device list and its save step,
 * and leaving is checked through the refreshed profile's empty subscription.
 */
package com.sysato.taurus.member;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.DeviceFamliyListActivity;
import com.sysato.taurus.ui.household.HouseHoldMembersManagerActivity;
import com.sysato.taurus.ui.member.MemberAddAccountActivity;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.widget.TaurusTitleBar;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendStandIn;
import unnamed.LoginAwareSubscriber;
import unnamed.MemberChildAccountBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The household screen, inviting, revoking, removing and leaving, and the family mirror. */
@RunWith(RobolectricTestRunner.class)
public class HouseholdTest {
    private final AppTestSupport app = new AppTestSupport();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void restore() throws Exception {
        Screen.restore();
    }

    @Test
    public void leaderInvitesRevokesAndRemovesMembers() {
        // Waits for a known member's row so the list has loaded before any check.
        HouseHoldMembersManagerActivity home = open("alex@example.com", "mirror123", "Sam");
        assertTrue(Screen.shows(home, "Alex"));
        home.findViewById(R.id.tv_invite).performClick();
        assertTrue(app.runUntil(() -> app.top() instanceof MemberAddAccountActivity, 5000));
        Activity invite = app.top();
        ((EditText) invite.findViewById(R.id.et_email)).setText("kim@example.com");
        invite.findViewById(R.id.btn_confirm).performClick();
        // The OK button appears only once the invite request has returned, so the test polls for
        // it.
        assertTrue(app.runUntil(() -> invite.findViewById(R.id.tv_ok).isShown(), 5000));
        invite.findViewById(R.id.tv_ok).performClick();
        // Back on the household screen, the invited address must now show as pending.
        assertTrue(app.runUntil(() -> app.top() == home && Screen.shows(home, home.getString(R.string.tv_pending)), 5000));
        // The backend's mail log is read from its end, so the newest mail must go to the invited
        // address.
        assertEquals("kim@example.com", BackendStandIn.mails().get(BackendStandIn.mails().size() - 1).get("to"));

        // Revoking an invite and removing a member each take their row away, and each step waits
        // until the text is gone.
        memberMenu(home, "kim@example.com", R.string.tv_revoke_invite, R.string.tv_revoke);
        assertTrue(app.runUntil(() -> !Screen.shows(home, "kim@example.com"), 5000));
        memberMenu(home, "Sam", R.string.remove, R.string.remove);
        assertTrue(app.runUntil(() -> !Screen.shows(home, "Sam"), 5000));
    }

    @Test
    public void leaderAssignsTheFamilyMirror() {
        Screen.signIn(app, "alex@example.com", "mirror123");
        setUpMirror("VIRGO0002");
        setUpMirror("VIRGO0001");   // the living-room mirror stays the one connected last
        // A null email skips signing in, since the session from the first line is still in use.
        HouseHoldMembersManagerActivity home = open(null, null, "Sam");
        assertTrue(Screen.shows(home, home.getString(R.string.tv_assigned_device, "Living room mirror")));
        home.findViewById(R.id.tv_assigned_device).performClick();
        assertTrue(app.runUntil(() -> app.top() instanceof DeviceFamliyListActivity && Screen.shows(app.top(), "Mirror VIRGO0002"), 5000));
        Activity mirrors = app.top();
        // Selects the other mirror, then taps the title bar's right text button and the save
        // button of the front window. The 200 ms runs between the taps let each popup show.
        Screen.row(mirrors, "Mirror VIRGO0002").performClick();
        app.run(200);
        ((TaurusTitleBar) mirrors.findViewById(R.id.title_header_bar)).mRightBtnTxt.performClick();
        app.run(200);
        AppTestSupport.front(mirrors).findViewById(R.id.btn_save).performClick();
        // The household screen must be on top again with the newly chosen mirror in its
        // assigned-device text.
        assertTrue(app.runUntil(() -> app.top() == home
                && Screen.shows(home, home.getString(R.string.tv_assigned_device, "Mirror VIRGO0002")), 5000));
    }

    @Test
    public void aMemberSeesTheHouseholdAndCanOnlyLeaveIt() {
        HouseHoldMembersManagerActivity home = open("sam@example.com", "mirror456", "Sam (me)");
        // A member sees the sub-account tip, but neither the bottom actions nor the about text.
        assertTrue(home.findViewById(R.id.tv_tip_subaccount).isShown());
        assertFalse(home.findViewById(R.id.ll_bottom).isShown());
        assertFalse(home.findViewById(R.id.tv_about).isShown());
        ((TaurusTitleBar) home.findViewById(R.id.title_bar)).mShareImg.performClick();
        // The share image opens the menu holding the leave entry, and each 200 ms run lets a popup
        // show before its text is looked up.
        app.run(200);
        Screen.click(home, home.getString(R.string.tv_leave_the_house));
        app.run(200);
        Screen.click(home, home.getString(R.string.tv_exit));
        assertTrue(app.runUntil(home::isFinishing, 5000));
        // Refreshes the profile so the polled check reads the server's state after leaving; an
        // empty subscription shows the member is no longer on the household's subscription.
        UserInfoManager.getInstance().refreshPersonInfo();
        assertTrue(app.runUntil(() -> UserInfoManager.getInstance().getPersonalInfo().memberSubscriptionInfoVO.getSubscription().isEmpty(), 5000));
    }

    /** A mirror set up for the household's subscription, as the set-up flow tells the server. */
    private void setUpMirror(String serial) {
        AtomicBoolean done = new AtomicBoolean();
        // The serial is reported as connected under subscription "SUB-1001", and the callback flag
        // is polled as in the other flows.
        CommonRepository.INSTANCE.connectDeviceSucc(serial, "SUB-1001", new LoginAwareSubscriber<Void>() {
            @Override
            public void onSuccess(Void result) {
                done.set(true);
            }
        });
        assertTrue(app.runUntil(done::get, 5000));
    }

    /** Signs in (unless email is null), opens the household screen and waits for the member's row. */
    private HouseHoldMembersManagerActivity open(String email, String password, String member) {
        if (email != null) {
            Screen.signIn(app, email, password);
        }
        HouseHoldMembersManagerActivity home = app.launch(HouseHoldMembersManagerActivity.class, new Intent());
        // Waiting for the given row keeps callers from acting on the list before its first load.
        assertTrue(app.runUntil(() -> Screen.shows(home, member), 5000));
        return home;
    }

    /** Opens a member row's menu, picks the item, and confirms. */
    private void memberMenu(Activity home, String member, int item, int confirm) {
        // Screen.row climbs to the RecyclerView's direct child, which is the view the row binding
        // is attached to, so getBinding yields the row's menu layout.
        MemberChildAccountBinding row = DataBindingUtil.getBinding(Screen.row(home, member));
        row.menuLayout.performClick();
        app.run(200);
        Screen.click(home, home.getString(item));
        app.run(200);
        Screen.click(home, home.getString(confirm));
    }
}
