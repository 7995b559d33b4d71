/*
 * Plain holder for one navigation drawer entry: a title, an int icon value, optional content text,
 * an optional list of sub-items and two display flags. Constructors set the title and icon, and
 * optionally showLine; everything else goes through setters.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import java.util.List;

public class Obj_Navigation_Drawer_Item {
    private String title;
    private int icone;
    private String content;
    /**
     * New items start expanded and without a line.
     */
    private boolean expand = true;
    private boolean showLine = false;
    /**
     * Stays null until setSubItems is called, so readers must handle a null list.
     */
    private List<Obj_SubItem_NavigationDrawer> subItems;

    public Obj_Navigation_Drawer_Item() {
    }

    public Obj_Navigation_Drawer_Item(String title, int icone) {
        this.title = title;
        this.icone = icone;
    }

    public Obj_Navigation_Drawer_Item(String title, int icone, boolean showLine) {
        this.title = title;
        this.icone = icone;
        this.showLine = showLine;
    }

    public List<Obj_SubItem_NavigationDrawer> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<Obj_SubItem_NavigationDrawer> subItems) {
        this.subItems = subItems;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcone() {
        return icone;
    }

    public void setIcone(int icone) {
        this.icone = icone;
    }
}
