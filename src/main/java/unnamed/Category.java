/*
 * Immutable pair of a display title and a string id for one list entry.
 */
package unnamed;

public class Category {
	private String title;
	private String id;
	public Category(String title,String id){
		this.title = title;
		this.id = id;
	}

	public String getTitle() {
		return title;
	}
	public String getId() {
		return id;
	}
}
