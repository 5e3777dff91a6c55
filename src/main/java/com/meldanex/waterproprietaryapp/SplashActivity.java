/*
 * Splash screen: onCreate draws the logo path with an animation, slides in four text views (one
 * showing the version name) and schedules a SplashRedirectTask on a Handler after SPLASH_DELAY.
 * onDestroy cancels that task.
 */
package com.meldanex.waterproprietaryapp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.AppInfo;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.eftimoff.androipathview.PathView;

public class SplashActivity extends AppCompatActivity {
    PreferenceStore session;

    /**
     * Delay in milliseconds: 7000 ms is 7 s, so the redirect comes 3 s after the 4000 ms path
     * drawing ends.
     */
    private static int SPLASH_DELAY = 7000;
    Context context=this;
    private Handler splashHandler;
    private Runnable splashTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        session = new PreferenceStore(this);

        PathView pathView = (PathView) findViewById(R.id.pathView);
        PathView.AnimatorBuilder pathAnimator = pathView.getPathAnimator();
        pathAnimator.delay(0);
        pathAnimator.duration(4000);
        pathAnimator.interpolator(new AccelerateDecelerateInterpolator());
        pathAnimator.start();
        pathView.useNaturalColors();
        pathView.setFillAfter(true);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.slide_left_slow);
        TextView txtT1 = (TextView) findViewById(R.id.txt1);
        TextView txtT2 = (TextView) findViewById(R.id.txt2);
        TextView txtT3 = (TextView) findViewById(R.id.Adp);
        TextView txtT4 = (TextView) findViewById(R.id.Designby);
        txtT2.setText(getResources().getString(R.string.fa_version) + AppInfo.getVersionName(this));
        // txt2 and Designby share the slow slide, and txt1 and Adp the normal one, so each
        // Animation object is shared by two views.
        txtT2.setAnimation(animation2);
        txtT1.setAnimation(animation1);
        txtT3.setAnimation(animation1);
        txtT4.setAnimation(animation2);
        // The no-argument Handler binds to the looper of the thread running onCreate, which is the
        // main thread.
        splashHandler = new Handler();
        splashTask = new SplashRedirectTask(this);
        splashHandler.postDelayed(splashTask, SPLASH_DELAY);

    }

    @Override
    protected void onDestroy() {
        // Removing the pending task here stops SplashRedirectTask from running if the activity is
        // destroyed within the 7 s delay, such as when the user backs out.
        splashHandler.removeCallbacks(splashTask);
        super.onDestroy();
    }
}
