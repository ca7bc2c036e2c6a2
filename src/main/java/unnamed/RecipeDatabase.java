/*
 * Opens recipes.db at version 1 and, when the database is first created, runs the SQL statements
 * from the recipes.sql asset. After that it reads rows of the recipes table into Recipe objects.
 * Both readers go through getReadableDatabase, so the first read triggers onCreate.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The recipe database. onCreate fills it from the statements in assets/recipes.sql.
 */
public class RecipeDatabase extends SQLiteOpenHelper {

    /**
     * The column order fixes the indexes toRecipe reads: 0 is _id, 1 is title, 2 is body and 3 is
     * image.
     */
    private static final String COLUMNS = "_id, title, body, image";

    private final Context context;

    public RecipeDatabase(Context context) {
        super(context, "recipes.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("recipes.sql");
             Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*\n")) {
            while (statements.hasNext()) {
                String sql = statements.next().trim();
                // Blank tokens are skipped.
                if (sql.length() > 0) db.execSQL(sql);
            }
        } catch (IOException e) {
            // A missing or unreadable asset aborts creation with an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Recipe> getAllRecipes() {
        List<Recipe> recipes = new ArrayList<Recipe>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT " + COLUMNS + " FROM recipes ORDER BY _id", null);
        while (cursor.moveToNext()) {
            recipes.add(toRecipe(cursor));
        }
        cursor.close();
        return recipes;
    }

    public Recipe getRecipe(int id) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT " + COLUMNS + " FROM recipes WHERE _id = ?",
                new String[]{Integer.toString(id)});
        // Gives null when no row has that id.
        Recipe recipe = cursor.moveToFirst() ? toRecipe(cursor) : null;
        cursor.close();
        return recipe;
    }

    private static Recipe toRecipe(Cursor cursor) {
        return new Recipe(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
    }
}
