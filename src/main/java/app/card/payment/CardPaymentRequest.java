package app.card.payment;

import c.b.a.a.l_2;

import java.util.Map;

import org.json.JSONObject;

final class CardPaymentRequest extends l_2 {
	
	private SessionManager manager;	

	CardPaymentRequest(SessionManager man, String url, JSONObject json, c.b.a.t.b_2 listener, c.b.a.t.a_2 errorListener) {
		super(1, url, json, listener, errorListener);
		manager = man;
	}

	@Override
	public final String d() {
		return "application/json";
	}
	
	@Override
    public final Map<String, String> g() {
	    Map<String, String> params = new a.b.g.h.b_2<>();
	    params.put("appVersion", "1.7");
	    return params;
	}

}
