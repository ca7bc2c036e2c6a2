/*
 * Robolectric tests of the ad wiring. They check that ids saved through AdIdStore decide which
 * banner unit each screen uses and whether tapping a recipe opens an interstitial, and they check
 * the banner listener and the color loader on their own. Each start drains the main looper,
 * because loadAd answers through callbacks posted there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.vcrdevlopers.faralivangirecipes.MainActivity;
import com.vcrdevlopers.faralivangirecipes.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work, including onAdLoaded, so the banner is visible before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static LinearLayout banner(MainActivity activity) {
        return activity.findViewById(R.id.adViewLayout);
    }

    private static String bannerId(MainActivity activity) {
        // The banner is the first child of the ad layout.
        return ((AdView) banner(activity).getChildAt(0)).getAdUnitId();
    }

    @Test
    public void storedIdsDriveBannersAndInterstitial() throws Exception {
        // Saves two banner ids, the first for the home screen and the second for the recipe
        // screen, as the assertions below show.
        AdIdStore.saveIds(context, new JSONArray("[\"banner-home\",\"banner-recipe\"]"),
                new JSONArray("[\"full-recipe\",\"full-other\"]"));
        MainActivity activity = start();
        assertEquals("banner-home", bannerId(activity));
        assertEquals(View.VISIBLE, banner(activity).getVisibility());

        ((ListView) activity.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("banner-recipe", bannerId(activity));
        assertEquals(View.VISIBLE, banner(activity).getVisibility());
        // The interstitial's show opens a Dialog, so the latest dialog is the ad.
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial != null && interstitial.isShowing());
    }

    @Test
    public void withoutTwoStoredIdsNoAdIsRequested() throws Exception {
        // As the test's name says, only exactly two stored ids are used; here three give an empty
        // unit id and a hidden banner, and no interstitial opens.
        AdIdStore.saveIds(context, new JSONArray("[\"a\",\"b\",\"c\"]"), null);
        MainActivity activity = start();
        assertEquals("", bannerId(activity));
        assertEquals(View.GONE, banner(activity).getVisibility());

        ((ListView) activity.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner(activity).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void nullArgumentKeepsStoredIds() throws Exception {
        AdIdStore.saveIds(context, new JSONArray("[\"a\",\"b\"]"), new JSONArray("[\"c\",\"d\"]"));
        // A null array leaves the stored banner ids as they were, while the non-null fullscreen
        // ids replace the old ones.
        AdIdStore.saveIds(context, null, new JSONArray("[\"e\",\"f\"]"));
        assertEquals("[\"a\",\"b\"]", AdIdStore.loadBannerIds(context).toString());
        assertEquals("[\"e\",\"f\"]", AdIdStore.loadFullscreenIds(context).toString());
    }

    @Test
    public void bannerAreaHidesOnFailureOrClose() {
        LinearLayout layout = new LinearLayout(context);
        AdHelper.BannerAdListener listener = new AdHelper.BannerAdListener(layout);
        // Failure, load and close are fed in turn, and the area is expected to be gone, then
        // visible, then gone again.
        listener.onAdFailedToLoad(3);
        assertEquals(View.GONE, layout.getVisibility());
        listener.onAdLoaded();
        assertEquals(View.VISIBLE, layout.getVisibility());
        listener.onAdClosed();
        assertEquals(View.GONE, layout.getVisibility());
    }

    @Test
    public void colorCodeIsStoredOrDefault() {
        AdHelper.loadColorCode(context);
        // With nothing stored under colorCode in the color_code file, loadColorCode gives this
        // opaque default.
        assertEquals(Color.argb(255, 7, 163, 236), AdHelper.colorCode);
        context.getSharedPreferences("color_code", Context.MODE_PRIVATE).edit().putInt("colorCode", Color.RED).commit();
        AdHelper.loadColorCode(context);
        assertEquals(Color.RED, AdHelper.colorCode);
    }
}
