// Server stand-in: replaces the water utility's API server, which can't be had here. It speaks the
// protocol the app's App/ApiClient, BodyRequest and JsonBodyRequest send (POST, JSON bodies,
// headers) and answers in the envelope ApiSuccessListener reads ({"Status", "Message", "Data"}),
// except the device-info address, which answers {error, error_msg, url, pic_url} with "url" this
// server's base address. State is in memory; starting data comes from data.json beside this file.
// Start it in-process with ApiServer.start(0) (tests), or run main() and point the app at it with
// -Dapp.deviceInfoUrl=<base>device-info.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ApiServer implements HttpHandler {
    /** Path of the device-info address, below the base address. */
    public static final String DEVICE_INFO = "device-info";
    /** Where the starting data is read from, unless the system property apiserver.data names another file. */
    public static final String DATA_FILE = "stubs/server/apiserver/data.json";

    /** One request as it arrived: the path below the base address, its headers and its body. */
    public static class Received {
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        Received(String path, Map<String, String> headers, String body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    /** The starting data; later endpoints read their sections (branches, cities, ...) from here. */
    final JSONObject data;
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, String> activationCodes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final List<Received> received = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    HttpServer http;
    String baseUrl;

    ApiServer(JSONObject data) throws JSONException {
        this.data = data;
        JSONArray list = data.getJSONArray("users");
        for (int i = 0; i < list.length(); i++) {
            JSONObject user = list.getJSONObject(i);
            users.put(user.getString("cellphone"), user);
        }
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public static ApiServer start(int port) throws IOException, JSONException {
        String file = System.getProperty("apiserver.data", DATA_FILE);
        ApiServer server = new ApiServer(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server);
        server.http.start();
        server.baseUrl = "http://127.0.0.1:" + server.http.getAddress().getPort() + "/";
        return server;
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server stand-in at " + server.baseUrl());
        System.out.println("Run the app with -Dapp.deviceInfoUrl=" + server.deviceInfoUrl());
    }

    public String baseUrl() {
        return baseUrl;
    }

    public String deviceInfoUrl() {
        return baseUrl + DEVICE_INFO;
    }

    public void stop() {
        http.stop(0);
    }

    /** The requests received so far, oldest first. */
    public synchronized List<Received> received() {
        return new ArrayList<>(received);
    }

    /** The activation code last sent to this cellphone (the log shows it too), or null. */
    public synchronized String activationCode(String cellphone) {
        return activationCodes.get(cellphone);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String body = read(exchange.getRequestBody());
        Map<String, String> headers = new HashMap<>();
        for (String name : exchange.getRequestHeaders().keySet()) {
            headers.put(name, exchange.getRequestHeaders().getFirst(name));
        }
        JSONObject reply;
        int code = 200;
        synchronized (this) {
            received.add(new Received(path, headers, body));
            try {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    code = 405;
                    reply = envelope(-1, "Only POST is served", null);
                } else {
                    JSONObject params = body.isEmpty() ? new JSONObject() : new JSONObject(body);
                    reply = answer(path, params, exchange);
                    if (reply == null) {
                        code = 404;
                        reply = envelope(-1, "Unknown service " + path, null);
                    }
                }
            } catch (JSONException e) {
                code = 400;
                reply = envelope(-1, "Malformed JSON: " + e.getMessage(), null);
            }
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The reply for one endpoint, or null when no endpoint has that name. */
    JSONObject answer(String path, JSONObject params, HttpExchange exchange) throws JSONException {
        switch (path) {
            case DEVICE_INFO:
                return deviceInfo(params);
            case "GetAccessToken":
                return getAccessToken(params, exchange);
            case "StoreRegId":
                return storeRegId(params, exchange);
            case "StoreInstallerInformation":
                return envelope(0, "Installer information stored", null);
            case "RequestActivationCode":
                return requestActivationCode(params);
            case "VerifyActivationCode":
                return verifyActivationCode(params);
            case "RegisterNewUser":
                return registerNewUser(params);
            case "GetAppOptions":
                return getAppOptions(params, exchange);
            case "GetBranchInfo":
                return getBranchInfo(params, exchange);
            case "GetDocumentsLinks":
                return getDocumentsLinks(params, exchange);
            default:
                return null;
        }
    }

    // The body is {"Data": <RSA text under the app's key>}; this server neither needs nor reads
    // the text, only that the field is there.
    JSONObject deviceInfo(JSONObject params) throws JSONException {
        JSONObject reply = new JSONObject();
        boolean missing = !params.has("Data");
        reply.put("error", missing);
        reply.put("error_msg", missing ? "Device information is missing" : "");
        reply.put("url", baseUrl);
        reply.put("pic_url", baseUrl + "files/");
        return reply;
    }

    JSONObject getAccessToken(JSONObject params, HttpExchange exchange) throws JSONException {
        String cellphone = params.optString("Cellphone");
        String credentials = basicCredentials(exchange);
        if (credentials == null || !credentials.startsWith(cellphone + ":")) {
            return envelope(-1, "Authorization does not match the cellphone", null);
        }
        if (!users.containsKey(cellphone)) {
            return envelope(1, "No user is registered with " + cellphone + ". Please sign up again.", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, cellphone);
        JSONObject tokenData = new JSONObject();
        tokenData.put("access_token", token);
        tokenData.put("token_type", "Bearer");
        tokenData.put("expires_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 86400000L)));

        JSONObject latest = data.getJSONObject("update");
        int version = parseInt(exchange.getRequestHeaders().getFirst("App-Version-code"));
        JSONObject update = new JSONObject();
        update.put("status", version < latest.getInt("versionCode"));
        update.put("force", version < latest.getInt("forceBelowVersionCode"));
        update.put("title", latest.getString("title"));
        update.put("changes", latest.getString("changes"));
        update.put("link", latest.getString("link"));

        JSONObject result = new JSONObject();
        result.put("token", tokenData);
        result.put("update", update);
        return envelope(0, "Token issued", result);
    }

    JSONObject storeRegId(JSONObject params, HttpExchange exchange) throws JSONException {
        String cellphone = bearerUser(exchange);
        if (cellphone == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        users.get(cellphone).put("reg_id", params.optString("RegId"));
        return envelope(0, "Registration id stored", null);
    }

    JSONObject requestActivationCode(JSONObject params) throws JSONException {
        String cellphone = params.optString("Cellphone");
        if (!cellphone.matches("09\\d{9}")) {
            return envelope(1, "The cellphone number is not valid", null);
        }
        String code = String.valueOf(10000 + random.nextInt(90000));
        activationCodes.put(cellphone, code);
        log("activation code for " + cellphone + ": " + code);
        return envelope(0, "The activation code was sent", null);
    }

    // Status 1 (with the user) means an existing user is logged in, 0 that a new user goes on to
    // the name step, -1 a wrong code.
    JSONObject verifyActivationCode(JSONObject params) throws JSONException {
        String cellphone = params.optString("Cellphone");
        String code = activationCodes.get(cellphone);
        if (code == null || !code.equals(params.optString("Code"))) {
            return envelope(-1, "The activation code is wrong", null);
        }
        if (users.containsKey(cellphone)) {
            JSONObject result = new JSONObject();
            result.put("user", users.get(cellphone));
            return envelope(1, "Welcome back", result);
        }
        return envelope(0, "The code is confirmed", null);
    }

    JSONObject registerNewUser(JSONObject params) throws JSONException {
        String cellphone = params.optString("Cellphone");
        String code = activationCodes.get(cellphone);
        if (code == null || !code.equals(params.optString("Password"))) {
            return envelope(-1, "The activation code is wrong", null);
        }
        if (params.optString("Name").isEmpty()) {
            return envelope(-1, "The name is required", null);
        }
        JSONObject user = new JSONObject();
        user.put("cellphone", cellphone);
        user.put("name", params.getString("Name"));
        user.put("pic", "");
        user.put("national_code", "");
        user.put("tel_number", "");
        user.put("address", "");
        user.put("email", "");
        users.put(cellphone, user);
        activationCodes.remove(cellphone);
        JSONObject result = new JSONObject();
        result.put("user", user);
        return envelope(0, "Registered", result);
    }

    // Home: the per-service options, the user's branches with the current one's bill, and the
    // document links. Each needs the user's access token; the Cellphone sent must be its owner's.

    /** The token owner, or null when the token is missing or the Cellphone sent is another's. */
    String homeUser(JSONObject params, HttpExchange exchange) {
        String cellphone = bearerUser(exchange);
        return cellphone != null && cellphone.equals(params.optString("Cellphone")) ? cellphone : null;
    }

    /** Data.values: the "app_options" group that Object names, e.g. AppServices. */
    JSONObject getAppOptions(JSONObject params, HttpExchange exchange) throws JSONException {
        if (homeUser(params, exchange) == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        JSONObject values = data.getJSONObject("app_options").optJSONObject(params.optString("Object"));
        if (values == null) {
            return envelope(-1, "No options named " + params.optString("Object"), null);
        }
        JSONObject result = new JSONObject();
        result.put("values", values);
        return envelope(0, "Options", result);
    }

    /**
     * Data.branches lists the user's branches ({file_number, alias}), Data.messages_count counts the
     * user's messages, and Data.branch_info is the bill and consumption of the branch FileNumber
     * names; without a FileNumber there is none, and one that is not the user's is refused.
     */
    JSONObject getBranchInfo(JSONObject params, HttpExchange exchange) throws JSONException {
        String cellphone = homeUser(params, exchange);
        if (cellphone == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        String fileNumber = params.isNull("FileNumber") ? "" : params.getString("FileNumber");
        JSONArray list = new JSONArray();
        JSONObject current = null;
        JSONArray all = data.getJSONArray("branches");
        for (int i = 0; i < all.length(); i++) {
            JSONObject branch = all.getJSONObject(i);
            if (!cellphone.equals(branch.getString("cellphone"))) {
                continue;
            }
            JSONObject item = new JSONObject();
            item.put("file_number", branch.getString("file_number"));
            item.put("alias", branch.getString("alias"));
            list.put(item);
            if (fileNumber.equals(branch.getString("file_number"))) {
                current = new JSONObject(branch.toString());
                current.remove("cellphone");
                current.remove("file_number");
                current.remove("alias");
            }
        }
        if (!fileNumber.isEmpty() && current == null) {
            return envelope(-1, "File number " + fileNumber + " is not among your branches", null);
        }
        int messages = 0;
        JSONArray inbox = data.getJSONArray("messages");
        for (int i = 0; i < inbox.length(); i++) {
            if (cellphone.equals(inbox.getJSONObject(i).getString("cellphone"))) {
                messages++;
            }
        }
        JSONObject result = new JSONObject();
        result.put("branches", list);
        result.put("messages_count", messages);
        if (current != null) {
            result.put("branch_info", current);
        }
        return envelope(0, "Branch information", result);
    }

    /**
     * Data.terms and Data.branch_installing_requirement are paths below the files address the app
     * got from device-info; Data.track is a whole address on this server.
     */
    JSONObject getDocumentsLinks(JSONObject params, HttpExchange exchange) throws JSONException {
        if (homeUser(params, exchange) == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        JSONObject links = data.getJSONObject("documents_links");
        JSONObject result = new JSONObject();
        result.put("terms", links.getJSONObject("terms"));
        result.put("track", baseUrl + links.getString("track"));
        result.put("branch_installing_requirement", links.getString("branch_installing_requirement"));
        return envelope(0, "Document links", result);
    }

    /** "cellphone:deviceId" from a Basic Authorization header, or null. */
    static String basicCredentials(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        try {
            return new String(Base64.getMimeDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The cellphone whose access token the Authorization header carries, or null. */
    String bearerUser(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        return tokens.get(header.substring(7).trim());
    }

    static JSONObject envelope(int status, String message, JSONObject result) {
        JSONObject reply = new JSONObject();
        try {
            reply.put("Status", status);
            reply.put("Message", message);
            if (result != null) {
                reply.put("Data", result);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return reply;
    }

    static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static void log(String line) {
        System.out.println("[api-server] " + line);
    }
}
