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
            case "GetBranchInfo":
                return getBranchInfo(params, exchange);
            case "BranchInquiry":
                return branchInquiry(params, exchange);
            case "EditBranchAlias":
                return editBranchAlias(params, exchange);
            case "DeleteBranch":
                return deleteBranch(params, exchange);
            case "Payment/GetBillTransactions":
                return getBillTransactions(params, exchange);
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

    // Subscriptions. data.json's "branches" is the utility's register of branches by file number,
    // "subscriptions" the files each cellphone has added (with their aliases) and "transactions"
    // each cellphone's bill payments. Every call needs the access token issued to the Cellphone.

    JSONObject getBranchInfo(JSONObject params, HttpExchange exchange) throws JSONException {
        JSONArray list = subscriptionsOf(params, exchange);
        if (list == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        JSONObject result = branchList(list);
        result.put("messages_count", 0);
        JSONObject branch = findBranch(params.optString("FileNumber"));
        if (branch != null) {
            result.put("branch_info", branch);
        }
        return envelope(0, "Branches", result);
    }

    // The inquired file is added to the cellphone's subscriptions under the Alias sent.
    JSONObject branchInquiry(JSONObject params, HttpExchange exchange) throws JSONException {
        JSONArray list = subscriptionsOf(params, exchange);
        if (list == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        String fileNumber = params.optString("FileNumber").trim();
        JSONObject branch = findBranch(fileNumber);
        if (branch == null) {
            return envelope(1, "No branch is registered with file number " + fileNumber, null);
        }
        if (indexOf(list, fileNumber) >= 0) {
            return envelope(1, "File number " + fileNumber + " is already among your subscriptions", null);
        }
        JSONObject added = new JSONObject();
        added.put("file_number", fileNumber);
        added.put("alias", params.optString("Alias", fileNumber));
        list.put(added);
        JSONObject card = new JSONObject();
        for (String key : new String[]{"name", "file_number", "city", "address", "account_type", "current_date"}) {
            card.put(key, branch.get(key));
        }
        JSONObject result = new JSONObject();
        result.put("branch", card);
        return envelope(0, "Branch found", result);
    }

    JSONObject editBranchAlias(JSONObject params, HttpExchange exchange) throws JSONException {
        JSONArray list = subscriptionsOf(params, exchange);
        if (list == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        int index = indexOf(list, params.optString("FileNumber"));
        if (index < 0) {
            return envelope(1, "File number " + params.optString("FileNumber") + " is not among your subscriptions", null);
        }
        String alias = params.optString("Alias").trim();
        if (alias.isEmpty()) {
            return envelope(1, "The alias is required", null);
        }
        list.getJSONObject(index).put("alias", alias);
        return envelope(0, "The alias was saved", branchList(list));
    }

    JSONObject deleteBranch(JSONObject params, HttpExchange exchange) throws JSONException {
        JSONArray list = subscriptionsOf(params, exchange);
        if (list == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        int index = indexOf(list, params.optString("FileNumber"));
        if (index < 0) {
            return envelope(1, "File number " + params.optString("FileNumber") + " is not among your subscriptions", null);
        }
        list.remove(index);
        return envelope(0, "The subscription was deleted", branchList(list));
    }

    JSONObject getBillTransactions(JSONObject params, HttpExchange exchange) throws JSONException {
        if (subscriptionsOf(params, exchange) == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        JSONArray transactions = data.getJSONObject("transactions").optJSONArray(params.optString("Cellphone"));
        JSONObject result = new JSONObject();
        result.put("transactions", transactions == null ? new JSONArray() : transactions);
        return envelope(0, transactions == null || transactions.length() == 0 ? "No payments yet" : "Transactions", result);
    }

    /** The Cellphone's subscriptions (created empty on first use), or null when the token is not the Cellphone's. */
    JSONArray subscriptionsOf(JSONObject params, HttpExchange exchange) throws JSONException {
        String cellphone = bearerUser(exchange);
        if (cellphone == null || !cellphone.equals(params.optString("Cellphone"))) {
            return null;
        }
        JSONObject all = data.getJSONObject("subscriptions");
        if (!all.has(cellphone)) {
            all.put(cellphone, new JSONArray());
        }
        return all.getJSONArray(cellphone);
    }

    JSONObject findBranch(String fileNumber) throws JSONException {
        JSONArray branches = data.getJSONArray("branches");
        for (int i = 0; i < branches.length(); i++) {
            if (branches.getJSONObject(i).getString("file_number").equals(fileNumber)) {
                return branches.getJSONObject(i);
            }
        }
        return null;
    }

    static int indexOf(JSONArray list, String fileNumber) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("file_number").equals(fileNumber)) {
                return i;
            }
        }
        return -1;
    }

    static JSONObject branchList(JSONArray list) throws JSONException {
        JSONArray branches = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = new JSONObject();
            item.put("file_number", list.getJSONObject(i).getString("file_number"));
            item.put("alias", list.getJSONObject(i).getString("alias"));
            branches.put(item);
        }
        JSONObject result = new JSONObject();
        result.put("branches", branches);
        return result;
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
