package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * README: a STAND-IN for the app's backend, Yammer, SharePoint and sign-in (Azure AD through ADAL,
 * OpenID through AppAuth); not the real servers. One loopback HTTP server (127.0.0.1:8765, and HTTPS on
 * 8766 for AppAuth, which only calls https) that keeps in memory what the app posts and serves it back
 * in the JSON its DTOs read. Nothing is canned: users, and data the app cannot post itself, are seeded
 * by a test or the start command, e.g. StandInServer.start(); StandInServer.addUser("ann", "Secret12");
 * StandInServer.get().area(NewsHandler.class)...; sign-in issues tokens that the other routes check.
 * The app finds it through the string resources in res/values/strings_server.xml (running_instance =
 * http://localhost:8765/bmp, yammer_base_url = .../yammer, sharepoint_resource_id = .../sharepoint).
 * A backend area is one file extending Area plus one line in the list below.
 */
public final class StandInServer {

    public static final int PORT = 8765;
    public static final String SESSION_COOKIE = "StandInSession";
    /** Path prefixes of the three bases (see strings_server.xml). */
    public static final String BMP = "/bmp", YAMMER = "/yammer", SHAREPOINT = "/sharepoint";

    private static volatile StandInServer instance;
    private static HttpServer[] servers;

    // One line per backend area, each ending with a comma.
    private final List<Area> areas = new ArrayList<>(Arrays.asList(new Area[]{
            new LoginHandler(this),
            new SignInHandler(this),
            new CommonHandler(this),
            new TermsHandler(this),
            new AnnouncementsHandler(this),
            new TpaHandler(this),
            new YammerHandler(this),
            new SharepointHandler(this),
            new ReactionsHandler(this),
            new ChatHandler(this),
            new IdeasHandler(this),
            new NewsHandler(this),
            new ContentHandler(this),
            new PandoraHandler(this),
    }));
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private long nextUserId = 1;

    /** The shared instance holding the served data. */
    public static StandInServer get() {
        if (instance == null) {
            synchronized (StandInServer.class) {
                if (instance == null) instance = new StandInServer();
            }
        }
        return instance;
    }

    /** Starts on PORT (and PORT + 1 with TLS) unless already running; returns the shared instance. */
    public static StandInServer start() {
        return start(PORT);
    }

    public static synchronized StandInServer start(int port) {
        if (servers == null) {
            // A copy of this class in another Robolectric sandbox may serve the port already: take it over.
            String key = "standin.server:" + port;
            servers = (HttpServer[]) System.getProperties().get(key);
            if (servers == null) {
                try {
                    servers = new HttpServer[]{HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)};
                    try {
                        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port + 1), 0);
                        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
                        servers = new HttpServer[]{servers[0], https};
                    } catch (Exception e) {
                        System.err.println("Stand-in server: no HTTPS (OpenID sign-in unavailable): " + e);
                    }
                } catch (Exception e) {
                    servers = null;
                    throw new IllegalStateException("Stand-in server could not start on port " + port, e);
                }
                for (HttpServer server : servers) {
                    server.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "standin-server");
                        t.setDaemon(true);
                        return t;
                    }));
                    server.createContext("/", exchange -> get().dispatch(exchange));
                    server.start();
                }
                System.getProperties().put(key, servers);
            } else {
                for (HttpServer server : servers) {
                    server.removeContext("/");
                    server.createContext("/", exchange -> get().dispatch(exchange));
                }
            }
        }
        return get();
    }

    public static synchronized void stop() {
        if (servers == null) return;
        System.getProperties().remove("standin.server:" + servers[0].getAddress().getPort());
        for (HttpServer server : servers) server.stop(0);
        servers = null;
    }

    /** Forgets all users, sessions and stored data (the server keeps running). */
    public static synchronized StandInServer reset() {
        instance = new StandInServer();
        return instance;
    }

    /** "http://localhost:8765", or "https://localhost:8766" for tls. */
    public static String url(boolean tls) {
        int port = servers == null ? PORT : servers[0].getAddress().getPort();
        return tls ? "https://localhost:" + (port + 1) : "http://localhost:" + port;
    }

    /** A self-signed localhost certificate (made once with the JDK's keytool), trusted by this JVM's HttpsURLConnection. */
    private static SSLContext tls() throws Exception {
        File store = new File(System.getProperty("java.io.tmpdir"), "standin-localhost.p12");
        char[] password = "standin".toCharArray();
        if (!store.exists()) {
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            new ProcessBuilder(keytool, "-genkeypair", "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "standin")
                    .inheritIO().start().waitFor();
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        return context;
    }

    private void dispatch(HttpExchange exchange) {
        Area.Call call = new Area.Call(exchange);
        try {
            try {
                for (Area area : areas) {
                    if (area.handle(call)) return;
                }
                throw new Area.Fail(404, 404, "No stand-in route for " + call.method() + " " + exchange.getRequestURI());
            } catch (Area.Fail fail) {
                call.reply(fail.status, fail.body);
            } catch (Exception e) {
                e.printStackTrace();
                call.reply(500, Area.Fail.error(500, String.valueOf(e)));
            }
        } catch (Exception ignored) {
            // the client went away
        } finally {
            exchange.close();
        }
    }

    /** The area of the given class, for seeding and reading what the app posted. */
    public <T extends Area> T area(Class<T> type) {
        for (Area area : areas) {
            if (type.isInstance(area)) return type.cast(area);
        }
        throw new IllegalArgumentException(type + " is not registered in StandInServer");
    }

    public LoginHandler login() {
        return area(LoginHandler.class);
    }

    public SignInHandler signIn() {
        return area(SignInHandler.class);
    }

    public CommonHandler common() {
        return area(CommonHandler.class);
    }

    //region Users and sessions

    /**
     * Registers a user that sign-in accepts with this password. The returned record is served as the
     * user's details (AuthResponseDTO fields: userId, username, name, email, phone, address,
     * profileImageUrl, keyvalues, roles, groups); a test may add to it.
     */
    public static JsonObject addUser(String username, String password) {
        return get().putUser(username, password);
    }

    synchronized JsonObject putUser(String username, String password) {
        JsonObject user = users.get(username.toLowerCase());
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", nextUserId++);
            user.addProperty("username", username);
            user.addProperty("name", username);
            user.addProperty("email", username.contains("@") ? username : null);
            user.add("roles", new JsonArray());
            user.add("groups", new JsonArray());
            users.put(username.toLowerCase(), user);
        }
        user.addProperty("password", password);
        return user;
    }

    public JsonObject user(String username) {
        return username == null ? null : users.get(username.toLowerCase());
    }

    public List<JsonObject> users() {
        return new ArrayList<>(users.values());
    }

    /** The user if the password is theirs, else null. */
    public JsonObject checkPassword(String username, String password) {
        JsonObject user = user(username);
        return user != null && password != null && password.equals(Area.text(user, "password")) ? user : null;
    }

    /** A new session token (cookie value or Bearer token) for the user. */
    public String issueToken(String username) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, Area.text(user(username), "username"));
        return token;
    }

    public String userOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** A refresh token for the user (ADAL and OpenID sign-in); it is no access token. */
    public String issueRefreshToken(String username) {
        String token = UUID.randomUUID().toString();
        tokens.put("refresh:" + token, Area.text(user(username), "username"));
        return token;
    }

    public String userOfRefreshToken(String token) {
        return token == null ? null : tokens.get("refresh:" + token);
    }

    /** Ends every session and token (refresh tokens too), so the app's next call gets 401 (session expired). */
    public void expireSessions() {
        tokens.clear();
    }

    //endregion
}
