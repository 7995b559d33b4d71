package ir.welnevo.dictionarymodule.data.model.category;

/**
 * A group of words; its id filters the word list.
 */
public class Category {
    /**
     * Sent as category_id to the words call when the category's item is tapped.
     */
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
