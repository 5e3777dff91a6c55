/*
 * Registration callback for a deferred ApiRequestWithToken: after registration it writes the new
 * Authorization header into that request's own header map and resends it with the request's
 * context, url and params.
 */
package com.meldanex.waterproprietaryapp.App;

class TokenRetryRequest implements RegistrationHelper.OnRegisteredListener {

    final ApiRequestWithToken request;

    TokenRetryRequest(ApiRequestWithToken apirequestwithtoken)
    {
        request = apirequestwithtoken;
    }

    @Override
    public void onRegistered()
    {
        request.headers.put("Authorization", (new StringBuilder()).append(SessionStore.tokenType).append(" ").append(SessionStore.accessToken).toString());
        ApiRequestWithToken apirequestwithtoken = request;
        apirequestwithtoken.api.sendRequest(apirequestwithtoken.context, apirequestwithtoken.url, apirequestwithtoken.params, apirequestwithtoken.headers);
    }
}
