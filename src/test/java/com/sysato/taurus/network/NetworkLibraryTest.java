/*
 * Checks the app's network library both as the app sets it up and as library() sets it up again.
 * The first test uses the app's own service to show the backend's session requirement and the
 * metric that an API error logs. The other tests build a fresh NetworkManager over two local
 * HttpServers that append each request to SEEN, so the assertions read its last entry.
 * AppHosts.nextProcess runs after each test and inside library before NetworkManager.init.
 */
package com.sysato.taurus.network;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.sysato.networklib.NetworkManager;
import com.sysato.networklib.SessionManager;
import com.sysato.networklib.config.ConfigLabel;
import com.sysato.networklib.config.HostConfig;
import com.sysato.networklib.entity.JsonRequestBody;
import com.sysato.networklib.interceptor.ReadTimeout;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.logger.LoggerTest;
import com.sysato.taurus_common.datasource.TaurusApiService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import unnamed.BridgeMethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The network library as the app sets it up (NetworkConfig.initNetwork at start): session, API monitor; its header, host,
 *  timeout and gzip rules on a library configuration of its own pointed at two recording servers on this machine. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLibraryTest {
    /** One request a recording server saw: host, path, headers, body as it came. */
    record Seen(String server, String path, Headers headers, byte[] body) {
        /**
         * Headers.getFirst returns null when the header is absent, which the null checks on
         * _SESSION_OBJECT and Content-Encoding rely on.
         */
        String header(String name) {
            return headers.getFirst(name);
        }
    }

    /**
     * Each method exercises one rule: no annotation, the "IOT" host label, a 300 ms per-method
     * read timeout, and the bridge mark that enables a gzip body.
     */
    interface Api {
        @POST("plain")
        Call<ResponseBody> plain(@Body JsonRequestBody body);

        @ConfigLabel("IOT")
        @POST("labelled")
        Call<ResponseBody> labelled(@Body JsonRequestBody body);

        @ReadTimeout(timeout = 300, unit = TimeUnit.MILLISECONDS)
        @POST("slow")
        Call<ResponseBody> slow(@Body JsonRequestBody body);

        @BridgeMethod
        @POST("zipped")
        Call<ResponseBody> zipped(@Body JsonRequestBody body);
    }

    /**
     * Shared by both servers and all tests, written on server threads and read on the test thread.
     * It is never cleared, so tests read only the entries they just caused at its end.
     */
    private static final List<Seen> SEEN = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void next() throws Exception {
        AppHosts.nextProcess();
    }

    @Test
    public void appCallCarriesTheSessionAndAnApiErrorReachesTheMonitor() throws Exception {
        // getDeviceSid is labelled ALDEBARAN and needs a signed-in session at the backend
        TaurusApiService service = NetworkManager.createApiService(TaurusApiService.class);
        SessionManager.INSTANCE.clearSession();
        // With no session the backend refuses the device call with this error code.
        assertEquals("SSO_100001", service.getDeviceSid(JsonRequestBody.create(Map.of("deviceSn", "VG-1"))).blockingFirst().getErrorCode());
        AppTestSupport app = new AppTestSupport();
        // The failure must reach the API monitor, whose metric row holds the endpoint with its
        // slash JSON-escaped, together with the code.
        assertTrue(app.runUntil(() -> LoggerTest.stored().stream().anyMatch(row -> row.startsWith("metric")
                && row.contains("server_api") && row.contains("member\\/connect-device") && row.contains("SSO_100001")), 5_000));

        assertTrue(app.signIn("alex@example.com", "mirror123"));
        // After signing in the same call must succeed, and the error code serves as the failure
        // message.
        var answer = service.getDeviceSid(JsonRequestBody.create(Map.of("deviceSn", "VG-1"))).blockingFirst();
        assertTrue(answer.getErrorCode(), answer.isStatusOK());
    }

    @Test
    public void headersAndHostFollowTheSessionAndTheMethodLabel() throws Exception {
        assertTrue(new AppTestSupport().signIn("alex@example.com", "mirror123"));
        // Kept so the signed-in session can be set again after library() and the anonymous call.
        var session = SessionManager.INSTANCE.getSession();
        Api api = library(false);
        SessionManager.INSTANCE.clearSession();
        api.plain(JsonRequestBody.create(Map.of("a", 1))).execute();
        // With no label the request goes to the default host. It carries no session header, but it
        // does carry the client object, a request id and a W3C traceparent with version 00 and
        // sampled flag 01.
        Seen anonymous = SEEN.get(SEEN.size() - 1);
        assertEquals("default", anonymous.server());
        assertNull(anonymous.header("_SESSION_OBJECT"));
        assertTrue(anonymous.header("_APP_CLIENT_OBJECT") != null && anonymous.header("client-request-id") != null);
        assertTrue(anonymous.header("traceparent").matches("00-[0-9a-f]{32}-[0-9a-f]{16}-01"));

        SessionManager.INSTANCE.setSession(session);
        api.labelled(JsonRequestBody.create(Map.of("a", 2))).execute();
        Seen signedIn = SEEN.get(SEEN.size() - 1);
        assertEquals("iot", signedIn.server());
        assertEquals("/labelled", signedIn.path());
        // The session header is URL-encoded, so it is decoded before checking for the token and
        // id.
        String sent = URLDecoder.decode(signedIn.header("_SESSION_OBJECT"), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains(session.getSessionToken()) && sent.contains(session.getSessionId()));
        // Each request gets its own client-request-id.
        assertTrue(!anonymous.header("client-request-id").equals(signedIn.header("client-request-id")));
    }

    @Test
    public void aSlowEndpointMeetsItsOwnReadTimeoutAndGzipIsOnlyForMarkedMethods() throws Exception {
        Api api = library(true);
        long start = System.currentTimeMillis();
        try {
            // The server sleeps 2 s on /slow. The 300 ms method timeout must fire long before the
            // 5 s library default, which is checked as under 1.5 s.
            api.slow(JsonRequestBody.create(Map.of("a", 1))).execute();
            fail("no timeout");
        } catch (SocketTimeoutException expected) {
            assertTrue(System.currentTimeMillis() - start < 1500);
        }
        assertEquals(200, api.plain(JsonRequestBody.create(Map.of("a", 1))).execute().code());
        // Gzip is enabled for this library, yet the unmarked call is sent uncompressed.
        assertNull(SEEN.get(SEEN.size() - 1).header("Content-Encoding"));

        api.zipped(JsonRequestBody.create(Map.of("name", "Alex"))).execute();
        Seen zipped = SEEN.get(SEEN.size() - 1);
        assertEquals("gzip", zipped.header("Content-Encoding"));
        // Decompresses the recorded body to show the JSON was sent intact, only gzip-compressed.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped.body()))) {
            assertEquals("{\"name\":\"Alex\"}", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The library set up again as a caller does, over a default host and an "IOT" host (two recording servers). */
    private static Api library(boolean gzip) throws Exception {
        // Each call starts two new servers on free loopback ports, so every library() setup gets
        // fresh addresses.
        String base = server("default"), iot = server("iot");
        // The default entry and the "IOT" entry use one base URL each for all three of their
        // slots; the label routes to the second server.
        HostConfig hosts = new HostConfig.Builder(new HostConfig.HostEntry(base, base, base), HostConfig.Env.PROD)
                .addHostEntry("IOT", new HostConfig.HostEntry(iot, iot, iot)).build();
        AppHosts.nextProcess();
        NetworkManager.init(RuntimeEnvironment.getApplication(),
                new NetworkManager.Config(hosts).enableGzipRequestBody(gzip).readTimeout(5, TimeUnit.SECONDS));
        return NetworkManager.createApiService(Api.class);
    }

    private static String server(String name) throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // The body is read in full before recording, so the raw bytes are kept whether
            // compressed or not.
            byte[] body = ex.getRequestBody().readAllBytes();
            SEEN.add(new Seen(name, ex.getRequestURI().getPath(), ex.getRequestHeaders(), body));
            if (ex.getRequestURI().getPath().equals("/slow")) {
                try {
                    // Holds the answer past the client's 300 ms read timeout.
                    Thread.sleep(2000);
                } catch (InterruptedException ignored) {
                    // answered late anyway
                }
            }
            byte[] answer = "{\"status\":\"SUCCESS\"}".getBytes(StandardCharsets.UTF_8);
            // Every path gets the same success body, sent with its exact length.
            ex.sendResponseHeaders(200, answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer);
            } catch (IOException ignored) {
                // the client gave up (timeout)
            }
        });
        server.start();
        // The base URL ends with a slash, which Retrofit needs to resolve relative paths such as
        // "plain".
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
