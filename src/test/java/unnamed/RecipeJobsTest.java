/*
 * Robolectric tests of the recipe screens through MainActivity. The home list shows every title
 * from the bundled database, and a tap opens that recipe's text and image under its title. Back
 * returns to the list, a double back press exits, and stored reading preferences shape the recipe
 * text. Each action drains the main looper so fragment transactions and posted work finish before
 * asserting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vcrdevlopers.faralivangirecipes.MainActivity;
import com.vcrdevlopers.faralivangirecipes.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecipeJobsTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ListView list(MainActivity activity) {
        return activity.findViewById(R.id.listView);
    }

    private static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString();
    }

    private static void back(MainActivity activity) {
        // Sends both down and up, as a real key press does, then idles so back-stack changes land.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void open(MainActivity activity, int row) {
        ListView list = list(activity);
        // The row index goes in as both position and id.
        list.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startListsEveryRecipeTitle() {
        MainActivity activity = start();
        List<Recipe> recipes = new RecipeDatabase(activity).getAllRecipes();
        // The bundled recipes.sql holds four recipes.
        assertEquals(4, recipes.size());

        assertEquals("ફરાળી વાનગીઓ", title(activity));
        ListView list = list(activity);
        assertEquals(recipes.size(), list.getAdapter().getCount());
        for (int i = 0; i < recipes.size(); i++) {
            // Adapter items are the titles themselves, in _id order.
            assertEquals(recipes.get(i).getTitle(), list.getAdapter().getItem(i));
        }
        assertEquals(View.GONE, activity.findViewById(R.id.txtNoRecordFound).getVisibility());
    }

    @Test
    public void tapOpensRecipe() {
        MainActivity activity = start();
        // Row 1 of the list is taken to be the recipe with _id 2.
        Recipe recipe = new RecipeDatabase(activity).getRecipe(2);
        open(activity, 1);

        assertEquals(recipe.getTitle(), title(activity));
        TextView text = activity.findViewById(R.id.story_detail);
        // The detail view shows the body with one newline appended.
        assertEquals(recipe.getText() + "\n", text.getText().toString());
        // Dividing by scaledDensity turns pixels back into sp, and 16 is the ReadingPrefs default.
        assertEquals(16f, text.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals(Color.BLACK, text.getCurrentTextColor());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_juiceimg)).getDrawable());
    }

    @Test
    public void backFromRecipeReturnsToList() {
        MainActivity activity = start();
        open(activity, 1);
        // Opening a recipe adds one back-stack entry, which back pops.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        back(activity);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("ફરાળી વાનગીઓ", title(activity));
        assertEquals(4, list(activity).getAdapter().getCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = start();
        back(activity);
        // The first back press on the list only shows a toast.
        assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Waiting 2001 ms, just past two seconds, ends the window, so the next press counts as a
        // first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        back(activity);
        assertFalse(activity.isFinishing());

        // A second press within two seconds finishes the activity.
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedReadingPrefsShapeRecipeText() {
        // Writes to the default preferences, which ReadingPrefs reads.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("textSize", 24).putInt("typeStyle", Typeface.BOLD)
                .putInt("gravity", Gravity.CENTER).putFloat("lineSpacing", 1.5f).commit();
        MainActivity activity = start();
        open(activity, 0);

        // The detail text is expected to take each stored value: 24 sp, bold, centered and 1.5
        // line spacing.
        TextView text = activity.findViewById(R.id.story_detail);
        assertEquals(24f, text.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
        assertEquals(Gravity.CENTER, text.getGravity());
        assertEquals(1.5f, text.getLineSpacingMultiplier(), 0.001f);
    }
}
