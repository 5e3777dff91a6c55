package com.meldanex.waterproprietaryapp.rapidfloatingactionbutton.utils;

import android.content.Context;

public final class DensityUtils {

    private DensityUtils() {
    }

    /** dp to whole pixels, rounded; 56dp at density 2.0 gives 112. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
