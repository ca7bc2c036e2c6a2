/*
 * Robolectric tests of the rating prompt. They seed rate_prefs directly, start MainActivity so
 * that it counts a launch and may show the dialog, then press buttons and check what is
 * remembered, heard and started. AppRater keeps a static instance, so each test first clears it,
 * which stops a listener or forced showing from leaking into the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.vcrdevlopers.faralivangirecipes.MainActivity;
import com.vcrdevlopers.faralivangirecipes.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    /**
     * Equals 86,400,000 ms; because DAY is long, installDaysAgo * DAY is multiplied as long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void newRaterForThisApplication() throws Exception {
        Field instance = AppRater.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulls the static field by name, so renaming it in AppRater breaks every test here.
        instance.set(null, null);
    }

    /**
     * launches is the count before this start, and install_date is set that many days back from
     * now.
     */
    private void launchedBefore(int launches, int installDaysAgo) {
        context.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE).edit()
                .putInt("launch_count", launches)
                .putLong("install_date", System.currentTimeMillis() - installDaysAgo * DAY).commit();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static AlertDialog click(int which) {
        // Takes the latest dialog to be the rating AlertDialog; idling afterwards lets the work
        // the button posts finish.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void tenthStartTenDaysAfterInstallPrompts() {
        // Nine earlier launches plus this start make ten, with a ten-day-old install, and that is
        // enough to prompt.
        launchedBefore(9, 10);
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.rate_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(context.getString(R.string.rate_dialog_message), shadowOf(dialog).getMessage().toString());
        assertEquals(context.getString(R.string.rate_dialog_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(context.getString(R.string.rate_dialog_cancel), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals(context.getString(R.string.rate_dialog_no), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void fewLaunchesOrRecentInstallHoldPromptBackUnlessForced() {
        // Eight earlier launches make nine on this start, one short, so no dialog appears.
        launchedBefore(8, 10);
        start();
        assertNull(ShadowDialog.getLatestDialog());

        // clear removes install_date while the count still reaches ten, yet no prompt appears.
        context.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE).edit().clear().putInt("launch_count", 9).commit();
        start();
        assertNull(ShadowDialog.getLatestDialog());

        // Forcing shows the dialog even though the day threshold is unmet.
        AppRater.getInstance(context).setForceShow(true);
        start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void okOpensStorePageAndStopsPrompts() {
        final List<Integer> heard = new ArrayList<Integer>();
        RateListener listener = new RateListener() {
            @Override
            public void onClickButton(int which) {
                heard.add(which);
            }
        };
        AppRater.getInstance(context).setRateListener(listener);
        launchedBefore(9, 10);
        MainActivity activity = start();
        AlertDialog dialog = click(DialogInterface.BUTTON_POSITIVE);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Expects the Play page as an https URL with this package's id.
        assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName(), intent.getDataString());
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) heard.get(0));
        // The latest dialog is still the one that was pressed, so OK turned prompts off.
        start();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterWaitsAnIntervalAndNoStopsForGood() {
        launchedBefore(9, 10);
        start();
        // Later stores a reminder time, so an immediate restart brings no new dialog.
        AlertDialog later = click(DialogInterface.BUTTON_NEUTRAL);
        start();
        assertSame(later, ShadowDialog.getLatestDialog());

        // Moving the reminder two days back passes the wait, so the next start prompts again.
        context.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE).edit()
                .putLong("remind_date", System.currentTimeMillis() - 2 * DAY).commit();
        start();
        AlertDialog no = click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(no != later);
        // After No, even a two-day-old reminder brings no dialog.
        context.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE).edit()
                .putLong("remind_date", System.currentTimeMillis() - 2 * DAY).commit();
        start();
        assertSame(no, ShadowDialog.getLatestDialog());
    }

    @Test
    public void installedPlayStoreAppOpensThePage() {
        // Registering com.android.vending makes StoreIntents pin the intent to it.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(context.getPackageManager()).installPackage(store);
        assertEquals("com.android.vending", StoreIntents.googlePlayIntent(context).getPackage());
    }
}
