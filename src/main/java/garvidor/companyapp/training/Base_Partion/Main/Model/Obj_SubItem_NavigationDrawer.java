package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * A sub-entry under a navigation drawer item.
 */
public class Obj_SubItem_NavigationDrawer {
    private String title;

    /**
     * Built in code, not parsed: it has no Gson annotations.
     */
    public Obj_SubItem_NavigationDrawer(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
