package animation.activity.transition;

import android.app.Activity;
import android.content.Context;

import com.meldanex.abfa.mazandaran.R;

/**
 * The screen transition played between activities: animate right after startActivity slides the
 * new screen in from the right, animateExit right after finish or onBackPressed slides the closing
 * screen out to the right. A context that is not an Activity has no window transition to set.
 */
public final class ActivityTransition {

    private ActivityTransition() {
    }

    public static void animate(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    public static void animateExit(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }
}
