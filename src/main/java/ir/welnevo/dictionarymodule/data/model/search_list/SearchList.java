package ir.welnevo.dictionarymodule.data.model.search_list;

/**
 * A dictionary word as the server lists it: the English word, its Persian meaning, and the paths
 * (on the dictionary's server) of its image and its pronunciation.
 */
public class SearchList {
    /**
     * Favourites are matched by id with equals; it is also sent as word_id.
     */
    private String id;
    private String word;
    private String meaning;
    /**
     * image and sound are paths that the dashboard appends to the base URL.
     */
    private String image;
    private String sound;

    public String getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getImage() {
        return image;
    }

    public String getSound() {
        return sound;
    }
}
