/*
 * Covers the share page of a finished workout: the card image sent to the system chooser, saved to
 * the album, or posted to Instagram, and the selfie tab with its camera screen. Each test goes
 * through openShare, which signs in, records a workout, opens its ending page and taps share. The
 * next helper moves the clock on, taps next and climbs from the popup's more button to the popup
 * view itself. Storage roots are reset and permissions granted before every test, and the backend
 * and sign-in are restored after it. Chooser and Instagram intents are read back from
 * Robolectric's record of started activities rather than really launched.
 */
package com.sysato.taurus.workout;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.ByteArrayOutputStream;

import com.lxj.xpopup.core.BasePopupView;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.camera.CameraPreView;
import com.sysato.taurus.ui.camera.CameraTakeContainerActivity;
import com.sysato.taurus.ui.workout.share.WorkoutShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import standin.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a workout (card, selfie with the camera, chooser, album, Instagram). */
@RunWith(RobolectricTestRunner.class)
public class WorkoutShareTest {
    private final AppTestSupport app = new AppTestSupport();
    private final Application phone = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @Before
    public void storage() throws Exception {
        Workout.freshFileRoots();
        // The card image goes through the file provider and the album, and the selfie uses the
        // camera, so both permissions are granted before any page opens.
        shadowOf(phone).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void restore() throws Exception {
        Workout.restore();
    }

    @Test
    public void theCardImageGoesToTheChooserOrTheAlbum() throws Exception {
        WorkoutShareActivity share = openShare();
        View dialog = next(share);
        dialog.findViewById(R.id.more_btn).performClick();
        Intent chooser = shadowOf(phone).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and the image URI is read
        // from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.sysato.taurus.international.fileprovider", image.getAuthority());
        // Decoding through the content resolver proves a readable image sits behind the provider
        // URI, not just that a URI was built.
        assertTrue(BitmapFactory.decodeStream(phone.getContentResolver().openInputStream(image)).getWidth() > 0);

        ByteArrayOutputStream album = new ByteArrayOutputStream();
        shadowOf(phone.getContentResolver()).setNextDatabaseIdForInserts(0);
        // Pinning the shadow resolver's insert id makes the album insert land on the URI
        // registered here. Its output stream then catches the bytes the page writes.
        shadowOf(phone.getContentResolver()).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), album);
        // A fresh popup is opened for the save button rather than reusing the one the chooser came
        // from.
        next(share).findViewById(R.id.save_btn).performClick();
        assertTrue(app.runUntil(() -> AppTestSupport.toasted(share.getString(R.string.save_img_success)), 5000));
        assertTrue(BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size()).getWidth() > 0);
    }

    @Test
    public void afterARotationTheCardImageStillGoesToTheChooser() throws Exception {
        openShare();
        // Recreating the top activity stands in for a rotation. The returned new instance must be
        // used, since the one openShare gave back has been destroyed.
        WorkoutShareActivity share = (WorkoutShareActivity) app.stack.get(app.stack.size() - 1).recreate().get();
        next(share).findViewById(R.id.more_btn).performClick();
        Intent chooser = shadowOf(phone).getNextStartedActivity();
        assertNotNull(chooser);
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(BitmapFactory.decodeStream(phone.getContentResolver().openInputStream(image)).getWidth() > 0);
    }

    @Test
    public void instagramShowsWhenInstalledAndTheSelfieWaitsForAPhoto() {
        WorkoutShareActivity share = openShare();
        View popup = next(share);
        assertFalse(popup.findViewById(R.id.ins_btn).isShown());
        // Neither package is installed yet, so both buttons must stay hidden.
        assertFalse(popup.findViewById(R.id.fb_btn).isShown());
        // Closing this popup lets the next one be built after the package list has changed.
        popup.performClick();

        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // Registering a package with the Instagram name in the shadow package manager is enough
        // for the button to show.
        shadowOf(phone.getPackageManager()).installPackage(instagram);
        next(share).findViewById(R.id.ins_btn).performClick();
        Intent post = shadowOf(phone).getNextStartedActivity();
        assertEquals("com.instagram.share.ADD_TO_FEED", post.getAction());
        assertEquals("com.instagram.android", post.getPackage());
        // The post intent targets the Instagram package and must carry an image stream.
        assertNotNull(post.getParcelableExtra(Intent.EXTRA_STREAM));

        share.getBinding().viewPager.setCurrentItem(1, false);
        app.run(300);
        // The second pager page is the selfie. With no photo taken, next stays disabled.
        assertFalse(share.getBinding().tvNext.isEnabled());
    }

    @Test
    public void theSelfieOpensTheCameraScreen() {
        // The camera screen also reads storage, so this test grants one more permission on top of
        // the ones granted before every test.
        shadowOf(phone).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The shadow camera reports no cameras until these infos are added; both a back and a
        // front camera are registered so switching has somewhere to go.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        WorkoutShareActivity share = openShare();
        share.getBinding().viewPager.setCurrentItem(1, false);
        app.run(300);
        share.getSelfieFragment().getBinding().takePhotoLayout.performClick();
        assertTrue(app.runUntil(() -> app.top() instanceof CameraTakeContainerActivity, 5000));
        CameraTakeContainerActivity camera = (CameraTakeContainerActivity) app.top();
        CameraPreView preview = camera.getBinding().takeCameraLayout.cameraView;
        SurfaceTexture surface = new SurfaceTexture(0);
        preview.setSurfaceTexture(surface);
        // Robolectric draws no real surface, so the test hands the preview a texture and calls its
        // listener directly, at 320 by 400, to start the preview.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 320, 400);
        app.run(1100);
        camera.getBinding().takeCameraLayout.btnSwitchCamera.performClick();
        // After the switch, the last camera opened must be the front one, and the screen must
        // still be open.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        assertFalse(camera.isFinishing());
        // The camera screen must show the text "90", the same figure passed to recordWorkout in
        // openShare.
        assertTrue(AppTestSupport.texts(camera).contains("90"));
    }

    /** The share page of a new workout, opened from its ending page. */
    private WorkoutShareActivity openShare() {
        Workout.signIn(app);
        // A new record on course 104 of 600_000 for the signed-in account 1001.
        long id = BackendStandIn.recordWorkout("1001", 104, 600_000, 90);
        Workout.ending(app, id).getBinding().tvShare.performClick();
        assertTrue(app.runUntil(() -> app.top() instanceof WorkoutShareActivity, 5000));
        // The clock is moved on after the share page appears, before the test reads its views.
        app.run(500);
        return (WorkoutShareActivity) app.top();
    }

    /** Taps next: the share-to popup over the page (a tap on it outside the buttons closes it). */
    private View next(WorkoutShareActivity share) {
        // Before every tap on next, the clock is moved on 1100, the same wait the Flutter share
        // test uses before its tap.
        app.run(1100);
        share.getBinding().tvNext.performClick();
        View view = share.getWindow().getDecorView().findViewById(R.id.more_btn);
        // The loop climbs the parent chain from the more button until it meets the popup view that
        // holds it.
        while (!(view instanceof BasePopupView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
