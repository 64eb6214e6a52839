/*
 * Signs an account in, then has the Flutter engine call the app's native channel with a
 * postException message. It then polls the files Crashlytics writes under the app's files
 * directory. The test passes once one of them holds the reported Dart frame together with the
 * account's userId.
 */
package com.sysato.taurus.logger;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus_base.base.data.LoginManager;

import io.flutter.embedding.engine.FlutterEngineStandIn;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** Crash reporting. After sign-in Crashlytics knows the account, and an exception Flutter reports
 *  (FlutterLogReport.postException) is recorded by Crashlytics with the Dart frames, tagged with that account. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @BeforeClass
    public static void hosts() throws Exception {
        // Runs once for the class, so this test uses hosts that are already running.
        AppHosts.start();
    }

    @Test
    public void aFlutterExceptionIsRecordedForTheSignedInAccount() {
        AppTestSupport app = new AppTestSupport();
        assertTrue(app.signIn("alex@example.com", "mirror123"));
        // Read after sign-in, because the recorded report must carry exactly this id.
        String account = LoginManager.getInstance().getAccountId();
        // A two-part payload: first the module and method the native side dispatches to, then
        // their arguments, which are the error text and a list of frames, each with file, line,
        // class and method.
        FlutterEngineStandIn.invokeFromDart("com.taurus.flutter.channel", "_callNative_",
                "[{\"_module_\":\"FlutterLogReport\",\"_method_\":\"postException\"},[\"Bad state: no element\","
                        + "[{\"file\":\"home_page.dart\",\"line\":\"42\",\"class\":\"HomePage\",\"method\":\"build\"}]]]", null);
        // reports() is also the failure message, so a timeout prints whatever Crashlytics did
        // write; the userId must appear as that exact one-key JSON object.
        assertTrue(reports(), app.runUntil(() -> reports().contains("home_page.dart")
                && reports().contains("{\"userId\":\"" + account + "\"}"), 10_000));
    }

    /** What Crashlytics keeps on the phone for its next upload: the text of every file it wrote. */
    private static String reports() {
        // Files.walk holds directory handles until closed, hence the try-with-resources. Any
        // regular file at any depth whose path contains "crashlytics" counts.
        try (Stream<Path> files = Files.walk(RuntimeEnvironment.getApplication().getFilesDir().toPath())) {
            return files.filter(Files::isRegularFile).filter(p -> p.toString().contains("crashlytics")).map(p -> {
                try {
                    return p + ": " + new String(Files.readAllBytes(p));
                } catch (IOException e) {
                    // An unreadable file adds an empty entry instead of failing the poll.
                    return "";
                }
            }).collect(Collectors.joining("\n"));
        } catch (IOException e) {
            // A failed walk returns the exception text, which matches neither check, so polling
            // continues and a timeout shows the cause.
            return e.toString();
        }
    }
}
