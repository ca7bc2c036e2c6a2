/*
 * Holds app-wide static ad and theme state and loads AdMob banner and interstitial ads into the
 * UI. Both loaders take the ad unit id from a two-element JSONArray when one is given, otherwise
 * from the static default arrays. Both skip the load request when the resolved id equals the empty
 * string. BannerAdListener shows the banner's container when the ad loads and hides it when the ad
 * is closed or fails. An interstitial is shown only if it finishes loading while isResumed is
 * true, a flag that the fragments set from their lifecycle methods.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;

public class AdHelper {
    public static Typeface primaryTypeface;
    public static Typeface secondaryTypeface;
    public static int primaryColor;
    public static int accentColor;

    public static String baseUrl = null;
    public static String colorPrefsName = null;

    static {
        baseUrl = "http://backend.example/";
        colorPrefsName = "color_code";
    }

    public static int colorCode = 500716;

    /**
     * showInterstitialAd builds a new interstitial only while adCounter equals adThreshold, then
     * sets adCounter back to 0; both start at 0.
     */
    static int adCounter = 0, adThreshold = 0;
    /**
     * Default ad unit ids, indexed by adsIdIndex; an index outside 0..1 throws, and the loader's
     * catch block only prints the stack trace.
     */
    public static String bannerAdIds[] = new String[]{"", ""};
    public static String interstitialAdIds[] = new String[]{"",""};
    private static InterstitialAd interstitialAd;
    private static volatile boolean interstitialReady = false;
    /**
     * Boxed Boolean that is unboxed in InterstitialAdListener; StoryDetailFragment sets it true in
     * onResume, while HomeFragment.onResume and StoryDetailFragment.onDestroy set it false.
     */
    public static volatile Boolean isResumed = false;

    /**
     * load banner ad any where
     *
     * @param context
     *            use to load ads
     * @param view
     *            view on which u load ads
     * @param adsIdIndex
     *            index of ad banner
     */
    public static void loadBannerAd(LinearLayout view, Context context,
                                    int adsIdIndex, JSONArray ids) {
        try {
            String defaultBannerId = bannerAdIds[adsIdIndex];
            // Stored ids replace the default only when the array has exactly two entries. For
            // example, [a, b] with index 1 gives b, while a three-element array falls back to
            // bannerAdIds[1].
            String bannerId = ids != null && ids.length() == 2
                    ? ids.getString(adsIdIndex)
                    : defaultBannerId;
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            final BannerAdListener adListener = new BannerAdListener(view);

            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(bannerId);
            // The AdView is added to the container before any load is attempted, so the container
            // holds it whatever the outcome.
            view.addView(adView);

            if (!adView.getAdUnitId().equals(""))
                adView.loadAd(adRequest);

            adView.setAdListener(adListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * show interstitial ad any where
     *
     * @param context
     *            use to load ads
     * @param adsIdIndex
     *            index of ad interstitial
     *
     */
    public static void showInterstitialAd(Context context, int adsIdIndex, JSONArray ids) {
        try {
            // Reset on every call; only InterstitialAdListener sets it true.
            interstitialReady = false;
            String interstitialId =  interstitialAdIds[adsIdIndex];
            if(ids != null && ids.length() == 2){
                interstitialId = ids.getString(adsIdIndex);
            }
            AdRequest interstitialRequest = new AdRequest.Builder()
                    .build();

            // Only this branch replaces the static interstitial. With both counters at 0, every
            // call that reaches it requests a fresh ad.
            if (adCounter == adThreshold) {
                interstitialAd = new InterstitialAd(context);
                interstitialAd
                        .setAdListener(new InterstitialAdListener());

                interstitialAd.setAdUnitId(interstitialId);

                if (!interstitialAd.getAdUnitId().equals(""))
                    interstitialAd.loadAd(interstitialRequest);
                adCounter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadColorCode(Context context) {
        // Reads from the private preferences file named by colorPrefsName and overwrites the
        // static initial value. If nothing is stored, it defaults to the opaque color argb(255, 7,
        // 163, 236).
        SharedPreferences sharedPref = context.getSharedPreferences(AdHelper.colorPrefsName, Context.MODE_PRIVATE);
        AdHelper.colorCode = sharedPref.getInt("colorCode", Color.argb(255, 7, 163, 236));
    }

    /**
     * Class to listen Interstitial ad
     */
    static class InterstitialAdListener extends AdListener {

        @Override
        public void onAdLoaded() {
            // Shows the ad at most once per load, and only if isResumed is true at that moment.
            // Both flags are then cleared, so a later resume does not show it.
            if (interstitialAd.isLoaded()) {
                interstitialReady = true;

                if(interstitialReady && isResumed)
                    interstitialAd.show();

                interstitialReady = false;
                isResumed=false;
            }

        }
    }

    /**
     * Class to listen Banner ad
     */
    static class BannerAdListener extends AdListener{
        final LinearLayout layout;

        BannerAdListener(LinearLayout layout){
            this.layout = layout;
        }
        @Override
        public void onAdLoaded() {
            // The container is visible only after a successful load and goes back to GONE when the
            // ad is closed or fails to load.
            layout.setVisibility(View.VISIBLE);
            super.onAdLoaded();
        }

        @Override
        public void onAdClosed() {
            layout.setVisibility(View.GONE);
            super.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            layout.setVisibility(View.GONE);
            super.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }
    }
}
