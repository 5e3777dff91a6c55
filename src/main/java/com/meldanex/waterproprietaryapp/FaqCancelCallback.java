package com.meldanex.waterproprietaryapp;

import com.meldanex.waterproprietaryapp.App.ApiClient;

/**
 * OnDoneListener for FAQActivity whose onDone is empty and never uses the stored activity.
 */
class FaqCancelCallback implements ApiClient.OnDoneListener {
    final FAQActivity activity;

    FaqCancelCallback(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
    }
}
