package app.card.payment.sdk;

import com.telnono.lib.mpl.R;

/**
 * The library's drawable resources by their R names.
 */
public final class DrawableResources {
    public static final int default_bank_pec = R.drawable.default_bank_pec;
    public static final int ic_check_pec = R.drawable.ic_check_pec;
    public static final int ic_error_pec = R.drawable.ic_error_pec;
}
