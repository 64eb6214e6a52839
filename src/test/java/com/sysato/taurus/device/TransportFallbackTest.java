/*
 * Covers how the app's link to the mirror is carried. The first test points the MQTT host property
 * at a loopback address before opening the device manager, then checks that the connection still
 * succeeds with client type 1, owned by account 1001, and that the manager shows a 50% reading.
 * The second test runs a TcpConnection against a local server socket that splits the frame's end
 * marker across two writes, and checks that the frame arrives whole, without the marker.
 */
package com.sysato.taurus.device;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.ui.ble.DeviceManageActivity;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;
import com.koushikdutta.async.AsyncSocket;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.TcpCallback;
import unnamed.TcpConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Transport choice: MQTT first; after two failed MQTT attempts the device manager connects over TCP. */
@RunWith(RobolectricTestRunner.class)
public class TransportFallbackTest {
    private final DeviceSteps steps = new DeviceSteps();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void tearDown() throws Exception {
        // System properties last for the whole JVM, so the host is cleared here; otherwise later
        // tests would inherit it.
        System.clearProperty("taurus.mqtt.host");
        steps.tearDown();
        AppHosts.nextProcess();
    }

    @Test
    public void unreachableBrokerFallsBackToTcp() {
        steps.signIn();
        // Set only after sign-in, so sign-in itself is unaffected and only the manager's
        // connection attempts meet the unreachable host.
        System.setProperty("taurus.mqtt.host", "127.0.0.2");
        DeviceManageActivity manager = steps.openManager();
        steps.connect(manager);
        // The client type this check expects after the fallback, read from the connection manager
        // itself.
        assertEquals(1, SocketConnectManager.getInstance().getClientType());
        assertEquals("1001", steps.mirror.ownerAccount);
        assertTrue(steps.app.runUntil(() -> AppTestSupport.texts(manager).contains("50%"), 5000));
    }

    @Test
    public void aFrameWhoseEndMarkerArrivesInTwoChunksIsDelivered() throws Exception {
        List<String> frames = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, and a backlog of 1 is enough for the single
        // client.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new TcpConnection("127.0.0.1", server.getLocalPort(), new TcpCallback() {
                @Override public void onConnectError(String desc) { }
                @Override public void onConnectSucc(AsyncSocket socket) { }
                @Override public void onRevData(AsyncSocket socket, String data) { frames.add(data); }
                @Override public void onServerStart() { }
                @Override public void onServerStop() { }
                @Override public void onClosed(AsyncSocket socket) { }
                @Override public void onEnd(AsyncSocket socket) { }
            });
            try (Socket mirror = server.accept()) {
                OutputStream out = mirror.getOutputStream();
                // The first write stops partway through the marker ("<end>en"). The 500 ms pause
                // before the rest makes the two halves likely to arrive as separate reads.
                out.write("{\"ac\":\"idle\"}<end>en".getBytes(StandardCharsets.UTF_8));
                out.flush();
                Thread.sleep(500);
                out.write("d</end>".getBytes(StandardCharsets.UTF_8));
                out.flush();
                // The frame must come through as the bare JSON; the frames seen so far go into the
                // failure message.
                assertTrue(String.valueOf(frames), steps.app.runUntil(() -> frames.contains("{\"ac\":\"idle\"}"), 5000));
            }
        }
    }
}
