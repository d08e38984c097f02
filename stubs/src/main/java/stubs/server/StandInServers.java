/*
 * Stand-in for every outside host the app calls: www.instagram.com, i.instagram.com, instagram.com and
 * the media host scontent.cdninstagram.com (InstagramServer), and the app's own servers tracker.example,
 * service.example, ipinfo.io, ip-api.com and www.google.com (AppServers). HTTPS on port 443 and HTTP on
 * port 80 of a loopback address, in the JVM of the run, routed by the Host header. The run maps those hosts
 * to that address (-Djdk.net.hosts.file=stubs/target/hosts: stubs/hosts with the checkout's own 127.a.b.1,
 * or 127.0.0.1 with stubs/hosts itself) and trusts the certificate the stubs build makes for them
 * (-Djavax.net.ssl.trustStore=stubs/target/tls/stubs.p12); the server takes its key from that same store.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServers {

    /** One HTTP answer. */
    public static final class Answer {
        final int status;
        final String type;
        final byte[] body;
        /** Runs once the answer has been sent. */
        Runnable then;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Answer json(int status, Object json) {
            return new Answer(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Answer text(int status, String text) {
            return new Answer(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request as the routes read it. */
    public static final class Call {
        public final String method;
        public final String host;
        public final String path;
        /** Query parameters, decoded; a repeated name keeps every value. */
        public final Map<String, List<String>> query;
        public final byte[] body;
        public final String remoteAddress;

        Call(String method, String host, String path, Map<String, List<String>> query, byte[] body, String remoteAddress) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.body = body;
            this.remoteAddress = remoteAddress;
        }

        public String param(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }
    }

    public static InstagramServer instagram;
    public static AppServers app;
    private static HttpsServer https;
    private static HttpServer http;
    private static ExecutorService executor;

    private StandInServers() {
    }

    /** Starts both servers on the data file the run gives; a running pair is stopped first. */
    public static synchronized void start(Path dataFile) throws Exception {
        stop();
        InstagramData data = InstagramData.load(dataFile);
        instagram = new InstagramServer(data);
        app = new AppServers(data);
        executor = Executors.newCachedThreadPool();
        // The address the run maps the app's hosts to (stubs/target/hosts), else 127.0.0.1.
        InetAddress loopback = InetAddress.getByName("www.instagram.com");
        if (!loopback.isLoopbackAddress()) {
            loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        }
        https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", StandInServers::handle);
        https.setExecutor(executor);
        http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        http.createContext("/", StandInServers::handle);
        http.setExecutor(executor);
        https.start();
        http.start();
    }

    public static synchronized void stop() {
        if (https != null) {
            https.stop(0);
            http.stop(0);
            executor.shutdownNow();
            https = null;
            http = null;
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            answer = route(read(exchange));
        } catch (Exception e) {
            answer = Answer.text(500, String.valueOf(e));
        }
        boolean empty = answer.body.length == 0 || "HEAD".equals(exchange.getRequestMethod());
        if (answer.type != null) {
            exchange.getResponseHeaders().set("Content-Type", answer.type);
        }
        exchange.sendResponseHeaders(answer.status, empty ? -1 : answer.body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer.body);
            }
        }
        exchange.close();
        if (answer.then != null) {
            answer.then.run();
        }
    }

    private static Answer route(Call call) throws Exception {
        switch (call.host) {
            case "www.instagram.com":
            case "i.instagram.com":
            case "instagram.com":
                return instagram.answer(call);
            case "scontent.cdninstagram.com":
                return instagram.media(call);
            case "tracker.example":
                return app.tracker(call);
            case "service.example":
                return app.service(call);
            case "ipinfo.io":
                return app.ipinfo(call);
            case "ip-api.com":
                return app.ipApi(call);
            case "www.google.com":
                return app.google(call);
            default:
                return Answer.text(421, "no such host here: " + call.host);
        }
    }

    private static Call read(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return new Call(exchange.getRequestMethod(), host, exchange.getRequestURI().getRawPath(),
                parseQuery(exchange.getRequestURI().getRawQuery()), body.toByteArray(),
                exchange.getRemoteAddress().getAddress().getHostAddress());
    }

    /** Splits a raw "a=1&b=2" string into decoded names and values. */
    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            query.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
