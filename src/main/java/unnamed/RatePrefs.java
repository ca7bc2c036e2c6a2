/*
 * Keeps the rating prompt's state in the private rate_prefs file: install time, launch count,
 * whether prompts are still allowed and when a reminder was last set. Every setter commits
 * synchronously, so a value is on disk before the next launch reads it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * What the rating prompt remembers between launches.
 */
final class RatePrefs {

    private static final String PREF_NAME = "rate_prefs";
    private static final String INSTALL_DATE = "install_date";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String SHOW_ALLOWED = "show_allowed";
    private static final String REMIND_DATE = "remind_date";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    static boolean hasInstallDate(Context context) {
        return prefs(context).contains(INSTALL_DATE);
    }

    /**
     * Stores the current time in milliseconds, and hasInstallDate lets a caller write it only
     * once.
     */
    static void setInstallDate(Context context) {
        prefs(context).edit().putLong(INSTALL_DATE, new Date().getTime()).commit();
    }

    static long getInstallDate(Context context) {
        // Gives 0 when the date was never set, which reads as an install at the epoch.
        return prefs(context).getLong(INSTALL_DATE, 0);
    }

    static int getLaunchCount(Context context) {
        return prefs(context).getInt(LAUNCH_COUNT, 0);
    }

    static void setLaunchCount(Context context, int launchCount) {
        prefs(context).edit().putInt(LAUNCH_COUNT, launchCount).commit();
    }

    static boolean isShowAllowed(Context context) {
        // Defaults to true, so prompts stay allowed until something turns them off.
        return prefs(context).getBoolean(SHOW_ALLOWED, true);
    }

    static void setShowAllowed(Context context, boolean showAllowed) {
        prefs(context).edit().putBoolean(SHOW_ALLOWED, showAllowed).commit();
    }

    static long getRemindDate(Context context) {
        // Gives 0 when no reminder was ever set.
        return prefs(context).getLong(REMIND_DATE, 0);
    }

    static void setRemindDate(Context context) {
        prefs(context).edit().putLong(REMIND_DATE, new Date().getTime()).commit();
    }
}
