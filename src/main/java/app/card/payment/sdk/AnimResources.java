package app.card.payment.sdk;

import com.telnono.lib.mpl.R;

/**
 * The library's anim resources by their R names.
 */
public final class AnimResources {
    public static final int wrong_field = R.anim.wrong_field;
}
