package app.card.payment;

import android.content.Context;

import com.telnono.lib.mpl.view.CardEntryFragment;

import app.card.payment.callback.ItemListener;
import app.card.payment.callback.ResultHandler;
import app.card.payment.callback.StatusWatcher;

import com.telnono.lib.mpl.data.model.BankCardItem;
import app.card.model.PayInfo;
import app.card.model.PayItem;
import app.card.model.PayResult;

import com.android.volley.toolbox.Volley;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionManager {

	private static SessionManager instance;

	static String appToken;

	// Substitution table and grid size used by permuteChars
	private static char[] alphabet = new char[]{};
	private static char radix = '\u0005';

	private int resultCode;
	private int statusCode;
	String orderNumber;
	private Context context;

	public static ArrayList<BankCardItem> cardList = new ArrayList<BankCardItem>();
	ArrayList<PayItem> items = new ArrayList<>();

	private HashSet<Object> pendingObjects = new HashSet<>();
	private RequestQueue requestQueue;
	private HashSet<ResultHandler> handlers = new HashSet<>();
	private HashSet<ItemListener> listeners = new HashSet<>();
	private HashSet<StatusWatcher> watchers = new HashSet<>();
	String token;
	private RequestStore store;

	private SessionManager(Context c) {
		context = c;
		requestQueue = Volley.newRequestQueue(context);
		store = new RequestStore();
	}

	public static void init(Context context) {
		instance = new SessionManager(context);
	}

	public static SessionManager getInstance(Context context) {
		if (instance == null)
			instance = new SessionManager(context);
		return instance;
	}

	/**
	 * Getter for the token used in the whole payment session.
	 *
	 * @return The appToken used
	 */
	public static String getAppToken() {
		return appToken;
	}

	/**
	 * Decodes a 43-character string pair by pair over the alphabet grid; the last character is shifted down by one.
	 */
	private static String permuteChars(String text) {
		int blockSize = 2;
		char[] blocks = text.toCharArray();
		char[] chars = alphabet;
		int step = radix;
		char[] strings = new char[43];
		strings[42] = (char) (blocks[42] - 1);
		for (int i = 0; i < 42; i += blockSize) {
			int i1 = blocks[i];
			int i2 = blocks[i + 1];
			if (i1 == i2) {
				i1--;
				strings[i] = (char)i1;
				i2--;
				strings[i + 1] = (char)i2;
				continue;
			}
			int l1 = i1 / step;
			int c1 = i1 % step;
			int l2 = i2 / step;
			int c2 = i2 % step;
			if (c1 == c2) {
				l1 = (l1 + step - 1) % step;
				l2 = (l2 + step - 1) % step;
				strings[i] = chars[l1 * step + c1];
				strings[i + 1] = chars[l2 * step + c2];
				continue;
			}
			if (l1 != l2) {
				strings[i] = chars[l1 * step + c2];
				strings[i + 1] = chars[l2 * step + c1];
				continue;
			}
			c1 = (c1 + step - 1) % step;
			c2 = (c2 + step - 1) % step;
			strings[i] = chars[l1 * step + c1];
			strings[i + 1] = chars[l2 * step + c2];
		}

		return new String(strings);
	}

	/**
	 * Sends the token request with the session token and the library version. Registers a listener and an error listener to take care of the
	 * response and error cases.
	 */
	final void sendTokenRequest() {
		String url = ServerAddress.isSet() ? ServerAddress.of("session") : permuteChars("").intern();
		String LibraryVersion = "2.3.0";
		JSONObject obj = new JSONObject();
		try {
			obj.put("Token", token);
			obj.put("LibVersion", LibraryVersion);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Request<JSONObject> tokenRequest = new TokenRequest(this, url, obj, new TokenSuccessListener(this), new TokenErrorListener(this));
		tokenRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 0, 1.0F));
		requestQueue.add(tokenRequest);
	}

	/**
	 * Sets the status code passed to the error callbacks.
	 *
	 * @param statusCode The status code.
	 */
	public final void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * Adds an ItemListener object to the set of listeners of this object.
	 *
	 * @param listener The listener to comply with the adding action.
	 */
	public final void addListener(ItemListener listener) {
		listeners.add(listener);
	}

	/**
	 * Adds an ResultHandler object to the set of handlers of this object.
	 *
	 * @param handler The handler to comply with the adding action.
	 */
	public final void addHandler(ResultHandler handler) {
		if (!handlers.contains(handler)) handlers.add(handler);
	}

	public final void addWatcher(StatusWatcher watcher) {
		if (!watchers.contains(watcher)) watchers.add(watcher);
	}

	/**
	 * Sends the payment request with the session token, the card token if one is set and the PayInformation of the payment. Registers a
	 * listener and an error listener to take care of the response and error cases.
	 *
	 * @param info        PayInfo object with the information related to the current payment request
	 * @param url         The base url of the request
	 * @param data        The path appended to the url
	 * @param showProfile Whether the flag is added to the request body
	 */
	public final void sendCardPayment(PayInfo info, String url, String data, boolean showProfile) {
		data = url + "/"  + data;
		JSONObject obj = new JSONObject();
		try {
			if (CardEntryFragment.cardSelected)
				obj.put("CardToken", CardEntryFragment.cardToken);
			if (showProfile)
				obj.put("", showProfile);
			obj.put("PayInfo", info.toJson());
			obj.put("Token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Request<JSONObject> paymentRequest = new CardPaymentRequest(this, data, obj, new CardSuccessListener(this), new SessionErrorListener(this));
		paymentRequest.setRetryPolicy(new DefaultRetryPolicy(35000, 0, 1.0F));
		requestQueue.add(paymentRequest);
	}

	/**
	 * Notifies each handler in the set: with the result on success, or with the error code and the status code on error.
	 *
	 * @param result     The result of the service
	 * @param resultCode The result code passed with the result
	 * @param error      If an error occurred in the course of the service
	 * @param errorCode  The code of the error that has occurred
	 */
	public final void notifyHandlers(PayResult result, int resultCode, boolean error, int errorCode) {
		if (handlers == null) return;
		for (ResultHandler handler : handlers)
			if (!error && handler != null)
				handler.onResult(result, resultCode);
			else if (error && handler != null)
				handler.onError(errorCode, statusCode);
	}

	public final void notifyWatchers(String orderNumber, String token, int resultCode, boolean error, int errorCode) {
		if (watchers == null) return;
		for (StatusWatcher watcher : watchers)
			if (!error && watcher != null)
				watcher.onStatus(orderNumber, token, resultCode);
			else if (error && watcher != null)
				watcher.onError(errorCode, statusCode);
	}

	public final void notifyListeners(String token, String fpsToken, int resultCode, boolean error, int errorCode, ArrayList<PayItem> payItems) {
		if (listeners == null) return;
		for (ItemListener listener : listeners)
			if (!error && listener != null)
				listener.onItems(token, fpsToken, resultCode, payItems, error, errorCode);
			else if (error && listener != null)
				listener.onError(errorCode);
	}

	public final String getOrderNumber() {
		return orderNumber;
	}

	/**
	 * Sets the result code.
	 *
	 * @param code the result code
	 */
	public final void setResultCode(int code) {
		resultCode = code;
	}

	/**
	 * Removes the ItemListener specified; a failure to remove is ignored.
	 *
	 * @param listener The listener to be removed from the ItemListeners of this object
	 */
	public final void removeListener(ItemListener listener) {
		try {
			listeners.remove(listener);
		} catch (Exception e) {
			return;
		}
	}

	/**
	 * Removes the ResultHandler specified.
	 *
	 * @param handler The ResultHandler to be removed from the handlers of this object
	 */
	public final void removeHandler(ResultHandler handler) {
		handlers.remove(handler);
	}

	public final void setToken(String token){
		this.token = token;
	}

	/**
	 * Walks through the pending objects without acting on them.
	 */
	public final void clearPending() {
		if (handlers == null) return;
		for (Object ignored : pendingObjects) {
		}
	}

	/**
	 * Cancels the requests queued with this context.
	 */
	public final void cancelRequests() {
		requestQueue.cancelAll(context);
	}

	/**
	 * Retrieves the result code.
	 *
	 * @return The result code that was set
	 */
	public final int getResultCode() {
		return resultCode;
	}
}
