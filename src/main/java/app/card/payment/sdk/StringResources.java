package app.card.payment.sdk;

import com.telnono.lib.mpl.R;

/**
 * The library's string resources by their R names.
 */
public final class StringResources {
    public static final int inq_btn = R.string.inq_btn;
    public static final int rooted = R.string.rooted;
    public static final int root_string = R.string.root_string;
}
