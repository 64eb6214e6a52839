/*
 * Saves a PNG and shares it as a bitmap by calling the FlutterShare native module the way Dart
 * does, over the app's method channel, and checks what the app does natively each time. The call
 * helper wraps every request in the payload the channel expects and appends each answer to
 * replies. The test then counts replies to know when each request has finished. The save must be
 * answered before the share is started, so the second wait looks for a size of two. The share path
 * also needs a Flutter container on screen to come back to.
 */
package com.sysato.taurus.workout;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.sysato.taurus.R;
import com.sysato.taurus.intl.flutter.activity.FlutterContainerActivity;
import com.sysato.taurus.ui.flutter.activity.FlutterShareActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngineStandIn;
import io.flutter.plugin.common.MethodChannel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Flutter saves an image or shares it through the native share popup. */
@RunWith(RobolectricTestRunner.class)
public class FlutterShareTest {
    private final AppTestSupport app = new AppTestSupport();
    private final Application phone = RuntimeEnvironment.getApplication();
    /**
     * Answers from call in arrival order: a success result, "code message" for an error, or "not
     * implemented". JUnit builds a new test instance per test method, so the list starts empty in
     * each test.
     */
    private final List<Object> replies = new ArrayList<>();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @Test
    public void flutterSavesTheImageAndSharesABitmap() throws Exception {
        Workout.freshFileRoots();
        // The save writes under external storage, so the permission is granted before the first
        // call rather than waiting on a request.
        shadowOf(phone).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The bitmap is 8 by 8 in ARGB_8888, and the quality of 100 is ignored for PNG. The same
        // bytes go to both save and shareBitmap.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);

        call("save", png.toByteArray());
        // Channel replies arrive asynchronously, so the test polls until the first one is in.
        assertTrue(app.runUntil(() -> replies.size() == 1, 5000));
        // The reply's own text doubles as the failure message, so a failed run shows what the app
        // answered.
        assertTrue(replies.get(0).toString(), replies.get(0).toString().contains("code=0"));
        assertTrue(AppTestSupport.toasted(phone.getString(R.string.save_succ)));
        // If the folder was never created, listFiles gives null and the next line ends in an
        // exception rather than an assertion.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/fitness").listFiles();
        // One save call must leave exactly one file, which holds only because the test starts from
        // new directories.
        assertEquals(1, saved.length);

        // A container on the badge_wall route gives shareBitmap a Flutter page to return to; the
        // last assertion expects this container back on top.
        app.launch(FlutterContainerActivity.class, new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterContainerActivity.class)
                .url("home/badge_wall").build(phone));
        // The arguments are a tag, the image bytes and an empty options map, passed in that order
        // as the call's argument list.
        call("shareBitmap", "badge", png.toByteArray(), new HashMap<String, Object>());
        assertTrue(app.runUntil(() -> app.top() instanceof FlutterShareActivity, 5000));
        // The clock is moved on before the tap, as the share popup tests also do before tapping
        // next.
        app.run(1100);
        app.top().getWindow().getDecorView().findViewById(R.id.more_btn).performClick();
        Intent chooser = shadowOf(phone).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The second reply only counts once the share page has closed and the container is again
        // the top activity.
        assertTrue(app.runUntil(() -> replies.size() == 2 && app.top() instanceof FlutterContainerActivity, 5000));
    }

    /** A call from the Dart side on the app's channel, its reply kept in replies. */
    private void call(String method, Object... args) {
        Map<String, Object> target = new HashMap<>();
        target.put("_module_", "FlutterShare");
        target.put("_method_", method);
        // The Dart side sends a two-element list: a map naming the module and method, then the
        // list of arguments. The anonymous Result puts every outcome into replies.
        FlutterEngineStandIn.invokeFromDart("com.taurus.flutter.channel", "_callNative_", Arrays.asList(target, Arrays.asList(args)),
                new MethodChannel.Result() {
                    public void success(Object result) {
                        replies.add(result);
                    }

                    public void error(String code, String message, Object details) {
                        replies.add(code + " " + message);
                    }

                    public void notImplemented() {
                        replies.add("not implemented");
                    }
                });
    }
}
