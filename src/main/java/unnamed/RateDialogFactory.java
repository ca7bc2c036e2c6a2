/*
 * Builds the rating AlertDialog from a RateConfig. The positive button opens the store chosen in
 * the config and turns off future prompts. The neutral button records a remind date, so the prompt
 * waits for another interval. The negative button only turns off future prompts. Every button then
 * passes its which code to the listener, if one is set.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

final class RateDialogFactory {
    static Dialog buildRateDialog(final Context context, final RateConfig config){
        AlertDialog.Builder builder = DialogUtils.createAlertDialogBuilder(context);
        builder.setMessage(config.resolveMessage(context));
        if(config.isTitleEnabled()) builder.setTitle(config.resolveTitle(context));
        builder.setCancelable(config.isCancelable());

        View customView = config.getCustomView();
        if(customView != null)builder.setView(customView);

        // The listener is read once, when the dialog is built, so a listener set afterwards is not
        // notified.
        final RateListener listener = config.getListener();

        builder.setPositiveButton(config.resolveOkText(context), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = config.getStoreType() == StoreType.GOOGLEPLAY
                        ? StoreIntents.googlePlayIntent(context)
                        : StoreIntents.amazonIntent(context);

                // startActivity runs before the flag is written, so if it throws, for example
                // because no app handles the intent, setShowAllowed is not reached.
                context.startActivity(intent);
                RatePrefs.setShowAllowed(context, false);
                if(listener != null)listener.onClickButton(which);
            }
        });

        if(config.isNeutralButtonEnabled()){
            builder.setNeutralButton(config.resolveNeutralText(context), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Writing the remind date restarts the interval that
                    // AppRater.isRemindPeriodOver measures.
                    RatePrefs.setRemindDate(context);
                    if(listener != null)listener.onClickButton(which);
                }
            });
        }

        if(config.isNegativeButtonEnabled()) {
            builder.setNegativeButton(config.resolveNegativeText(context), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    RatePrefs.setShowAllowed(context, false);
                    if(listener != null)listener.onClickButton(which);
                }
            });
        }

        return builder.create();
    }
}
