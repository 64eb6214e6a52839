/*
 * Signs in as alex before each test and checks the profile and display name screens against what
 * the backend keeps. The first test reads the summary line and follows the gender row to its page.
 * It then grants camera and storage permissions and opens the gallery from the avatar chooser. It
 * answers that request with a LocalMedia whose cut path is a file written from inline base64, and
 * waits for the avatar URL to change. The display name tests type into PersonalEditActivity and
 * either save and reread the profile, or check the length and taken-name tips in tvSave.
 * openProfile launches the profile and waits until its binding holds data.
 */
package com.sysato.taurus.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.PersonalEditActivity;
import com.sysato.taurus.ui.personal.UserProfileInfoActivity;
import com.sysato.taurus.web.TWebActivity;
import com.sysato.taurus_common.datasource.data.UserInfoManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile (avatar upload, web form rows) and the display name, kept by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final AppTestSupport app = new AppTestSupport();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @Before
    public void signIn() throws Exception {
        Mine.signIn(app, "alex@example.com", "mirror123");
    }

    @After
    public void restore() throws Exception {
        Mine.restore();
    }

    @Test
    public void profileShowsTheServersDataAndKeepsAPickedAvatar() throws Exception {
        UserProfileInfoActivity profile = openProfile();
        // Name, gender, birthday, height and weight are joined by " | " in one line of the
        // screen's text.
        assertTrue(AppTestSupport.texts(profile).contains("Alex | Female | Jan 01, 1990 | 168.0 cm | 60.0 kg"));
        Mine.tap(profile.getBinding().genderEntry);
        app.run(300);
        // The gender row opens a page whose url carries the setting code and the current value,
        // FEMALE, as query parameters.
        assertTrue(app.top().getIntent().getStringExtra("url").endsWith("?code=H5_GENDER_SET&value=FEMALE"));
        app.top().finish();
        app.run(300);

        ShadowEnvironment.addExternalDir(new File(profile.getFilesDir(), "sdcard").getPath());   // the phone's shared storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ViewGroup) profile.getBinding().getRoot()).getChildAt(0).performClick();
        AppTestSupport.find(AppTestSupport.front(profile), "Choose from gallery").performClick();
        // The gallery request is kept so that receiveResult below answers that exact request.
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        // Takes one started activity off the application's queue so a later getNextStartedActivity
        // call does not read it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = new File(profile.getCacheDir(), "picked.png");
        Files.write(photo.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="));
        LocalMedia media = new LocalMedia();
        media.setCutPath(photo.getPath());
        // PictureSelector.putIntentResult packs the one-item list into the result intent the
        // screen reads, and the upload reads the file at the cut path.
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The avatar URL must come to contain /avatar/1001 once the upload and the profile update
        // finish; 8 s leaves room for both.
        assertTrue(app.runUntil(() -> UserInfoManager.getInstance().getPersonalInfo().avatarUrl.contains("/avatar/1001"), 8000));

        profile.finish();
        // Clearing the cached info and refreshing makes the reopened profile show what the server
        // holds, not what the app kept locally.
        UserInfoManager.getInstance().clearPersonalInfo();
        UserInfoManager.getInstance().refreshPersonInfo();
        assertTrue(openProfile().getBinding().getPersonal().avatarUrl.contains("/avatar/1001"));
    }

    @Test
    public void newDisplayNameIsKeptAndShownOnTheProfile() {
        PersonalEditActivity edit = app.launch(PersonalEditActivity.class, new Intent());
        edit.getBinding().etInput.setText("Alexandra");
        // The title bar's right text button saves, and the screen finishes only after the save
        // goes through, which the wait below checks.
        edit.getBinding().titleBar.mRightBtnTxt.performClick();
        assertTrue(app.runUntil(edit::isFinishing, 5000));
        UserInfoManager.getInstance().clearPersonalInfo();
        UserInfoManager.getInstance().refreshPersonInfo();
        // The profile's text begins with the display name, so the saved name must lead it.
        assertTrue(AppTestSupport.texts(openProfile()).startsWith("Alexandra"));
    }

    @Test
    public void displayNameRules() {
        PersonalEditActivity edit = app.launch(PersonalEditActivity.class, new Intent());
        View save = edit.getBinding().titleBar.mRightBtnTxt;
        edit.getBinding().etInput.setText("Al");
        // A two-letter name is too short: save stays disabled and tvSave shows the input error
        // tip.
        assertFalse(save.isEnabled());
        assertEquals(edit.getString(R.string.input_username_error_tips), edit.getBinding().tvSave.getText().toString());
        edit.getBinding().etInput.setText("Abcdefghijklmnop");
        // Sixteen letters are cut to fifteen, "Abcdefghijklmnop" to "Abcdefghijklmno", and tvSave
        // shows the maximum length tip.
        assertEquals("Abcdefghijklmno", edit.getBinding().etInput.getText().toString());
        assertEquals(edit.getString(R.string.sysato_username_length_max_limit_tips), edit.getBinding().tvSave.getText().toString());
        edit.getBinding().etInput.setText("Sam");
        save.performClick();
        // The server reports "Sam" as taken, so the taken tip appears and the screen stays open.
        assertTrue(app.runUntil(() -> edit.getString(R.string.display_name_taken_tip).contentEquals(edit.getBinding().tvSave.getText()), 5000));
        assertFalse(edit.isFinishing());
    }

    private UserProfileInfoActivity openProfile() {
        UserProfileInfoActivity profile = app.launch(UserProfileInfoActivity.class, new Intent());
        // The binding's personal data is set only after the profile loads, so waiting on it avoids
        // reading empty text.
        assertTrue(app.runUntil(() -> profile.getBinding().getPersonal() != null, 5000));
        return profile;
    }
}
