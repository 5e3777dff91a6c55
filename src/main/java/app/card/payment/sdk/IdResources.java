package app.card.payment.sdk;

import com.telnono.lib.mpl.R;

/**
 * The library's id resources by their R names.
 */
public final class IdResources {
    public static final int sharing_layout = R.id.sharing_layout;
}
