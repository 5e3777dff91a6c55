package com.meldanex.waterproprietaryapp.App;

/**
 * Completion listener with an empty onDone; finishing triggers no action here.
 */
class VoidCallbackImpl implements ApiClient.OnDoneListener {

    final RegistrationHelper owner;

    VoidCallbackImpl(RegistrationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
    }
}
