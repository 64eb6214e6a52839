/*
 * Tests the analytics logger end to end and its batch sender on its own. The first test tracks an
 * event through LogRouter on Wi-Fi and follows it from the Room table into the Kinesis records
 * BackendStandIn collects, then out of the table again. The second builds a KinesisBasicSender
 * over its own RoomLogStorage and client to check how many rows one flush takes and that a failed
 * send keeps them. Rows are read from the LogEntity table with plain SQL, and suspending calls are
 * run to completion with runBlocking.
 */
package com.sysato.taurus.logger;

import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.services.kinesis.AmazonKinesisClient;
import com.sysato.android.logger.sender.BatchSender;
import com.sysato.android.logger.sender.KinesisBasicSender;
import com.sysato.android.logger.sender.KinesisSimpleSender;
import com.sysato.android.logger.store.LogEntityDatabase;
import com.sysato.android.logger.store.RoomLogStorage;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.utils.LogRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import org.junit.runners.MethodSorters;

import standin.backend.BackendStandIn;
import unnamed.DefaultAwsConfig;
import unnamed.LogEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's analytics logger (set up at start by TaurusLog): events are kept in its Room store, sent in
 *  batches to the Kinesis stream of their type, and dropped from the store once sent. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the batch rules run before the app's own logger has anything to flush
public class LoggerTest {

    @BeforeClass
    public static void hosts() throws Exception {
        // Runs once for the class; each test then moves to a fresh process in next().
        AppHosts.start();
    }

    @Test
    public void trackedEventIsStoredThenSentToItsStreamAndDropped() {
        AppTestSupport app = new AppTestSupport();
        // a phone on Wi-Fi (the logger sends on 3G, 4G, 5G and Wi-Fi only; Robolectric's default network is 2G)
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Active network: Wi-Fi, connected, subtype 0, available.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LogRouter.INSTANCE.track("mirror_tab_click", Map.of("tab", "home"));
        // stored() doubles as the failure message, so a timeout shows the table's rows.
        assertTrue(String.valueOf(stored()), app.runUntil(() -> stored().toString().contains("mirror_tab_click"), 5_000));
        // Tracked events go to the app_track_prod stream. The long 30 s limit leaves room for the
        // logger's batched sending.
        assertTrue(app.runUntil(() -> BackendStandIn.kinesisRecords().stream()
                .anyMatch(r -> r.get("streamName").equals("app_track_prod") && r.get("data").contains("mirror_tab_click")), 30_000));
        // Success also requires the row to leave the table once its batch is sent.
        assertTrue(String.valueOf(stored()), app.runUntil(() -> !stored().toString().contains("mirror_tab_click"), 5_000));
    }

    @After
    public void next() throws Exception {
        AppHosts.nextProcess();
    }

    @Test
    public void aBatchStopsAtItsBulkSizeAndPayloadLimitAndAFailedSendKeepsTheLogs() throws Exception {
        // stored() sees the rows this storage writes, so it works on the same LogEntity table as
        // the app's logger.
        RoomLogStorage storage = new RoomLogStorage(RuntimeEnvironment.getApplication());
        AmazonKinesisClient client = new AmazonKinesisClient(null, new ClientConfiguration());
        // 300 KiB each. In the final flush, s3 plus one big row are sent but the second big row is
        // not, even with bulk 10, so the payload limit lies between about 300 KiB and 600 KiB.
        String big = "b".repeat(300 * 1024);
        await(c -> storage.putList(List.of(new LogEntity(0, "rule", "s1"), new LogEntity(0, "rule", "s2"),
                new LogEntity(0, "rule", "s3")), c));
        // Bulk size 2 takes the two oldest rows, s1 and s2, and leaves s3.
        await(c -> sender(storage, client, 2).flush("rule", "prod", c));
        assertEquals(List.of("s1", "s2"), sent());
        // Rows read back as "type content".
        assertEquals(List.of("rule s3"), stored());

        await(c -> storage.putList(List.of(new LogEntity(0, "rule", big + 1), new LogEntity(0, "rule", big + 2)), c));
        // A loopback endpoint on port 1, where the send fails; afterwards all three rows (s3 and
        // both big ones) are still stored.
        client.setEndpoint("http://127.0.0.1:1/");
        await(c -> sender(storage, client, 10).flush("rule", "prod", c));
        assertEquals(3, stored().size());

        // Back to the endpoint the build passes as a system property.
        client.setEndpoint(System.getProperty("taurus.kinesis.endpoint"));
        await(c -> sender(storage, client, 10).flush("rule", "prod", c));
        // sent() accumulates across flushes: s1 and s2 from the first, nothing from the failed
        // one, then s3 and the first big row.
        assertEquals(List.of("s1", "s2", "s3", big + 1), sent());
        assertEquals(List.of("rule " + big + 2), stored());
        // Empties the table so rows from this test don't reach the next one.
        await(storage::deleteAll);
    }

    private static List<String> sent() {
        // flush("rule", "prod") writes to app_rule_prod, just as tracked events go to
        // app_track_prod. Records keep their arrival order.
        return BackendStandIn.kinesisRecords().stream().filter(r -> r.get("streamName").equals("app_rule_prod"))
                .map(r -> r.get("data")).toList();
    }

    /** The app's sender as SysatoLoggerBuilder puts it together, over the Kinesis client given, with the bulk size given. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static KinesisBasicSender sender(RoomLogStorage storage, AmazonKinesisClient client, int bulk) {
        // The raw cast lets KinesisSimpleSender be passed as the BatchSender the constructor
        // expects.
        return new KinesisBasicSender(storage, (BatchSender) new KinesisSimpleSender(client, new DefaultAwsConfig()), bulk);
    }

    /** Runs one of the logger's suspending calls to its end. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void await(Function1<Continuation, Object> call) throws InterruptedException {
        // runBlocking hands its lambda a continuation, which is passed to the suspending call. The
        // current thread then blocks until that call finishes on the IO dispatcher.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> call.invoke((Continuation) c));
    }

    /** The type and content of every row of the logger's store. */
    public static List<String> stored() {
        List<String> rows = new ArrayList<>();
        // The cursor is closed by try-with-resources. Rows come back in whatever order SQLite
        // returns them, since the query has no ORDER BY.
        try (Cursor c = LogEntityDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query("SELECT type, content FROM LogEntity")) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + " " + c.getString(1));
            }
        }
        return rows;
    }
}
