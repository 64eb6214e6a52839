/* Stand-in of the mirror device: its network side on loopback. TCP 9009 (frames end "<end>end</end>"), the answer to
   the UDP discovery on 9010 (the app sends there when -Dtaurus.mirror.broadcast=127.0.0.1), and an MQTT broker
   (Moquette, served) with a TLS listener on 127.0.0.1:8883, the address the app's MqttLibManager builds from the
   passport host (the backend stand-in hands out 127.0.0.1). The broker's key is made at start-up in memory, and its
   self-signed certificate added to a trust store that the JVM's default TrustManager reads (javax.net.ssl.trustStore);
   it asks for no client certificate, so the one the backend hands out only has to be well formed. The mirror takes
   part in the session topics through an intercept handler and internal publishes (message types HI/ACK/MSG/FIN). */
package standin.mirror;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslProvider;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.ExtensionsGenerator;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

final class MirrorLinks {
    static final String HOST = "127.0.0.1";
    static final int TCP_PORT = 9009, UDP_PORT = 9010, MQTT_PORT = 8883;
    private static final String END = "<end>end</end>";

    private static ServerSocket tcp;
    private static DatagramSocket udp;
    private static Server broker;
    private static KeyPair serverKeys;
    private static X509Certificate serverCert;

    private MirrorLinks() {}

    static void start() throws Exception {
        InetAddress loopback = InetAddress.getByName(HOST);
        tcp = new ServerSocket();
        tcp.setReuseAddress(true);
        tcp.bind(new InetSocketAddress(loopback, TCP_PORT));
        daemon("mirror-tcp", MirrorLinks::acceptTcp);
        udp = new DatagramSocket(new InetSocketAddress(loopback, UDP_PORT));
        daemon("mirror-udp", MirrorLinks::answerDiscovery);
        startBroker();
    }

    static void stop() {
        try { if (tcp != null) tcp.close(); } catch (Exception ignored) { }
        if (udp != null) udp.close();
        if (broker != null) broker.stopServer();
        tcp = null;
        udp = null;
        broker = null;
    }

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    // ---- TCP 9009

    private static void acceptTcp() {
        ServerSocket server = tcp;
        while (server != null && !server.isClosed()) {
            try {
                Socket s = server.accept();
                daemon("mirror-tcp-conn", () -> serveTcp(s));
            } catch (Exception e) {
                return;
            }
        }
    }

    private static void serveTcp(Socket socket) {
        MirrorStandIn.Link link = new MirrorStandIn.Link() {
            @Override
            synchronized void send(String baseRes) {
                try {
                    OutputStream out = socket.getOutputStream();
                    out.write((baseRes + END).getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (Exception e) {
                    MirrorStandIn.LINKS.remove(this);
                }
            }

            @Override
            void close() {
                try { socket.close(); } catch (Exception ignored) { }
            }
        };
        MirrorStandIn.LINKS.add(link);
        try (Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)) {
            StringBuilder buf = new StringBuilder();
            char[] chunk = new char[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.append(chunk, 0, n);
                for (int end; (end = buf.indexOf(END)) >= 0; ) {
                    String reply = MirrorStandIn.handle(link, buf.substring(0, end));
                    buf.delete(0, end + END.length());
                    if (reply != null) link.send(reply);
                }
            }
        } catch (Exception ignored) {
        } finally {
            MirrorStandIn.LINKS.remove(link);
            try { socket.close(); } catch (Exception ignored) { }
        }
    }

    // ---- UDP 9010: {"ac":"search_virgo","number":n} -> {"ac":"search_virgo","number":n,"content":<DeviceListInfo>}

    private static void answerDiscovery() {
        DatagramSocket socket = udp;
        byte[] buf = new byte[4096];
        while (socket != null && !socket.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                JsonObject req = JsonParser.parseString(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (!"search_virgo".equals(MirrorStandIn.str(req, "ac"))) continue;
                MirrorStandIn.State s = MirrorStandIn.state();
                if (s.ssid == null) continue;                 // not on Wi-Fi (new, or the Wi-Fi forgotten): not on the network
                Map<String, Object> device = new LinkedHashMap<>();
                device.put("deviceId", s.deviceId);
                device.put("deviceName", s.name);
                device.put("deviceIp", s.ip);
                device.put("deviceSn", s.serial);
                device.put("ct", s.ct);
                device.put("model", s.model);
                device.put("m", "10001");
                device.put("versionNumber", String.valueOf(s.firmwareCode));
                device.put("versionName", s.versionName);
                JsonObject res = new JsonObject();
                res.addProperty("ac", "search_virgo");
                res.add("number", req.get("number"));
                res.addProperty("content", MirrorStandIn.GSON.toJson(device));
                byte[] out = res.toString().getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(out, out.length, p.getSocketAddress()));
            } catch (Exception e) {
                if (socket.isClosed()) return;
            }
        }
    }

    // ---- MQTT

    /** The app's session on the broker: the app publishes to "virgo/<sn>/in" (SessionInfo.subscribeTopic of ALD
     *  member/connect-device) and the mirror answers on "virgo/<sn>/out"; destId = the app's IotConfig sessionId. */
    private static final class MqttLink extends MirrorStandIn.Link {
        final String appSession, clientId, outTopic;

        MqttLink(String appSession, String clientId, String outTopic) {
            this.appSession = appSession;
            this.clientId = clientId;
            this.outTopic = outTopic;
        }

        @Override
        void send(String baseRes) { publish(this, "MSG", baseRes); }
    }

