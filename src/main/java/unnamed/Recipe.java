/*
 * Value object for one recipe row: its _id, title, body text and image name, set once in the
 * constructor and only read afterwards.
 */
package unnamed;

/**
 * One row of the recipe database: its title, its text and the name of its drawable.
 */
public class Recipe {
    private int id;
    private String title;
    private String text;
    private String imageName;

    public Recipe(int id, String title, String text, String imageName) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.imageName = imageName;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    /**
     * This is a name, not a resource id.
     */
    public String getImageName() {
        return imageName;
    }
}
