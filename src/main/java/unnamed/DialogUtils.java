/*
 * Creates AlertDialog builders that use the custom Lollipop dialog style on API 21 and 22 only.
 * Below Honeycomb the plain constructor is used, because the themed constructor is not available
 * there. On all other versions theme 0 is passed, which selects the context's default alert dialog
 * theme.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;

final class DialogUtils {

    static boolean isPreHoneycomb() {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB;
    }

    static boolean isLollipopSdk() {
        return     android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP
                || android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    static int getDialogStyle() {
        return isLollipopSdk()
                ? AppResources.StyleIds.CustomLollipopDialogStyle
                : 0;
    }

    @SuppressLint("NewApi")
    static AlertDialog.Builder createAlertDialogBuilder(final Context context) {
        return isPreHoneycomb()
                ? new AlertDialog.Builder(context)
                : new AlertDialog.Builder(context, getDialogStyle());
    }

}
