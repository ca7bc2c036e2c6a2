/*
 * Callback for the rating dialog, where which is a DialogInterface button constant.
 */
package unnamed;

/**
 * Hears which button of the rating dialog was pressed.
 */
public interface RateListener {
    void onClickButton(int which);
}
