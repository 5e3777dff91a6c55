/*
 * Stand-in for the card-payment provider's server (the billing service the bundled payment
 * library talks to), which can't be reached here. It replaces the library's session, pay,
 * dynamic-password and card-to-card addresses: point the library at it with the system property
 * "payment.server.url" set to baseUrl(). It runs on the JDK's HTTP server on the loopback address.
 * Every payment is answered declined; only a test may mark a token paid (markPaid).
 */
package paymentstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingServer {
    private static final String METHOD_NAME = "Pay";
    private final HttpServer server;
    private final KeyPair keyPair;
    private final Map<String, String> amounts = new HashMap<>();
    private final Map<String, String> nonces = new HashMap<>();
    private final Map<String, JSONObject> cardData = new HashMap<>();
    private final Set<String> paid = new HashSet<>();

    public BillingServer(int port) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws Exception {
        BillingServer billing = new BillingServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        billing.start();
        System.out.println("payment stand-in at " + billing.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A payment token for a bill of the amount, as the host's server gets one for its payer. */
    public synchronized String issueToken(String amount) {
        String token = UUID.randomUUID().toString();
        amounts.put(token, amount);
        return token;
    }

    /** For tests only: payments with this token are answered paid from now on. */
    public synchronized void markPaid(String token) {
        paid.add(token);
    }

    /** The card data the last payment of the token carried, decrypted with the server's key. */
    public synchronized JSONObject lastCardData(String token) {
        return cardData.get(token);
    }

    /** The key as the library reads it: RSAKeyValue with Base64 modulus and exponent. */
    public String publicKeyText() {
        RSAPublicKey key = (RSAPublicKey) keyPair.getPublic();
        return "<RSAKeyValue><Modulus>" + base64(key.getModulus()) + "</Modulus><Exponent>"
                + base64(key.getPublicExponent()) + "</Exponent></RSAKeyValue>";
    }

    private static String base64(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes[0] == 0) {
            byte[] trimmed = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, trimmed, 0, trimmed.length);
            bytes = trimmed;
        }
        return Base64.getEncoder().encodeToString(bytes);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JSONObject reply;
        int code = 200;
        try {
            JSONObject body = new JSONObject(read(exchange.getRequestBody()));
            String path = exchange.getRequestURI().getPath();
            System.out.println("payment stand-in: " + path);
            if (path.equals("/session") || path.equals("/card-info")) {
                reply = session(body.optString("Token"), path.equals("/card-info"));
            } else if (path.equals("/pay/" + METHOD_NAME) || path.equals("/transfer/" + METHOD_NAME)) {
                reply = pay(body);
            } else if (path.equals("/otp")) {
                reply = otp(body);
            } else if (path.startsWith("/owner/")) {
                reply = owner(body);
            } else if (path.equals("/remove-card") || path.equals("/remove-dest-card")) {
                reply = removeCard(body, path.equals("/remove-dest-card"));
            } else {
                code = 404;
                reply = envelope(-1, "not found");
            }
        } catch (JSONException e) {
            reply = new JSONObject();
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The session of a known token: a fresh nonce, where to pay, the amount and the key. */
    private JSONObject session(String token, boolean cardToCard) throws JSONException {
        if (!amounts.containsKey(token)) {
            return envelope(-1, "توکن نامعتبر است");
        }
        String nonce = UUID.randomUUID().toString().replace("-", "");
        nonces.put(token, nonce);
        JSONObject data = new JSONObject();
        data.put("Nonce", nonce);
        data.put("MethodName", METHOD_NAME);
        if (cardToCard) {
            data.put("PublicTransKey", publicKeyText());
            data.put("GetCardOwnerURL", baseUrl() + "/owner");
            putHeldCards(token, data);
        } else {
            data.put("RsaPublicKey", publicKeyText());
            data.put("PaymentURL", baseUrl() + "/pay");
            data.put("Amount", amounts.get(token));
            data.put("EShopName", "قبض آب");
            data.put("OperatorTypeId", 1);
            data.put("Force4Factor", false);
            data.put("FourFactorBins", "[]");
            data.put("LogoURL", "");
            data.put("CardList", "[]");
        }
        return envelope(0, "").put("Data", data);
    }

    // ---- Card-to-card: the cards the server holds for each token, owner inquiry, card removal, OTP ----

    /** Card holders the server knows, by card number: owner's name and bank. */
    private static final String[][] HOLDERS = {
            {"6104337712345678", "مریم احمدی", "ملت"},
            {"6037991198765432", "علی رضایی", "ملی"},
            {"6219861034567890", "زهرا کریمی", "سامان"},
    };
    /** Per BIN: whether four factors are needed, the smallest and the largest transfer. */
    private static final Object[][] BINS = {
            {"603799", false, 10000, 30000000},
            {"610433", true, 50000, 5000000},
            {"621986", false, 10000, 20000000},
    };
    private final Map<String, JSONArray> sourceCards = new HashMap<>();
    private final Map<String, JSONArray> destCards = new HashMap<>();

    /** The cards saved for the token, created with its first card-info call: two source, two destination. */
    private void holdCards(String token) throws JSONException {
        if (sourceCards.containsKey(token)) {
            return;
        }
        sourceCards.put(token, new JSONArray()
                .put(new JSONObject().put("CardNumber", "603799******4321").put("FormatedCardNo", "6037-99**-****-4321").put("CardToken", "src-1").put("ExpireDate", "0507"))
                .put(new JSONObject().put("CardNumber", "610433******8765").put("FormatedCardNo", "6104-33**-****-8765").put("CardToken", "src-2").put("ExpireDate", "1103")));
        JSONArray dest = new JSONArray();
        for (int i = 0; i < 2; i++) {
            dest.put(new JSONObject().put("DestinationCardNo", HOLDERS[i][0]).put("FormatedCardNo", formatted(HOLDERS[i][0]))
                    .put("DestCardToken", "dest-" + (i + 1)).put("DestCardName", HOLDERS[i][1]));
        }
        destCards.put(token, dest);
    }

    /** The card lists and BIN limits of the card-info reply; arrays travel as JSON text. */
    private void putHeldCards(String token, JSONObject data) throws JSONException {
        holdCards(token);
        JSONArray bins = new JSONArray();
        for (Object[] bin : BINS) {
            bins.put(new JSONObject().put("BankBin", bin[0]).put("FourFactor", bin[1]).put("MinAmount", bin[2]).put("MaxAmount", bin[3]));
        }
        data.put("CardList", sourceCards.get(token).toString());
        data.put("DestCardList", destCards.get(token).toString());
        data.put("BankBinList", bins.toString());
    }

    private static String formatted(String pan) {
        return pan.substring(0, 4) + "-" + pan.substring(4, 8) + "-" + pan.substring(8, 12) + "-" + pan.substring(12);
    }

    /** The owner inquiry: the destination is a saved card's token or the encrypted number. */
    private JSONObject owner(JSONObject body) throws JSONException {
        String token = body.optString("Token");
        JSONObject info = decrypt(body.optString("CardInfo"));
        if (info == null || !destCards.containsKey(token)) {
            return envelope(-1, "اطلاعات کارت نامعتبر است");
        }
        String dest = info.optString("D");
        JSONArray saved = destCards.get(token);
        for (int i = 0; i < saved.length(); i++) {
            if (saved.getJSONObject(i).getString("DestCardToken").equals(body.optString("DestCardToken"))) {
                dest = saved.getJSONObject(i).getString("DestinationCardNo");
            }
        }
        for (String[] holder : HOLDERS) {
            if (holder[0].equals(dest)) {
                JSONObject data = new JSONObject()
                        .put("MethodName", METHOD_NAME)
                        .put("FormatedCardNo", formatted(dest))
                        .put("BankName", holder[2])
                        .put("DesName", holder[1])
                        .put("Amount", String.valueOf(info.optInt("A")))
                        .put("CardTransferURL", baseUrl() + "/transfer");
                return envelope(0, "").put("Data", data);
            }
        }
        return envelope(-1, "کارت مقصد یافت نشد");
    }

    /** Removes a saved source card (by its number) or destination card (by its token). */
    private JSONObject removeCard(JSONObject body, boolean dest) throws JSONException {
        JSONArray saved = (dest ? destCards : sourceCards).get(body.optString("Token"));
        String key = dest ? "DestCardToken" : "CardNumber";
        for (int i = 0; saved != null && i < saved.length(); i++) {
            if (saved.getJSONObject(i).getString(key).equals(body.optString(key))) {
                saved.remove(i);
                return envelope(0, "کارت حذف شد");
            }
        }
        return envelope(-1, "کارت یافت نشد");
    }

    /** The dynamic password for the card: sent for a known token and a whole card number. */
    private JSONObject otp(JSONObject body) throws JSONException {
        String pan = body.optString("Pan");
        if (!amounts.containsKey(body.optString("Token")) || pan.length() != 16) {
            return envelope(-1, "درخواست رمز پویا نامعتبر است");
        }
        return envelope(0, "رمز پویا برای کارت " + pan.substring(12) + "-**** ارسال شد");
    }
    // ---- end of card-to-card ----

    private JSONObject decrypt(String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            return new JSONObject(new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** Decrypts the card data; a wrong nonce is refused, anything else is declined unless paid. */
    private JSONObject pay(JSONObject body) throws JSONException {
        String token = body.optString("Token");
        JSONObject card = decrypt(body.optString("PayInfo"));
        if (card == null) {
            return envelope(-1, "اطلاعات کارت نامعتبر است");
        }
        if (!card.optString("N").equals(nonces.get(token))) {
            return envelope(-1, "نشست پرداخت نامعتبر است");
        }
        cardData.put(token, card);
        boolean isPaid = paid.contains(token);
        String pan = card.optString("PAN");
        JSONArray items = new JSONArray()
                .put(new JSONObject().put("Title", "مبلغ").put("Value", amounts.get(token)))
                .put(new JSONObject().put("Title", "شماره کارت").put("Value", pan.length() == 16 ? pan.substring(0, 6) + "******" + pan.substring(12) : ""));
        JSONObject data = new JSONObject()
                .put("EnData", Base64.getEncoder().encodeToString((token + ":" + (isPaid ? "paid" : "declined")).getBytes(StandardCharsets.UTF_8)))
                .put("Items", items);
        return envelope(isPaid ? 0 : 51, isPaid ? "پرداخت با موفقیت انجام شد" : "تراکنش ناموفق بود").put("Data", data);
    }

    private static JSONObject envelope(int status, String message) throws JSONException {
        return new JSONObject().put("Status", status).put("Message", message);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }
}
