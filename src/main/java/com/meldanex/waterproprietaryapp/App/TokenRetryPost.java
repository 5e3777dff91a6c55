/*
 * Registration callback that, once RegistrationHelper reports back, adds an Authorization header
 * from the stored token type and access token and resends the request through
 * ApiClient.sendRequest. The constructor takes the header map first and the params map last,
 * unlike the order sendRequest uses.
 */
package com.meldanex.waterproprietaryapp.App;

import android.content.Context;

import java.util.Map;

class TokenRetryPost implements RegistrationHelper.OnRegisteredListener {

    final ApiClient api;
    final Context context;
    final Map headers;
    final Map params;
    final String url;

    TokenRetryPost(ApiClient apiclient, Map map, Context context1, String s, Map map1)
    {
        api = apiclient;
        headers = map;
        context = context1;
        url = s;
        params = map1;
    }

    @Override
    public void onRegistered()
    {
        headers.put("Authorization", (new StringBuilder()).append(SessionStore.tokenType).append(" ").append(SessionStore.accessToken).toString());
        api.sendRequest(context, url, params, headers);
    }
}
