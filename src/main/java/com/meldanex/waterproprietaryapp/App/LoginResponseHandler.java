/*
 * Reacts to an ApiClient response by status: 0 records the reg-num flag as true in the
 * PreferenceStore, while -1 and every other status leave stored state untouched.
 */
package com.meldanex.waterproprietaryapp.App;

class LoginResponseHandler implements ApiClient.ResponseListener {

    final RegistrationHelper owner;
    final PreferenceStore session;
    LoginResponseHandler(RegistrationHelper owner, PreferenceStore session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.status) {
            case -1:
                break;
            case 0:
                session.saveRegNumFlag(true);
                break;
        }
    }
}
