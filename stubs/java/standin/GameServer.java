/*
 * Runs a local HTTP and HTTPS server for the tests. start loads server-data.json and binds both
 * listeners once per JVM, marking this with a system property, and both listeners feed one
 * handler. serve answers paths under /files/ from the data's "files" object and passes any other
 * path to answer only on an HTTPS exchange; it returns 404 text when nothing matches. answer,
 * locked on the class, sends each path either to the account methods, which share the in-memory
 * users and codes maps, or to found for release, table and resource lookups. Every JSON reply
 * carries a numeric "result" code built by result.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the game's server (the real one can't be had here): http on 127.0.0.1:80 and https
 * on 127.0.0.1:443 with the certificate for the code's hosts in standin.p12. The account and game
 * services under /mc/ answer over https only; served files come over either. The code's hosts are
 * pointed at 127.0.0.1 by the hosts file beside it (-Djdk.net.hosts.file), no URL is changed.
 * Users, codes and releases are kept in memory; releases, tables, resource lists and served files
 * come from server-data.json. It reads JSON bodies (xUtils) and form bodies (OkHttp) alike.
 */
public class GameServer {
    private static final String STARTED = "standin.server.started";
    private static final Map<String, JsonObject> users = new LinkedHashMap<String, JsonObject>();
    private static final Map<String, String> codes = new HashMap<String, String>();
    private static final SecureRandom random = new SecureRandom();
    private static JsonObject data;

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        data = JsonParser.parseReader(new InputStreamReader(
                GameServer.class.getResourceAsStream("server-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        };
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", handler);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", handler);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        System.setProperty(STARTED, "true");
    }

    /** Replaces the newest release of appName, as the makers would publish one. */
    public static synchronized void setRelease(String appName, String version, String s3url, String size) {
        JsonObject release = new JsonObject();
        release.addProperty("version", version);
        release.addProperty("s3url", s3url);
        release.addProperty("addTime", "2026-12-17");
        release.addProperty("appName", appName);
        release.addProperty("size", size);
        release.addProperty("type", "3");
        data.getAsJsonObject("releases").add(appName, release);
    }

    /** The last verification code made for the user: what the mail would have told them. */
    public static synchronized String codeFor(String userName) {
        return codes.get(userName);
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "standin".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(GameServer.class.getResourceAsStream("standin.p12"), password);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] answer;
        int status = 200;
        if (path.startsWith("/files/")) {
            JsonElement file = data.getAsJsonObject("files").get(path.substring("/files/".length()));
            status = file == null ? 404 : 200;
            answer = (file == null ? "no such file" : file.getAsString()).getBytes(StandardCharsets.UTF_8);
        } else {
            JsonObject result = exchange instanceof HttpsExchange ? answer(path, params(exchange)) : null;
            if (result == null) {
                status = 404;
                answer = "no such service".getBytes(StandardCharsets.UTF_8);
            } else {
                answer = result.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            }
        }
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The request's fields, from a JSON body, a form body or the query. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> field : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.put(field.getKey(), field.getValue().getAsString());
            }
            return params;
        }
        String query = exchange.getRequestURI().getRawQuery();
        String form = body.isEmpty() ? (query == null ? "" : query) : body;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static synchronized JsonObject answer(String path, Map<String, String> params) {
        switch (path) {
            case "/mc/userController/register":
                return register(params);
            case "/mc/userController/login":
                return login(params);
            case "/mc/userController/fastRegister":
                return fastRegister();
            case "/mc/userController/sendEmail":
                return sendEmail(params);
            case "/mc/userController/resetPwd":
                return resetPwd(params);
            case "/mc/appController/update":
                return found(data.getAsJsonObject("releases").get(String.valueOf(params.get("appName"))), "0");
            case "/mc/game/configDown":
                return found(data.getAsJsonObject("tables").get(String.valueOf(params.get("level"))), "2");
            case "/mc/game/resources":
                return found(data.getAsJsonObject("resources").get(String.valueOf(params.get("level"))), "2");
            default:
                return null;
        }
    }

    private static JsonObject register(Map<String, String> params) {
        String name = params.get("userName");
        String password = params.get("password");
        String email = params.get("email");
        if (blank(name) || blank(password) || blank(email) || name.length() > 20 || email.length() > 50) {
            return result("2");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return result("5");
        }
        for (JsonObject user : users.values()) {
            if (email.equalsIgnoreCase(user.get("email").getAsString())) {
                return result("3");
            }
        }
        if (users.containsKey(name)) {
            return result("4");
        }
        JsonObject answer = result("1");
        answer.add("user", publicView(store(name, password, email)));
        return answer;
    }

    private static JsonObject login(Map<String, String> params) {
        JsonObject user = users.get(params.get("userName"));
        if (user == null || !user.get("password").getAsString().equals(params.get("password"))) {
            return result("0");
        }
        JsonObject answer = result("1");
        answer.add("user", publicView(user));
        return answer;
    }

    /** A new account with a made name and password; sign-in sends the md5 of the password. */
    private static JsonObject fastRegister() {
        String name = "guest" + (users.size() + 1) + random.nextInt(1000);
        String password = String.valueOf(10000000 + random.nextInt(90000000));
        store(name, md5(password), "");
        JsonObject answer = result("1");
        answer.addProperty("userName", name);
        answer.addProperty("passWord", password);
        return answer;
    }

    /** Makes a verification code for a known user; no mail is sent, the code is in "data". */
    private static JsonObject sendEmail(Map<String, String> params) {
        String name = params.get("userName");
        if (!users.containsKey(name)) {
            return result("0");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(name, code);
        JsonObject answer = result("1");
        answer.addProperty("data", code);
        return answer;
    }

    private static JsonObject resetPwd(Map<String, String> params) {
        JsonObject user = users.get(params.get("userName"));
        if (user == null || blank(params.get("pwd"))) {
            return result("0");
        }
        user.addProperty("password", params.get("pwd"));
        return result("1");
    }

    private static JsonObject found(JsonElement value, String failure) {
        if (value == null) {
            return result(failure);
        }
        JsonObject answer = result("1");
        answer.add("data", value.deepCopy());
        return answer;
    }

    private static JsonObject store(String name, String password, String email) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", String.valueOf(users.size() + 1));
        user.addProperty("userName", name);
        user.addProperty("password", password);
        user.addProperty("email", email);
        users.put(name, user);
        return user;
    }

    private static JsonObject publicView(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        return view;
    }

    private static JsonObject result(String code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", Integer.parseInt(code));
        return answer;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

}
