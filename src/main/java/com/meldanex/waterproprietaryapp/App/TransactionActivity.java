/*
 * Activity that shows the transaction layout and, on Android versions that support it, plays the
 * activity_fade transition as the window's enter transition.
 */
package com.meldanex.waterproprietaryapp.App;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.transition.Transition;
import android.transition.TransitionInflater;

import com.meldanex.abfa.mazandaran.R;

public class TransactionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transaction);
        setupEnterTransition();
    }

    private void setupEnterTransition() {
        // The transition is inflated from KITKAT onward but applied as the window enter transition
        // only from LOLLIPOP, because Window.setEnterTransition exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Transition fade = TransitionInflater.from(this)
                    .inflateTransition(R.transition.activity_fade);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setEnterTransition(fade);
            }
        }
    }


}
