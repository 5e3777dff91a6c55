package com.meldanex.waterproprietaryapp.tastytoast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one message as an Android Toast. The kinds (error, success, info, warning) only tell the
 * callers' intent apart; each shows the text as given.
 */
public class TastyToast {
    Context context;

    public TastyToast(Context context) {
        this.context = context;
    }

    public void show(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
    }

    public void showError(String message) {
        show(message);
    }

    public void showSuccess(String message) {
        show(message);
    }

    public void showInfo(String message) {
        show(message);
    }

    public void showWarning(String message) {
        show(message);
    }

    public void showMessage(String message) {
        show(message);
    }

    public void showToast(String message) {
        show(message);
    }
}
