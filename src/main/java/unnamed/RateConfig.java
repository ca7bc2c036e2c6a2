/*
 * Holds the rating dialog options that RateDialogFactory reads: which buttons and title appear,
 * whether the dialog can be cancelled, an optional custom view, the store type and the listener.
 * Each text has a string override and a resource-id fallback. Each resolve method returns the
 * override when it is non-null and otherwise looks up the resource through the given Context. Only
 * the neutral-button flag and the listener have setters, so every other field keeps its initial
 * value.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class RateConfig {

    private boolean neutralButtonEnabled = true;

    private boolean negativeButtonEnabled = true;

    private boolean titleEnabled = true;

    private boolean cancelable = false;

    private View customView;

    /**
     * Held through a weak reference, so the config does not keep the listener alive. getListener
     * returns null if no listener was set or the listener has been collected.
     */
    private Reference<RateListener> listener;

    /**
     * The positive button chooses its store intent from this value.
     */
    private StoreType storeType = StoreType.GOOGLEPLAY;

    private int titleResId = AppResources.StringIds.rate_dialog_title;

    private int messageResId = AppResources.StringIds.rate_dialog_message;

    private int okResId = AppResources.StringIds.rate_dialog_ok;

    private int cancelResId = AppResources.StringIds.rate_dialog_cancel;

    private int noResId = AppResources.StringIds.rate_dialog_no;

    /**
     * A null text means the matching resource id is used instead.
     */
    private String titleText = null;

    private String messageText = null;

    private String okText = null;

    private String neutralText = null;

    private String negativeText = null;

    public boolean isNeutralButtonEnabled() {
        return neutralButtonEnabled;
    }

    public void setNeutralButtonEnabled(boolean neutralButtonEnabled) {
        this.neutralButtonEnabled = neutralButtonEnabled;
    }

    public boolean isNegativeButtonEnabled() {
        return negativeButtonEnabled;
    }

    public boolean isTitleEnabled() {
        return titleEnabled;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public StoreType getStoreType(){
        return storeType;
    }

    public View getCustomView() {
        return customView;
    }

    public RateListener getListener() {
        return listener != null ? listener.get() : null;
    }

    public void setListener(RateListener listener) {
        this.listener = new WeakReference<RateListener>(listener);
    }

    public String resolveTitle(Context context){
        return titleText == null ? context.getString(titleResId) : titleText;
    }

    public String resolveMessage(Context context){
        return messageText == null ? context.getString(messageResId) : messageText;
    }

    public String resolveOkText(Context context){
        return okText == null ? context.getString(okResId) : okText;
    }

    /**
     * When no neutral text is set, the neutral button falls back to the cancel string resource.
     */
    public String resolveNeutralText(Context context){
        return neutralText == null ? context.getString(cancelResId) : neutralText;
    }

    public String resolveNegativeText(Context context){
        return  negativeText == null ? context.getString(noResId) : negativeText;
    }
}
