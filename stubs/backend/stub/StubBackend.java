// Stand-in for the app's backend, a server that can't be had here. It answers the code's URLs
// (matches.example, app-backend.example and sports-data.example, pointed at this machine by the
// test JVM's hosts file) over HTTPS on 127.0.0.1:443, from stubs/backend/data.json:
// api.php?match=N gives the matches of sport N, ?cat=true the categories, ?slider=true the
// banners, ?news=true the news, and ?validate=true is the licence check, which always refuses.
// Every path under /manage/images/ gets one plain placeholder PNG.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubBackend {
    private static final String REFUSED = "[{\"validate\":\"refused\",\"status\":\"off\"}]";
    private static JSONObject data;
    private static byte[] placeholder;

    /**
     * Starts the server once per JVM; later calls, from any class loader, return at once.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty("stub.backend.running") != null) {
            return;
        }
        String dataFile = System.getProperty("stub.data");
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        placeholder = Files.readAllBytes(Paths.get(dataFile).resolveSibling("placeholder.png"));

        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/manage/", StubBackend::handle);
        server.start();
        System.setProperty("stub.backend.running", "true");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        try {
            if (path.startsWith("/manage/images/")) {
                send(exchange, 200, "image/png", placeholder);
            } else if (path.equals("/manage/api.php") && query != null) {
                String json = answer(query);
                if (json == null) {
                    send(exchange, 404, "text/plain", "unknown query".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String answer(String query) throws Exception {
        if (query.startsWith("match=")) {
            int sport = Integer.parseInt(query.substring("match=".length()));
            JSONArray all = data.getJSONArray("matches");
            JSONArray matches = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getInt("sport") == sport) {
                    matches.put(all.getJSONObject(i));
                }
            }
            return matches.toString();
        }
        switch (query) {
            case "validate=true":
                return REFUSED;
            case "cat=true":
                return data.getJSONArray("categories").toString();
            case "slider=true":
                return data.getJSONArray("slider").toString();
            case "news=true":
                return data.getJSONArray("news").toString();
            default:
                return null;
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
