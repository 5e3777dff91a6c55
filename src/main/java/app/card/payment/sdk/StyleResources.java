package app.card.payment.sdk;

import com.telnono.lib.mpl.R;

/**
 * The library's style resources by their R names.
 */
public final class StyleResources {
    public static final int AppCompatAlertDialogStyle = R.style.AppCompatAlertDialogStyle;
}
