/*
 * Converts dp to pixels at the screen's density, rounded to nearest.
 */
package hk.com.solderia.ischool.util;

import android.content.Context;

public final class Ui {

    public static int convertDpToPixel(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