    private static void startBroker() throws Exception {
        Properties p = new Properties();
        p.setProperty("host", HOST);
        p.setProperty("port", "disabled");
        p.setProperty("websocket_port", "disabled");
        p.setProperty("ssl_port", String.valueOf(MQTT_PORT));
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        keys();
        SslContext ssl = SslContextBuilder.forServer(serverKeys.getPrivate(), serverCert)
                .sslProvider(SslProvider.JDK).build();
        AbstractInterceptHandler mirror = new AbstractInterceptHandler() {
            @Override
            public String getID() { return "virgo-standin"; }

            @Override
            public void onPublish(InterceptPublishMessage msg) {
                try {
                    String topic = msg.getTopicName();
                    if (topic.startsWith("virgo/") && topic.endsWith("/in")) {
                        onAppMessage(msg.getClientID(), topic.substring(0, topic.length() - 3) + "/out",
                                msg.getPayload().toString(StandardCharsets.UTF_8));
                    }
                } finally {
                    super.onPublish(msg);
                }
            }

            @Override
            public void onDisconnect(InterceptDisconnectMessage msg) { dropClient(msg.getClientID()); }

            @Override
            public void onConnectionLost(InterceptConnectionLostMessage msg) { dropClient(msg.getClientID()); }

            @Override
            public void onSessionLoopError(Throwable error) { error.printStackTrace(); }
        };
        broker = new Server();
        broker.startServer(new MemoryConfig(p), List.of(mirror), () -> ssl, null, null);
    }

    private static void dropClient(String clientId) {
        MirrorStandIn.LINKS.removeIf(l -> l instanceof MqttLink && ((MqttLink) l).clientId.equals(clientId));
    }

    private static void onAppMessage(String clientId, String outTopic, String json) {
        JsonObject m = JsonParser.parseString(json).getAsJsonObject();
        String type = MirrorStandIn.str(m, "msgType"), session = MirrorStandIn.str(m, "sessionId");
        MqttLink link = null;
        for (MirrorStandIn.Link l : MirrorStandIn.LINKS) {
            if (l instanceof MqttLink && ((MqttLink) l).appSession.equals(session)) link = (MqttLink) l;
        }
        if ("FIN".equals(type)) {
            MirrorStandIn.LINKS.remove(link);
            return;
        }
        if (link == null) {
            link = new MqttLink(session, clientId, outTopic);
            MirrorStandIn.LINKS.add(link);
        }
        if ("HI".equals(type)) {
            JsonObject ack = new JsonObject();
            ack.addProperty("msgId", MirrorStandIn.str(m, "msgId"));
            ack.add("ts", m.get("ts"));
            publish(link, "ACK", ack.toString());
        } else if ("MSG".equals(type)) {
            String reply = MirrorStandIn.handle(link, MirrorStandIn.str(m, "payload"));
            if (reply != null) link.send(reply);
        }
    }

    private static void publish(MqttLink link, String type, String payload) {
        Server b = broker;
        if (b == null) return;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("v", 1);
        m.put("sessionId", "virgo-" + MirrorStandIn.state().serial);
        m.put("msgType", type);
        m.put("msgId", UUID.randomUUID().toString());
        m.put("destType", "SESSION");
        m.put("destId", link.appSession);
        m.put("payload", payload);
        m.put("ack", 0);
        m.put("srcApp", ".virgo.intl");
        m.put("destApp", ".taurus.intl");
        m.put("ts", System.currentTimeMillis());
        byte[] bytes = MirrorStandIn.GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
        b.internalPublish(MqttMessageBuilders.publish().topicName(link.outTopic).retained(false)
                .qos(MqttQoS.AT_MOST_ONCE).payload(Unpooled.copiedBuffer(bytes)).build(), "virgo-standin");
    }

    // ---- TLS material, made once per process

    private static synchronized void keys() throws Exception {
        if (serverCert != null) return;
        KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
        gen.initialize(256);
        serverKeys = gen.generateKeyPair();
        serverCert = selfSigned(serverKeys, "CN=Virgo Stand-in Broker");
        trust(serverCert);
    }

    private static X509Certificate selfSigned(KeyPair keys, String dn) throws Exception {
        AlgorithmIdentifier alg = new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(BigInteger.valueOf(System.nanoTime())));
        tbs.setIssuer(new X500Name(dn));
        tbs.setSubject(new X500Name(dn));
        tbs.setStartDate(new Time(new Date(System.currentTimeMillis() - 86_400_000L)));
        tbs.setEndDate(new Time(new Date(System.currentTimeMillis() + 3650L * 86_400_000L)));
        tbs.setSignature(alg);
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.getPublic().getEncoded()));
        ExtensionsGenerator ext = new ExtensionsGenerator();                      // the names the app checks
        ext.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName[] {
                new GeneralName(GeneralName.iPAddress, HOST), new GeneralName(GeneralName.dNSName, "localhost")}));
        tbs.setExtensions(ext.generate());
        TBSCertificate body = tbs.generateTBSCertificate();
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(keys.getPrivate());
        signer.update(body.getEncoded(ASN1Encoding.DER));
        ASN1EncodableVector cert = new ASN1EncodableVector();
        cert.add(body);
        cert.add(alg);
        cert.add(new DERBitString(signer.sign()));
        byte[] der = new DERSequence(cert).getEncoded(ASN1Encoding.DER);
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    /** The JDK's trusted certificates plus the broker's, as the default trust store of this JVM. */
    private static void trust(X509Certificate cert) throws Exception {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        char[] password = "changeit".toCharArray();
        File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        try (InputStream in = new FileInputStream(cacerts)) {
            store.load(in, password);
        } catch (Exception e) {
            store.load(null, password);
        }
        store.setCertificateEntry("virgo-standin-broker", cert);
        File file = File.createTempFile("virgo-standin-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, password);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType());
    }
}
