/*
 * Hosts the app's screens: on first creation it puts a HomeFragment in the frame container, then
 * counts this launch with AppRater and lets it decide whether to prompt for a rating.
 */
package com.vcrdevlopers.faralivangirecipes;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import unnamed.AppRater;
import unnamed.HomeFragment;

/**
 * The app's start: a title over the frame that holds the current screen, the recipe list first.
 */
public class MainActivity extends FragmentActivity {

    public static int adCount = 0;

    /**
     * Static so other code can set the title without holding the activity, which means onCreate
     * must run before setTitleText.
     */
    private static TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        titleView = findViewById(R.id.txtTitle);

        // On recreation the restored fragments are kept instead of being replaced by a fresh list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, new HomeFragment()).commit();
        }

        // Recording first lets this launch count toward the prompt's threshold.
        AppRater.getInstance(this).recordLaunch();
        AppRater.showRateIfNeeded(this);
    }

    public static void setTitleText(String title, Typeface typeface) {
        titleView.setText(title);
        titleView.setTypeface(typeface);
    }
}
