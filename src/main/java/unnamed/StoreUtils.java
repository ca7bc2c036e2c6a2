/*
 * Builds app store URIs from a package name and checks whether a package is installed. Both URI
 * builders return null for a null package name. isAppInstalled walks the installed applications
 * and returns true at the first exact package name match, otherwise false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

final class StoreUtils {
    static Uri buildGooglePlayUri(String appPackageName) {
        return appPackageName == null
                ? null
                : Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
    }

    static Uri buildAmazonUri(String appPackageName) {
        return appPackageName == null
                ? null
                : Uri.parse("amzn://apps/android?p=" + appPackageName);
    }

    static boolean isAppInstalled(Context context, String packageName) {
        for (ApplicationInfo applicationInfo : context.getPackageManager().getInstalledApplications(0)) {
            if (applicationInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
