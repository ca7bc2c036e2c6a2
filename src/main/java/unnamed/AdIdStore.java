package unnamed;

import android.content.Context;

import org.json.JSONArray;

/**
 * AuthPref store
 */
public class AdIdStore {
    /**
     * Both id lists are kept in this preference file as JSON text.
     */
    private static String prefName = "AuthPref";

    /**
     * Save BannerIds and FullscreenIds
     * @param context to get access to {@link SharedPreferences}
     * @param banner JSONArray of banners
     * @param fullscreen JSONArray of Fullscreens
     */
    public static void saveIds(Context context, JSONArray banner, JSONArray fullscreen){
        // A null argument leaves the stored value unchanged. commit writes synchronously.
        if(banner != null){
            context.getSharedPreferences(prefName,Context.MODE_PRIVATE).edit()
                    .putString("bannerIds",banner.toString()).commit();
        }

        if(fullscreen != null){
            context.getSharedPreferences(prefName,Context.MODE_PRIVATE).edit()
                    .putString("fullscreenIds",fullscreen.toString()).commit();
        }
    }

    /***
     * Load Banners id
     * @param context context to access {@link SharedPreferences}
     */
    public static JSONArray loadBannerIds(Context context) {
        JSONArray array = null;
        try {
            // A missing key or unparsable text ends in the catch and returns null, which AdHelper
            // treats as "use the default ids".
            array = new JSONArray(
                    context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString("bannerIds", null)
            );
        } catch (Exception e) {}

        return array;
    }

    /**
     * Load Fullscreen Ids
     * @param context to access {@link android.content.SharedPreferences}
     */
    public static JSONArray loadFullscreenIds(Context context){
        JSONArray array = null;
        try {
            array = new JSONArray(
                    context.getSharedPreferences(prefName,Context.MODE_PRIVATE)
                            .getString("fullscreenIds",null)
            );
        } catch (Exception e) {}

        return array;
    }
}
