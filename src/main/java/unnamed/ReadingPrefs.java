/*
 * Reads the reader's layout choices from the app's default SharedPreferences and falls back to
 * fixed defaults for keys that were never written.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.Gravity;

/**
 * The stored reading preferences, with their defaults when nothing is stored.
 */
public class ReadingPrefs {

    private final SharedPreferences prefs;

    public ReadingPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getTextSize() {
        // The defaults are 16 (the tests read it back as sp), normal style, left gravity, single
        // spacing and one column.
        return prefs.getInt("textSize", 16);
    }

    public int getTypeStyle() {
        return prefs.getInt("typeStyle", Typeface.NORMAL);
    }

    public int getGravity() {
        return prefs.getInt("gravity", Gravity.LEFT);
    }

    public float getLineSpacing() {
        return prefs.getFloat("lineSpacing", 1f);
    }

    public int getListColumns() {
        return prefs.getInt("listColumns", 1);
    }
}
