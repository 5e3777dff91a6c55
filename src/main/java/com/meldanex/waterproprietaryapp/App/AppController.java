/*
 * Holds the app-wide Volley request queue and lets callers reach it through a static accessor.
 * onCreate stores the running Application in the static field, so getInstance returns null if
 * called before onCreate. The queue is created on first use from the application context rather
 * than an activity context. Both addToRequestQueue overloads tag the request before adding it, and
 * a null or empty tag falls back to TAG, so requests can be cancelled as a group by tag.
 */
package com.meldanex.waterproprietaryapp.App;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {
    public static final String TAG = AppController.class.getSimpleName();
    private static AppController instance;
    private RequestQueue requestQueue;

    public static synchronized AppController getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        request.setTag(TAG);
        this.getRequestQueue().add(request);
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        String requestTag;
        if (TextUtils.isEmpty(tag)) {
            requestTag = TAG;
        } else {
            requestTag = tag;
        }

        request.setTag(requestTag);
        this.getRequestQueue().add(request);
    }

    public RequestQueue getRequestQueue() {
        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(this.getApplicationContext());
        }

        return this.requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
