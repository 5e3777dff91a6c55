/*
 * Serves as the completion callback for the registration-id request, and its onDone does nothing
 * when called.
 */
package com.meldanex.waterproprietaryapp.App;

class NoOpDoneListener implements ApiClient.OnDoneListener {
    final RegistrationHelper registration;

    NoOpDoneListener(RegistrationHelper registration) {
        this.registration = registration;
    }

    @Override
    public void onDone() {
    }
}
