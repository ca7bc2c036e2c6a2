/*
 * Shows one recipe's text and image, with a bottom banner and interstitial requests. The title and
 * recipe id arrive as fragment arguments set by HomeFragment.openDetail; the id is parsed to an
 * int and looked up in RecipeDatabase. Text appearance comes from ReadingPrefs, and the back key
 * pops the fragment back stack. onResume sets AdHelper.isResumed so that an interstitial loaded
 * while this screen is resumed can be shown, and onDestroy clears it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vcrdevlopers.faralivangirecipes.MainActivity;
import com.vcrdevlopers.faralivangirecipes.R;

import org.json.JSONArray;

public class StoryDetailFragment extends BaseFragment{

    private ReadingPrefs readingPrefs;
    private RecipeDatabase recipeDb;
    private Typeface bodyTypeface;

    private String storyId = "";
    private TextView storyText;
    private Typeface typeface;
    private ImageView imageView;
    private Recipe recipe;
    private Drawable image;
    private MainActivity mainActivity;
    private JSONArray bannerIds;
    private JSONArray fullscreenIds;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mainActivity = (MainActivity) activity;

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setHasOptionsMenu(true);

        // inflating the layout xml file.

        View rLayout = inflater.inflate(
                R.layout.story_detail, container, false);
        // Resets the shared MainActivity.adCount each time this view is created.
        MainActivity.adCount = 0;
        bannerIds = AdIdStore.loadBannerIds(mainActivity);
        fullscreenIds = AdIdStore.loadFullscreenIds(mainActivity);

        // Each call that passes AdHelper's counter check replaces the static InterstitialAd with a
        // new request; the same call is made again after the banner is set up.
        AdHelper.showInterstitialAd(getActivity(), 0, fullscreenIds);
        LinearLayout adBottomLayout = rLayout.findViewById(R.id.adViewLayout);
        // This screen uses banner slot 1, while the home list uses slot 0.
        AdHelper.loadBannerAd(adBottomLayout, getActivity(), 1, bannerIds);

        AdHelper.showInterstitialAd(getActivity(), 0, fullscreenIds);

        typeface = Typeface.createFromAsset(getActivity().getAssets(),
                "AKRUGUJN.TTF");
        // getArguments must be non-null and must carry the title and id keys that
        // HomeFragment.openDetail sets.
        MainActivity.setTitleText(getArguments().getString("title"), typeface);

        readingPrefs = new ReadingPrefs(getActivity());

        storyId = getArguments().getString("id");

        storyText = rLayout.findViewById(R.id.story_detail);

        imageView = rLayout.findViewById(R.id.iv_juiceimg);

        recipeDb = new RecipeDatabase(getActivity());
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric id;
        // HomeFragment builds the id with Integer.toString of the recipe id.
        recipe = recipeDb.getRecipe(Integer.parseInt(storyId));
        storyText.setText(recipe.getText() + "\n");
        image = loadDrawable(recipe.getImageName());

        imageView.setImageDrawable(image);

        applyReadingSettings();

        rLayout.setFocusableInTouchMode(true);
        rLayout.requestFocus();
        rLayout.setOnKeyListener(new BackKeyListener());

        return rLayout;
    }

    /**
     * Looks up the drawable by name in this package's drawable resources. getIdentifier returns 0
     * for an unknown name, and getDrawable(0) then throws Resources.NotFoundException.
     */
    public Drawable loadDrawable(String drawableName) {
        return mainActivity.getResources().getDrawable(
                mainActivity.getResources().getIdentifier(drawableName,
                        "drawable", mainActivity.getPackageName()));
    }

    private void applyReadingSettings() {
        storyText.setTextSize(readingPrefs.getTextSize());
        // bodyTypeface is never set, so the default family is used with the chosen style
        storyText.setTypeface(bodyTypeface, readingPrefs.getTypeStyle());
        storyText.setGravity(readingPrefs.getGravity());
        // The line spacing is a pure multiplier, with no extra pixels added.
        storyText.setLineSpacing(0, readingPrefs.getLineSpacing());
        storyText.setTextColor( Color.BLACK );
    }

    class BackKeyListener implements View.OnKeyListener {
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if ((event.getAction() == KeyEvent.ACTION_UP)
                    && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    Log.d("Back Fragment==>", getActivity().getSupportFragmentManager().getBackStackEntryCount()
                            + "");
                    // Pops the top entry and consumes the event when the back stack has entries;
                    // with an empty stack it returns false, so the activity handles the back key.
                    if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) { // Fragments added on stack
                        getActivity()
                                .getSupportFragmentManager()
                                .popBackStack();
                        return true;
                    } else
                        return false;

            }
            return false;

        }

    }

    public void onResume(){
        // Set before super.onResume, so an interstitial that finishes loading while this screen is
        // resumed is shown.
        AdHelper.isResumed=true;
        super.onResume();
    }

    public void onDestroy(){
        AdHelper.isResumed=false;
        super.onDestroy();
    }



}
