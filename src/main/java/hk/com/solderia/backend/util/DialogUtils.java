/*
 * Hands callers a new AlertDialog builder for the given context, for them to configure.
 */
package hk.com.solderia.backend.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class DialogUtils {

    public static AlertDialog.Builder build(Context context) {
        return new AlertDialog.Builder(context);
    }
}
