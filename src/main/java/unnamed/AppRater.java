/*
 * Decides when to prompt the user to rate the app and shows the prompt, through a lazily created
 * singleton bound to the application context. recordLaunch stores the first launch date and
 * increments a launch counter in RatePrefs. shouldShowRate requires the stored show-allowed flag,
 * enough launches, and enough days since install and since the remind date. Setters return the
 * instance for chaining, and dialog options go into the RateConfig that RateDialogFactory reads.
 * getInstance must run before the static showRateIfNeeded, which reads the instance field
 * directly.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.util.Date;

public final class AppRater {

    private static AppRater instance;

    private final RateConfig config = new RateConfig();

    private final Context appContext;

    private int daysUntilPrompt = 10;
    private int launchTimesThreshold = 10;
    private int remindIntervalDays = 1;
    private boolean forceShow = false;

    private AppRater(Context context) {
        // Only the application context is kept, so the singleton holds no activity passed to
        // getInstance.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Later calls ignore their context argument and return the first instance created.
     */
    public static AppRater getInstance(Context context){
        if(instance == null){
            synchronized (AppRater.class){
                if(instance == null){
                    instance = new AppRater(context);
                }
            }
        }

        return instance;
    }

    public static boolean showRateIfNeeded(Activity activity){

        // forceShow skips every stored condition; for example, with forceShow true the dialog
        // appears on the very first launch.
        final boolean rateAllowed = instance.forceShow || instance.shouldShowRate();

        if (rateAllowed){
            instance.showRateDialog(activity);
        }

        return rateAllowed;
    }

    private static boolean hasElapsedDays(long date, int daysUntilPrompt) {
        long dateSince = new Date().getTime() - date;
        // Converts days to milliseconds: 10 days gives 864,000,000 ms, so the check passes once
        // that much time has passed since date.
        long thresholdMilliseconds = daysUntilPrompt * 24 * 60 * 60 * 1000L;
        return dateSince >= thresholdMilliseconds;
    }

    public AppRater setLaunchTimesThreshold(int launchTimesThreshold) {
        this.launchTimesThreshold = launchTimesThreshold;
        return this;
    }

    public AppRater setInstallDaysThreshold(int daysUntilPrompt) {
        this.daysUntilPrompt = daysUntilPrompt;
        return this;
    }

    public AppRater setRemindIntervalDays(int remindIntervalDays) {
        this.remindIntervalDays = remindIntervalDays;
        return this;
    }

    public AppRater setNeutralButtonEnabled(boolean enabled) {
        config.setNeutralButtonEnabled(enabled);
        return this;
    }

    public AppRater setRateListener(RateListener listener)  {
        config.setListener(listener);
        return this;
    }

    public void recordLaunch() {

        // The install date is written only on the first recorded launch, so isInstallPeriodOver
        // always measures from that first launch.
        if (!RatePrefs.hasInstallDate(appContext)) {
            RatePrefs.setInstallDate(appContext);
        }

        RatePrefs.setLaunchCount(appContext, RatePrefs.getLaunchCount(appContext) + 1);
    }

    public void showRateDialog(final Activity activity) {
        // A finishing activity gets no dialog, yet showRateIfNeeded still returns true in that
        // case.
        if (!activity.isFinishing()) {
            Dialog dialog = RateDialogFactory.buildRateDialog(activity, config);
            dialog.show();
        }
    }

    public boolean shouldShowRate() {
        // All four conditions must hold. With the defaults this means at least 10 launches, 10
        // days since install and 1 day since the remind date.
        return RatePrefs.isShowAllowed(appContext)
                && hasLaunchedEnough() && isInstallPeriodOver() && isRemindPeriodOver();
    }

    private boolean hasLaunchedEnough() {
        return RatePrefs.getLaunchCount(appContext) >= launchTimesThreshold;
    }

    private boolean isInstallPeriodOver() {
        return hasElapsedDays(RatePrefs.getInstallDate(appContext), daysUntilPrompt);
    }

    private boolean isRemindPeriodOver() {
        return hasElapsedDays(RatePrefs.getRemindDate(appContext), remindIntervalDays);
    }

    public AppRater setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
        return this;
    }
}
