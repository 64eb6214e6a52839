/*
 * Before sign-in, asking for client type 1 still leaves type 2. After sign-in, once the cached
 * config holds "socket.enable" as "true", the same request gives type 1 and an
 * AsyncSocketConnector.
 */
package com.sysato.taurus.network;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus_common.datasource.data.CommonConfigCache;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AsyncSocketConnector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The common config the app fetches from /config/get at sign-in; its socket.enable decides whether the
 *  mirror may be reached over TCP (client type 1) besides MQTT (type 2). */
@RunWith(RobolectricTestRunner.class)
public class CommonConfigTest {

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @Test
    public void tcpToTheMirrorIsAllowedOnlyOnceTheServersConfigEnablesIt() {
        SocketConnectManager sockets = SocketConnectManager.getInstance();
        sockets.getClient();
        sockets.setClient(1);
        assertEquals(2, sockets.getClientType());

        AppTestSupport app = new AppTestSupport();
        assertTrue(app.signIn("alex@example.com", "mirror123"));
        // The config value is a string, so it is compared with "true"; polling covers the fetch
        // that follows sign-in.
        assertTrue(app.runUntil(() -> "true".equals(CommonConfigCache.getInstance().getCommonConfigValue("socket.enable")), 5_000));
        // Repeats the getClient and setClient(1) steps from above with the config now loaded, so
        // the config is the only thing that differs between the two checks.
        sockets.setClient(0);
        sockets.getClient();
        sockets.setClient(1);
        assertEquals(1, sockets.getClientType());
        assertTrue(sockets.getClient() instanceof AsyncSocketConnector);
    }
}
