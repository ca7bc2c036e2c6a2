/*
 * Builds VIEW intents for this package's page on Google Play or Amazon. Each intent is pinned to
 * the store's own package only when that package is installed; otherwise any app that handles the
 * URI may open it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open this app's page in a store, in the store's own app when it is installed.
 */
final class StoreIntents {

    static Intent googlePlayIntent(Context context) {
        return storeIntent(context, StoreUtils.buildGooglePlayUri(context.getPackageName()), "com.android.vending");
    }

    static Intent amazonIntent(Context context) {
        return storeIntent(context, StoreUtils.buildAmazonUri(context.getPackageName()), "com.amazon.venezia");
    }

    private static Intent storeIntent(Context context, Uri uri, String storePackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (StoreUtils.isAppInstalled(context, storePackage)) {
            intent.setPackage(storePackage);
        }
        return intent;
    }
}
