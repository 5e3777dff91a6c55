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
        JSONArray stored = data.getJSONObject("service_requests").getJSONArray("stored");
        for (int i = 0; i < stored.length(); i++) {
            serviceRequests.add(stored.getJSONObject(i));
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
        byte[] raw = readBytes(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> headers = new HashMap<>();
        for (String name : exchange.getRequestHeaders().keySet()) {
            headers.put(name, exchange.getRequestHeaders().getFirst(name));
        }
        JSONObject reply;
        int code = 200;
        synchronized (this) {
            received.add(new Received(path, headers, body));
            try {
                if (path.startsWith(FILES) && "GET".equals(exchange.getRequestMethod())) {
                    serveFile(exchange, path.substring(FILES.length()));
                    return;
                } else if (!"POST".equals(exchange.getRequestMethod())) {
                    code = 405;
                    reply = envelope(-1, "Only POST is served", null);
                } else {
                    JSONObject params = body.isEmpty() || path.equals("UploadPicture") ? new JSONObject() : new JSONObject(body);
                    reply = path.equals("UploadPicture") ? uploadPicture(raw, exchange) : answer(path, params, exchange);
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
            case "GetSelectsData":
                return getSelectsData(exchange);
            case "GetBranchDefaultValues":
                return getBranchDefaultValues(params, exchange);
            case "ReplyToInquiry":
            case "ChangeAccountType":
            case "ChangeSpecifications":
            case "ChangeUnit":
            case "ChangeCapacityContractualBranching":
            case "ChangeBranchDiameter":
            case "SeparatingMeter":
            case "MoveMeasuringDevices":
            case "MeterTest":
            case "MeterChange":
            case "InstallAdditionalSiphon":
            case "TemporaryDisconnectAndConnectBranch":
            case "MidTermBill":
            case "CollectOrMergeBranch":
            case "BillingReview":
            case "DeclareMeterConsumption":
            case "SaleTankerWater":
            case "WasteWaterBranchAssignment":
            case "WaterBranchAssignment":
            case "CriticsAndSuggestions":
                return submitServiceRequest(path, params, exchange);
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
        reply.put("pic_url", baseUrl + FILES);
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

    // ---- Branch defaults for the service forms (minimal; issue 5 brings the full endpoints) ----

    JSONObject getSelectsData(HttpExchange exchange) throws JSONException {
        if (bearerUser(exchange) == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        return envelope(0, "Selects data", data.getJSONObject("selects"));
    }

    JSONObject getBranchDefaultValues(JSONObject params, HttpExchange exchange) throws JSONException {
        if (bearerUser(exchange) == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        JSONObject branch = branch(params.optString("FileNumber"));
        if (branch == null) {
            return businessError("No branch is registered with file number " + params.optString("FileNumber"));
        }
        JSONObject info = new JSONObject(branch.toString());
        JSONArray cities = data.getJSONObject("selects").getJSONArray("cities");
        for (int i = 0; i < cities.length(); i++) {
            if (cities.getJSONObject(i).getString("id").equals(branch.getString("city_id"))) {
                info.put("city_name", cities.getJSONObject(i).getString("name"));
            }
        }
        String[] today = data.getJSONObject("calendar").getString("today").split("/");
        info.put("current_year", today[0]);
        info.put("current_month", today[1]);
        info.put("current_day", today[2]);
        return envelope(0, "Branch default values", new JSONObject().put("branch_info", info));
    }

    /** The data.json "branches" entry with this file number, or null. */
    JSONObject branch(String fileNumber) throws JSONException {
        JSONArray branches = data.getJSONArray("branches");
        for (int i = 0; i < branches.length(); i++) {
            if (branches.getJSONObject(i).getString("file_number").equals(fileNumber)) {
                return branches.getJSONObject(i);
            }
        }
        return null;
    }

    /** Status 1 with the message also as Data.errors[0], where the app's handlers read it. */
    static JSONObject businessError(String message) throws JSONException {
        return envelope(1, message, new JSONObject().put("errors", new JSONArray().put(message)));
    }

    // ---- Service requests and their pictures (issues 10 and 11) ----

    /** Path below the base address where uploaded pictures are served; the device-info pic_url. */
    public static final String FILES = "files/";
    static final List<String> PICTURE_TYPES = java.util.Arrays.asList("BC", "NC", "NB", "CL", "LF", "CD");

    /**
     * The service requests stored so far, oldest first, each {trace_number, cellphone, service,
     * service_name, file_number, requested_at, fields}; starts with data.json's
     * service_requests.stored.
     */
    final List<JSONObject> serviceRequests = new ArrayList<>();
    /** Uploaded pictures by their path below files/, and who sent each with which Type. */
    final Map<String, byte[]> pictures = new LinkedHashMap<>();
    final Map<String, String[]> pictureOwners = new HashMap<>();

    /** The stored service requests, oldest first. */
    public synchronized List<JSONObject> serviceRequests() {
        return new ArrayList<>(serviceRequests);
    }

    /** The bytes uploaded under this pic path (as Data.pic named it), or null. */
    public synchronized byte[] picture(String pic) {
        return pictures.get(pic);
    }

    // Checks the fields data.json lists as required for the service, the file number (a branch of
    // data.json) for the services that need one and that each *Pic field names a picture this
    // cellphone uploaded; then stores the request and hands out the next trace number.
    JSONObject submitServiceRequest(String service, JSONObject params, HttpExchange exchange) throws JSONException {
        String cellphone = bearerUser(exchange);
        if (cellphone == null || !cellphone.equals(params.optString("Cellphone"))) {
            return envelope(-1, "A valid access token for the cellphone is required", null);
        }
        JSONObject requests = data.getJSONObject("service_requests");
        JSONObject rule = requests.getJSONObject("services").getJSONObject(service);
        JSONArray errors = new JSONArray();
        JSONArray required = rule.getJSONArray("required");
        for (int i = 0; i < required.length(); i++) {
            if (text(params, required.getString(i)).trim().isEmpty()) {
                errors.put(required.getString(i) + " is required");
            }
        }
        String fileNumber = params.optString("FileNumber");
        if (rule.getBoolean("needs_file_number") && !fileNumber.isEmpty() && branch(fileNumber) == null) {
            errors.put("No branch is registered with file number " + fileNumber);
        }
        JSONObject fields = new JSONObject();
        for (java.util.Iterator<String> names = params.keys(); names.hasNext(); ) {
            String name = names.next();
            String value = text(params, name);
            String[] owner = pictureOwners.get(value);
            if (name.endsWith("Pic") && !value.isEmpty() && (owner == null || !owner[0].equals(cellphone))) {
                errors.put(name + " names no uploaded picture");
            }
            if (!name.equals("Cellphone")) {
                fields.put(name, value);
            }
        }
        if (errors.length() > 0) {
            return envelope(1, errors.getString(0), new JSONObject().put("errors", errors));
        }
        String traceNumber = String.valueOf(requests.getLong("next_trace_number"));
        requests.put("next_trace_number", requests.getLong("next_trace_number") + 1);
        JSONObject request = new JSONObject();
        request.put("trace_number", traceNumber);
        request.put("cellphone", cellphone);
        request.put("service", service);
        request.put("service_name", rule.getString("name"));
        request.put("file_number", fileNumber);
        request.put("requested_at", data.getJSONObject("calendar").getString("today"));
        request.put("fields", fields);
        serviceRequests.add(request);
        log(service + " stored for " + cellphone + " with trace number " + traceNumber);
        return envelope(0, "Your request was registered", new JSONObject().put("trace_number", traceNumber));
    }

    /** The field as text; the app sends an empty form row as JSON null, taken here as "". */
    static String text(JSONObject params, String name) {
        return params.isNull(name) ? "" : params.optString(name);
    }

    // Multipart form data: text parts Cellphone and Type, file part Picture. The picture is kept
    // in memory and served again at files/<pic>.
    JSONObject uploadPicture(byte[] body, HttpExchange exchange) throws JSONException {
        String cellphone = bearerUser(exchange);
        if (cellphone == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return envelope(-1, "A multipart body is required", null);
        }
        Map<String, String> texts = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        // ISO-8859-1 maps each byte to one char, so the file bytes survive the split unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + contentType.substring(at + 9).trim())) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (name.group(3) == null) {
                texts.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                fileNames.put(name.group(1), name.group(3));
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        String type = texts.get("Type");
        if (!cellphone.equals(texts.get("Cellphone"))) {
            return businessError("Cellphone does not match the access token");
        }
        if (!PICTURE_TYPES.contains(type)) {
            return businessError("Type must be one of " + PICTURE_TYPES);
        }
        if (files.get("Picture") == null || files.get("Picture").length == 0) {
            return businessError("Picture is required");
        }
        String name = fileNames.get("Picture");
        String pic = "uploads/" + cellphone + "-" + type + "-" + (pictures.size() + 1) + name.substring(Math.max(0, name.lastIndexOf('.')));
        pictures.put(pic, files.get("Picture"));
        pictureOwners.put(pic, new String[]{cellphone, type});
        log("picture " + pic + " (" + files.get("Picture").length + " bytes) stored for " + cellphone);
        return envelope(0, "The picture was uploaded", new JSONObject().put("pic", pic));
    }

    void serveFile(HttpExchange exchange, String pic) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = pictures.get(pic);
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", pic.endsWith(".png") ? "image/png" : "image/jpeg");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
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
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void log(String line) {
        System.out.println("[api-server] " + line);
    }
}
