// Server stand-in: replaces the water utility's API server, which can't be had here. It speaks the
// protocol the app's App/ApiClient, BodyRequest and JsonBodyRequest send (POST, JSON bodies,
// headers) and answers in the envelope ApiSuccessListener reads ({"Status", "Message", "Data"}),
// except the device-info address, which answers {error, error_msg, url, pic_url} with "url" this
// server's base address. State is in memory; starting data comes from data.json beside this file,
// and the pictures it names from the folder files/ beside it.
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
import java.nio.file.Path;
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

import paymentstub.BillingServer;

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
        server.pictureFolder = Paths.get(file).resolveSibling("files");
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
        BillingServer billing = new BillingServer(0);
        billing.start();
        server.useBilling(billing);
        System.out.println("and with -Dpayment.server.url=" + billing.baseUrl());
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
            case "GetAppOptions":
                return getAppOptions(params, exchange);
            case "GetBranchInfo":
                return getBranchInfo(params, exchange);
            case "GetDocumentsLinks":
                return getDocumentsLinks(params, exchange);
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
            case "RequestActivationCode":
                return requestActivationCode(params);
            case "VerifyActivationCode":
                return verifyActivationCode(params);
            case "RegisterNewUser":
                return registerNewUser(params);
            // ---- Requests and bills: my requests, flows, legal-facilities files, bills and their payment ----
            case "GetUserRequests":
                return getUserRequests(params);
            case "GetDataWorkFlow":
                return getDataWorkFlow(params);
            case "GetLegalFacilitiesFile":
                return getLegalFacilitiesFile(params);
            case "UploadLegalFacilitiesFile":
                return uploadLegalFacilitiesFile(params);
            case "GetProvisionalBills":
                return requestBills(params, "provisional_bills");
            case "GetTrackPaymentBills":
                return requestBills(params, "payment_bills");
            case "GetGateways":
                return getGateways(params);
            case "Payment/GetPecMPLBillToken":
                return getPecMPLBillToken(params);
            case "Payment/ConfirmPecMPLBill":
                return confirmPecMPLBill(params);
            case "GetMessages":
                return getMessages(exchange);
            case "GetFAQs":
                return getFaqs(exchange);
            case "GetPolls":
                return getPolls(exchange);
            case "StorePollVote":
                return storePollVote(params, exchange);
            case "GetSelectsData":
                return getSelectsData(exchange);
            case "GetBranchDefaultValues":
                return getBranchDefaultValues(params, exchange);
            case "GetGuideInformation":
                return getGuideInformation(params, exchange);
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
        String code = String.valueOf(1000 + random.nextInt(9000));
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

    // Messages, FAQ and polls. A message goes to the cellphone in its "to", or to everyone with "*".
    // Poll votes start from data.json's polls[].votes and are kept per poll as cellphone -> option.
    Map<Integer, Map<String, Integer>> pollVotes;

    JSONObject getMessages(HttpExchange exchange) throws JSONException {
        String cellphone = bearerUser(exchange);
        if (cellphone == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        JSONArray all = data.getJSONArray("messages");
        JSONArray messages = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject message = all.getJSONObject(i);
            String to = message.getString("to");
            if (to.equals("*") || to.equals(cellphone)) {
                JSONObject item = new JSONObject(message.toString());
                item.remove("to");
                messages.put(item);
            }
        }
        JSONObject result = new JSONObject();
        result.put("messages", messages);
        return envelope(0, messages.length() + " messages", result);
    }

    JSONObject getFaqs(HttpExchange exchange) throws JSONException {
        if (bearerUser(exchange) == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        JSONObject result = new JSONObject();
        result.put("faqs", data.getJSONArray("faqs"));
        return envelope(0, "Frequently asked questions", result);
    }

    // A poll is sent as voted ("1", with its results in percent) once this user has voted on it,
    // or when it is closed, since a closed poll takes no votes and can only show its results.
    JSONObject getPolls(HttpExchange exchange) throws JSONException {
        String cellphone = bearerUser(exchange);
        if (cellphone == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        JSONArray all = data.getJSONArray("polls");
        JSONArray polls = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject poll = all.getJSONObject(i);
            Map<String, Integer> votes = pollVotes().get(poll.getInt("id"));
            boolean voted = votes.containsKey(cellphone) || !poll.getString("status").equals("1");
            JSONArray options = poll.getJSONArray("options");
            JSONArray results = new JSONArray();
            for (int j = 0; j < options.length(); j++) {
                int option = options.getJSONObject(j).getInt("id");
                int count = 0;
                for (int vote : votes.values()) {
                    count += vote == option ? 1 : 0;
                }
                JSONObject share = new JSONObject();
                share.put("id", option);
                share.put("value", String.format(java.util.Locale.ROOT, "%.1f", votes.isEmpty() ? 0.0 : 100.0 * count / votes.size()));
                results.put(share);
            }
            JSONObject item = new JSONObject();
            item.put("id", poll.getInt("id"));
            item.put("question", poll.getString("question"));
            item.put("status", poll.getString("status"));
            item.put("voted", voted ? "1" : "0");
            item.put("options", options);
            item.put("results", results);
            polls.put(item);
        }
        JSONObject result = new JSONObject();
        result.put("polls", polls);
        return envelope(0, polls.length() + " polls", result);
    }

    JSONObject storePollVote(JSONObject params, HttpExchange exchange) throws JSONException {
        String cellphone = bearerUser(exchange);
        if (cellphone == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        JSONObject poll = null;
        JSONArray all = data.getJSONArray("polls");
        for (int i = 0; i < all.length(); i++) {
            if (String.valueOf(all.getJSONObject(i).getInt("id")).equals(params.optString("Poll"))) {
                poll = all.getJSONObject(i);
            }
        }
        if (poll == null) {
            return envelope(-1, "There is no such poll", null);
        }
        if (!poll.getString("status").equals("1")) {
            return envelope(-1, "This poll is closed", null);
        }
        Map<String, Integer> votes = pollVotes().get(poll.getInt("id"));
        if (votes.containsKey(cellphone)) {
            return envelope(-1, "You have already voted in this poll", null);
        }
        JSONArray options = poll.getJSONArray("options");
        for (int j = 0; j < options.length(); j++) {
            int option = options.getJSONObject(j).getInt("id");
            if (String.valueOf(option).equals(params.optString("Vote"))) {
                votes.put(cellphone, option);
                return envelope(0, "Your vote was stored", null);
            }
        }
        return envelope(-1, "The poll has no such option", null);
    }

    Map<Integer, Map<String, Integer>> pollVotes() throws JSONException {
        if (pollVotes == null) {
            pollVotes = new HashMap<>();
            JSONArray all = data.getJSONArray("polls");
            for (int i = 0; i < all.length(); i++) {
                Map<String, Integer> votes = new HashMap<>();
                JSONObject start = all.getJSONObject(i).getJSONObject("votes");
                for (java.util.Iterator<String> it = start.keys(); it.hasNext(); ) {
                    String voter = it.next();
                    votes.put(voter, start.getInt(voter));
                }
                pollVotes.put(all.getJSONObject(i).getInt("id"), votes);
            }
        }
        return pollVotes;
    }

    // ---- Requests and bills: my requests, flows, legal-facilities files, bills and their payment ----

    /** Bills paid through ConfirmPecMPLBill, as bill_id + "/" + pay_id. */
    final List<String> paidBills = new ArrayList<>();
    /** Payment tokens handed out, by reservation number: {token, bill_id, pay_id, cellphone}. */
    final Map<String, JSONObject> reservations = new HashMap<>();
    /** Payments confirmed by the app, oldest first: {res_num, bill_id, pay_id, cellphone, paid, data}. */
    final List<JSONObject> payments = new ArrayList<>();
    /** The trace number whose legal-facilities file each cellphone opened last. */
    final Map<String, String> openedFiles = new HashMap<>();
    BillingServer billing;

    /** The payment provider's stand-in, which issues the tokens of GetPecMPLBillToken. */
    public synchronized void useBilling(BillingServer billing) {
        this.billing = billing;
    }

    /** Switches a gateway of a payment type (e.g. "Bill", "PecMPL") on (1) or off (0). */
    public synchronized void switchGateway(String type, String gateway, int state) throws JSONException {
        data.getJSONObject("gateways").getJSONObject(type).put(gateway, state);
    }

    /** Switches a service of GetAppOptions' AppServices (e.g. "MidTermBill") on ("1") or off ("0"). */
    public synchronized void switchService(String name, String flag) throws JSONException {
        data.getJSONObject("app_options").getJSONObject("AppServices").put(name, flag);
    }

    /** The payments confirmed so far, oldest first. */
    public synchronized List<JSONObject> payments() {
        return new ArrayList<>(payments);
    }

    /** The seeded requests, then those stored since the start. */
    List<JSONObject> allRequests() throws JSONException {
        List<JSONObject> all = new ArrayList<>();
        JSONArray seeded = data.optJSONArray("requests");
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            all.add(seeded.getJSONObject(i));
        }
        all.addAll(serviceRequests);
        return all;
    }

    JSONObject findRequest(String traceNumber) throws JSONException {
        for (JSONObject request : allRequests()) {
            if (request.getString("trace_number").equals(traceNumber)) {
                return request;
            }
        }
        return null;
    }

    static JSONObject noRequest(String traceNumber) {
        return envelope(1, "No request has the trace number " + traceNumber, null);
    }

    JSONObject getUserRequests(JSONObject params) throws JSONException {
        String cellphone = params.optString("Cellphone");
        JSONArray list = new JSONArray();
        for (JSONObject request : allRequests()) {
            if (request.optString("cellphone").equals(cellphone)) {
                JSONObject row = new JSONObject();
                row.put("trace_number", request.getString("trace_number"));
                row.put("file_number", request.optString("file_number"));
                row.put("requested_at", request.optString("requested_at"));
                row.put("alias", request.optString("alias"));
                row.put("service_name", request.optString("service_name"));
                list.put(row);
            }
        }
        return envelope(0, list.length() + " requests", new JSONObject().put("requests", list));
    }

    // A request stored without workflow steps is at its first step: registered on its date.
    JSONObject getDataWorkFlow(JSONObject params) throws JSONException {
        String traceNumber = params.optString("TraceNumber");
        JSONObject request = findRequest(traceNumber);
        if (request == null) {
            return noRequest(traceNumber);
        }
        JSONArray steps = request.optJSONArray("workflow");
        if (steps == null) {
            steps = new JSONArray().put(new JSONObject().put("start_date", request.optString("requested_at"))
                    .put("description", "Request registered").put("sms_date", request.optString("requested_at")));
        }
        JSONArray flows = new JSONArray();
        for (int i = 0; i < steps.length(); i++) {
            JSONObject step = steps.getJSONObject(i);
            flows.put(new JSONObject().put("trace_number", traceNumber).put("start_date", step.getString("start_date"))
                    .put("description", step.getString("description")).put("sms_date", step.optString("sms_date")));
        }
        return envelope(0, flows.length() + " steps", new JSONObject().put("flows", flows));
    }

    // The requester's name comes from the request's fields, else from the user's name.
    JSONObject getLegalFacilitiesFile(JSONObject params) throws JSONException {
        String cellphone = params.optString("Cellphone");
        String traceNumber = params.optString("TraceNumber");
        JSONObject request = findRequest(traceNumber);
        if (request == null || !request.optString("cellphone").equals(cellphone)) {
            return noRequest(traceNumber);
        }
        if (request.optString("pic").isEmpty()) {
            return envelope(1, "Request " + traceNumber + " has no legal-facilities document", null);
        }
        JSONObject fields = request.optJSONObject("fields") != null ? request.getJSONObject("fields") : new JSONObject();
        String[] name = users.containsKey(cellphone) ? users.get(cellphone).optString("name").split(" ", 2) : new String[]{""};
        JSONObject value = new JSONObject();
        value.put("first_name", fields.optString("FirstName", name[0]));
        value.put("last_name", fields.optString("LastName", name.length > 1 ? name[1] : ""));
        value.put("pic", request.getString("pic"));
        value.put("requested_at", request.optString("requested_at"));
        value.put("service_type", request.optString("service_name"));
        openedFiles.put(cellphone, traceNumber);
        return envelope(0, "Legal-facilities file", new JSONObject().put("value", value));
    }

    // The call names no request: the picture replaces the one of the file the user opened last.
    JSONObject uploadLegalFacilitiesFile(JSONObject params) throws JSONException {
        String pic = params.optString("LegalFacilitiesPic");
        JSONObject request = findRequest(openedFiles.get(params.optString("Cellphone")));
        if (pic.isEmpty() || request == null) {
            return envelope(-1, "No picture or no open legal-facilities file", null);
        }
        request.put("pic", pic);
        return envelope(0, "The document of request " + request.getString("trace_number") + " was replaced", null);
    }

    /** The unpaid bills of one kind of a request, each with the request's trace number. */
    JSONObject requestBills(JSONObject params, String kind) throws JSONException {
        String traceNumber = params.optString("TraceNumber");
        JSONObject request = findRequest(traceNumber);
        if (request == null) {
            return noRequest(traceNumber);
        }
        JSONArray unpaid = new JSONArray();
        JSONArray bills = request.optJSONArray(kind);
        for (int i = 0; bills != null && i < bills.length(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            if (!paidBills.contains(bill.getString("bill_id") + "/" + bill.getString("pay_id"))) {
                unpaid.put(new JSONObject(bill.toString()).put("trace_number", traceNumber));
            }
        }
        if (unpaid.length() == 0) {
            return envelope(1, "Request " + traceNumber + " has no unpaid bill", null);
        }
        return envelope(0, unpaid.length() + " bills", new JSONObject().put("bills", unpaid));
    }

    JSONObject getGateways(JSONObject params) throws JSONException {
        JSONObject gateways = data.getJSONObject("gateways").optJSONObject(params.optString("Type"));
        if (gateways == null) {
            return envelope(-1, "No gateway serves payments of type " + params.optString("Type"), null);
        }
        return envelope(0, "Gateways", new JSONObject().put("gateways", new JSONObject(gateways.toString())));
    }

    /** A bill with this bill id and pay id: of a request, or the current bill of a branch. */
    JSONObject findBill(String billId, String payId) throws JSONException {
        List<JSONObject> bills = new ArrayList<>();
        for (JSONObject request : allRequests()) {
            for (String kind : new String[]{"provisional_bills", "payment_bills"}) {
                JSONArray list = request.optJSONArray(kind);
                for (int i = 0; list != null && i < list.length(); i++) {
                    bills.add(list.getJSONObject(i));
                }
            }
        }
        JSONArray branches = data.optJSONArray("branches");
        for (int i = 0; branches != null && i < branches.length(); i++) {
            bills.add(branches.getJSONObject(i));
        }
        for (JSONObject bill : bills) {
            if (bill.optString("bill_id").equals(billId) && bill.optString("pay_id").equals(payId)) {
                return bill;
            }
        }
        return null;
    }

    JSONObject getPecMPLBillToken(JSONObject params) throws JSONException {
        String billId = params.optString("BillId");
        String payId = params.optString("PayId");
        JSONObject bill = findBill(billId, payId);
        if (bill == null) {
            return envelope(-1, "No bill has the bill id " + billId + " and pay id " + payId, null);
        }
        if (paidBills.contains(billId + "/" + payId)) {
            return envelope(-1, "Bill " + billId + " is already paid", null);
        }
        if (billing == null) {
            return envelope(-1, "The payment provider cannot be reached", null);
        }
        String token = billing.issueToken(bill.getString("amount"));
        String resNum = String.valueOf(100000000 + random.nextInt(900000000));
        reservations.put(resNum, new JSONObject().put("token", token).put("bill_id", billId).put("pay_id", payId)
                .put("cellphone", params.optString("Cellphone")));
        return envelope(0, "Payment token issued", new JSONObject().put("token", token).put("res_num", resNum));
    }

    // Data is the provider's receipt (Base64 "token:paid" or "token:declined") or the app's error
    // code; only a paid receipt for the reservation's own token pays the bill.
    JSONObject confirmPecMPLBill(JSONObject params) throws JSONException {
        JSONObject reservation = reservations.get(params.optString("ResNum"));
        if (reservation == null) {
            return envelope(-1, "Unknown reservation number", null);
        }
        String receipt;
        try {
            receipt = new String(Base64.getDecoder().decode(params.optString("Data")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            receipt = "";
        }
        boolean paid = receipt.equals(reservation.getString("token") + ":paid");
        payments.add(new JSONObject().put("res_num", params.optString("ResNum")).put("bill_id", reservation.getString("bill_id"))
                .put("pay_id", reservation.getString("pay_id")).put("cellphone", reservation.getString("cellphone"))
                .put("paid", paid).put("data", params.optString("Data")));
        if (paid) {
            paidBills.add(reservation.getString("bill_id") + "/" + reservation.getString("pay_id"));
        }
        return envelope(paid ? 0 : 1, paid ? "The payment was recorded" : "The payment was not completed", null);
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
        JSONArray subscriptions = data.getJSONObject("subscriptions").optJSONArray(cellphone);
        for (int i = 0; subscriptions != null && i < subscriptions.length(); i++) {
            JSONObject item = subscriptions.getJSONObject(i);
            list.put(item);
            if (fileNumber.equals(item.getString("file_number"))) {
                current = new JSONObject(findBranch(fileNumber).toString());
                current.remove("file_number");
            }
        }
        if (!fileNumber.isEmpty() && current == null) {
            return envelope(-1, "File number " + fileNumber + " is not among your branches", null);
        }
        int messages = 0;
        JSONArray inbox = data.getJSONArray("messages");
        for (int i = 0; i < inbox.length(); i++) {
            String to = inbox.getJSONObject(i).getString("to");
            if (to.equals("*") || to.equals(cellphone)) {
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

    // ---- Service requests and their pictures ----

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
    /** The folder of the pictures data.json names, served under files/ too. */
    Path pictureFolder;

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
        if (rule.getBoolean("needs_file_number") && !fileNumber.isEmpty() && findBranch(fileNumber) == null) {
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
        if (bytes == null && Files.isRegularFile(pictureFolder.resolve(pic))) {
            bytes = Files.readAllBytes(pictureFolder.resolve(pic));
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
    // The option lists of the service forms: each data.json "selects" list as {id, name} rows.
    JSONObject getSelectsData(HttpExchange exchange) throws JSONException {
        if (bearerUser(exchange) == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        JSONObject selects = data.getJSONObject("selects");
        JSONObject result = new JSONObject();
        for (java.util.Iterator<String> names = selects.keys(); names.hasNext(); ) {
            String name = names.next();
            JSONArray rows = new JSONArray();
            for (int i = 0; i < selects.getJSONArray(name).length(); i++) {
                JSONObject item = selects.getJSONArray(name).getJSONObject(i);
                rows.put(new JSONObject().put("id", item.get("id")).put("name", item.get("name")));
            }
            result.put(name, rows);
        }
        return envelope(0, "Selects data", result);
    }

    /** Status 1 with the message also as Data.errors[0], where the app's handlers read it. */
    static JSONObject businessError(String message) throws JSONException {
        return envelope(1, message, new JSONObject().put("errors", new JSONArray().put(message)));
    }

    // The branch's current values that the service forms start from, with the city's name from
    // the selects list and today's date as the request date. Without a file number (the services
    // that need none) the values are the signed-up user's own, the branch fields empty.
    JSONObject getBranchDefaultValues(JSONObject params, HttpExchange exchange) throws JSONException {
        String cellphone = bearerUser(exchange);
        if (cellphone == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        String fileNumber = params.optString("FileNumber");
        JSONObject info;
        if (fileNumber.isEmpty()) {
            JSONObject user = users.get(cellphone);
            String[] name = (user.getString("name") + " ").split(" ", 2);
            info = new JSONObject();
            for (String field : new String[] {"city_id", "city_name", "postal_code", "current_account_type_name",
                    "current_account_type_id", "current_units_number", "current_contract_capacity",
                    "current_branch_diameter", "previous_meter_number"}) {
                info.put(field, "");
            }
            info.put("first_name", name[0]);
            info.put("last_name", name[1].trim());
            info.put("address", user.getString("address"));
        } else {
            JSONObject branch = findBranch(fileNumber);
            if (branch == null) {
                return businessError("No branch is registered with file number " + fileNumber);
            }
            info = new JSONObject(branch.toString());
            info.remove("file_number");
            info.put("city_name", city(branch.getString("city_id")).getString("name"));
        }
        String[] today = data.getJSONObject("calendar").getString("today").split("/");
        info.put("current_year", today[0]);
        info.put("current_month", today[1]);
        info.put("current_day", today[2]);
        return envelope(0, "Branch default values", new JSONObject().put("branch_info", info));
    }

    JSONObject city(String id) throws JSONException {
        JSONArray cities = data.getJSONObject("selects").getJSONArray("cities");
        for (int i = 0; i < cities.length(); i++) {
            if (cities.getJSONObject(i).getString("id").equals(id)) {
                return cities.getJSONObject(i);
            }
        }
        throw new JSONException("No city " + id);
    }

    // The guide picture of the service and the phone numbers of the office that serves the file
    // number's city; without a file number, the head office's numbers.
    JSONObject getGuideInformation(JSONObject params, HttpExchange exchange) throws JSONException {
        if (bearerUser(exchange) == null) {
            return envelope(-1, "A valid access token is required", null);
        }
        JSONObject guides = data.getJSONObject("guides");
        String serviceType = params.optString("ServiceType");
        if (!guides.getJSONObject("pictures").has(serviceType)) {
            return businessError("No guide for service " + serviceType);
        }
        String fileNumber = params.optString("FileNumber");
        JSONArray telNumbers = guides.getJSONArray("head_office_tel_numbers");
        if (!fileNumber.isEmpty()) {
            JSONObject branch = findBranch(fileNumber);
            if (branch == null) {
                return businessError("No branch is registered with file number " + fileNumber);
            }
            telNumbers = city(branch.getString("city_id")).getJSONArray("tel_numbers");
        }
        JSONObject result = new JSONObject();
        result.put("url", guides.getJSONObject("pictures").getString(serviceType));
        result.put("tel_numbers", telNumbers);
        return envelope(0, "Guide information", result);
    }

    // Subscriptions. data.json's "branches" is the utility's register of branches by file number,
    // "subscriptions" the files each cellphone has added (with their aliases) and "transactions"
    // each cellphone's bill payments. Every call needs the access token issued to the Cellphone.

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
        String cellphone = homeUser(params, exchange);
        if (cellphone == null) {
            return null;
        }
        JSONObject all = data.getJSONObject("subscriptions");
        if (!all.has(cellphone)) {
            all.put(cellphone, new JSONArray());
        }
        return all.getJSONArray(cellphone);
    }

    /** The data.json "branches" entry with this file number, or null. */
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
}
