/*
 * Sends POST requests through a shared Volley queue while a progress dialog is shown, and
 * RSA-encrypts strings with a public key that it rebuilds from a list of single-entry maps.
 * sendWithAuth is the entry point and picks one of three routes. With no base URL, it first posts
 * device info and stores a replay of the call as the error listener. Five endpoints are sent
 * directly. Every other endpoint gets the stored token in an Authorization header, or triggers a
 * registration first when no token is held. Results reach callers through the three public
 * listener fields, which the callers shown here set right after issuing a request.
 */
package com.meldanex.waterproprietaryapp.App;

import android.content.Context;
import android.util.Base64;

import com.meldanex.waterproprietaryapp.kprogresshud.ProgressHudDialog;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

public class ApiClient {
    /**
     * Status codes are 0 for idle, -1 for unknown and 1 for ready; they are instance fields, not
     * constants.
     */
    public int statusIdle = 0;
    public int statusUnknown = -1;
    public int statusReady = 1;
    /**
     * The callbacks for completion, parsed response and failure each stay null until their setter
     * runs.
     */
    public OnDoneListener doneListener;
    public ResponseListener responseListener;
    public OnErrorListener errorListener;

    /**
     * Encrypts the platform-default bytes of data with RSA and PKCS#1 v1.5 padding, and returns
     * Base64 text; the DEFAULT flag wraps lines and ends the text with a newline. Any failure is
     * printed and returns an empty string, so callers must treat "" as failure. Failures include a
     * bad key or input longer than the key size minus 11 bytes.
     */
    String encryptWithPublicKey(String data) {
        byte[] encryptedBytes;
        String encodedStr = "";

        try {
//decode public key
            String pubKey = decodePublicKey();

            // The rebuilt key text is Base64 of an X.509 SubjectPublicKeyInfo structure, which is
            // what X509EncodedKeySpec expects.
            byte[] keyBytes = Base64.decode(pubKey, Base64.DEFAULT);
            X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(spec);
//encrypt data
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            encryptedBytes = cipher.doFinal(data.getBytes());
            encodedStr = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedStr;
    }

    // Rebuilds the key text: each map holds one character, keyed by its position
    public String decodePublicKey() {
        String decode;
        StringBuilder pubKey = new StringBuilder();
        MapList map = new MapList(this);

        @SuppressWarnings("UnnecessaryLocalVariable") List<? extends Map<Integer, Integer>> list = map;

        // The outer loop walks positions 0 to size-1 and the inner loop finds the map holding each
        // one, so the output follows positions, not list order. For example, maps {1→'b'} and
        // {0→'a'} give "ab". A position held by two maps appends both in list order, and a
        // position held by none is skipped. Positions at or above the list size are never read.
        for (int x = 0; x < list.size(); x++) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).containsKey(x)) {
                    // The stored value is a character code; the cast through int and then char
                    // turns it into that character.
                    decode = String.valueOf((char) (int) list.get(i).get(x));
                    pubKey.append(decode);
                }
            }
        }
        return pubKey.toString();
    }

    /**
     * Posts platform, app version and a token header to the device-info address. The response and
     * error listeners each receive this client, the dialog and the context.
     */
    public void postWithDeviceInfo(final Context context) {
        final ProgressHudDialog pDialog;
        pDialog = new ProgressHudDialog();
        pDialog.show(context);

        // The system property app.deviceInfoUrl points this request at another server, such as the
        // server stand-in; without it the built-in address stands.
        String serviceUrl = System.getProperty("app.deviceInfoUrl", ServiceNames.assembleText());

        final Map<String, String> headers = new HashMap<String, String>();
        headers.put("Token", AppInfo.buildDecodedString());
        headers.put("OSName", AppInfo.getPlatformName(context));
        headers.put("AppVersionName", AppInfo.getVersionName(context));

        int socketTimeOut = 40000;

        RegisterResponseListener Listener = new RegisterResponseListener(this, pDialog, context);
        ConnectionErrorListener errorListener = new ConnectionErrorListener(this, pDialog, context);

        // Method 1 is POST in Volley; the request body comes from BodyRequest.
        com.android.volley.Request<String> stringRequest = new BodyRequest(this, 1, serviceUrl, Listener, errorListener, headers);
// Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest, "");
        // The timeout is 40 s with one retry. Volley adds the timeout times the multiplier on each
        // retry, so the single retry waits 80 s before the error listener runs.
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(socketTimeOut, 1, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);

    }

    /**
     * Posts params and headers to baseUrl + urlPoint, and adds Accept to the caller's headers map
     * in place. The dialog is not shown for the installer-information endpoint, but it is still
     * handed to both listeners.
     */
    public void sendRequest(final Context context, final String urlPoint, Map<String, String> params, final Map<String, String> headers) {
        final ProgressHudDialog pDialog;
        String serviceUrl;

        pDialog = new ProgressHudDialog();

        serviceUrl = AppInfo.baseUrl;
        serviceUrl = serviceUrl + urlPoint;

        if (!urlPoint.equals(ServiceNames.storeInstallerInformation)) {
            pDialog.show(context);
        }

        int socketTimeOut = 40000;

        headers.put("Accept", "application/json");

        ApiSuccessListener Listener = new ApiSuccessListener(this, urlPoint, pDialog);
        ApiErrorListener errorListener = new ApiErrorListener(this, urlPoint, pDialog);
// Post request to specific service
        com.android.volley.Request<String> stringRequest = new JsonBodyRequest(this, 1, serviceUrl,
                Listener, errorListener, params, headers);
// Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest, "string_req");
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(socketTimeOut, 1, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
    }

    public void setDoneListener(OnDoneListener doneListener) {
        this.doneListener = doneListener;
    }

    public void setResponseListener(ResponseListener typedListener) {
        responseListener = typedListener;
    }

    public void setErrorListener(OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * An empty baseUrl triggers the device-info request first, and this call is replayed from the
     * error listener. The five listed endpoints go out without a token. All others need an access
     * token and register first when it is null.
     */
    public void sendWithAuth(final Context context, final String urlPoint, Map<String, String> params, Map<String, String> headers) {
        // The equals call needs AppInfo.baseUrl to be non-null.
        if (AppInfo.baseUrl.equals("")) {
            postWithDeviceInfo(context);
            setErrorListener(new ApiRequestWithToken(this, urlPoint, context, params, headers));
        } else if (urlPoint.equals(ServiceNames.requestActivationCode) ||
                urlPoint.equals(ServiceNames.verifyActivationCode) ||
                urlPoint.equals(ServiceNames.registerNewUser) ||
                urlPoint.equals(ServiceNames.getAccessToken) ||
                urlPoint.equals(ServiceNames.storeInstallerInformation)) {
            sendRequest(context, urlPoint, params, headers);
        } else {
            // The token lives in the static SessionStore and is shared by all clients.
            // PreferenceStore.clearAll sets it to null, which sends later calls down this branch.
            if (SessionStore.accessToken == null) {
                RegistrationHelper registrationHelper = new RegistrationHelper();
                registrationHelper.register(context);
                // TokenRetryPost receives this client, the headers, the context, the endpoint and
                // the params, which are all it needs to send this request again.
                registrationHelper.setListener(new TokenRetryPost(this, headers, context, urlPoint, params));
            } else {
                // The value is the token type, a space, then the token; for example, type "Bearer"
                // and token "abc" give "Bearer abc".
                headers.put("Authorization", SessionStore.tokenType + " " + SessionStore.accessToken);
                sendRequest(context, urlPoint, params, headers);
            }
        }

    }

    /**
     * Receives the parsed response of a request.
     */
    public interface ResponseListener {
        void onResponse(ApiResponse jsonResponse);
    }

    /**
     * Signals that a request has finished.
     */
    public interface OnDoneListener {
        void onDone();
    }

    /**
     * Signals that a request failed, without passing any details.
     */
    public interface OnErrorListener {
        void onError();
    }
}
