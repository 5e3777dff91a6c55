/*
 * Error callback that resends a request through ApiClient.sendRequest. For any url other than the
 * five listed token-free services, it first adds an Authorization header built from the stored
 * token type and access token. When no access token is stored yet, it starts registration and
 * leaves the resend to TokenRetryRequest, which fires once registration reports back.
 */
package com.meldanex.waterproprietaryapp.App;

import android.content.Context;

import java.util.Map;

class ApiRequestWithToken implements ApiClient.OnErrorListener {

    final ApiClient api;
    final Context context;
    final Map headers;
    final Map params;
    final String url;

    ApiRequestWithToken(ApiClient apiclient, String s, Context context1, Map map, Map map1)
    {
        api = apiclient;
        url = s;
        context = context1;
        params = map;
        headers = map1;
    }

    @Override
    public void onError()
    {
        if(!url.equals(ServiceNames.requestActivationCode) && !url.equals(ServiceNames.verifyActivationCode) && !url.equals(ServiceNames.registerNewUser) && !url.equals(ServiceNames.getAccessToken) && !url.equals(ServiceNames.storeInstallerInformation)) {
            if(SessionStore.accessToken == null) {
                RegistrationHelper registrationhelper = new RegistrationHelper();
                registrationhelper.register(context);
                registrationhelper.setListener(new TokenRetryRequest(this));
                // Returns without sending, so the request goes out only from the registration
                // listener.
                return;
            }
            headers.put("Authorization", (new StringBuilder()).append(SessionStore.tokenType).append(" ").append(SessionStore.accessToken).toString());
        }
        api.sendRequest(context, url, params, headers);
    }
}
