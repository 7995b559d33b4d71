/*
 * Callbacks through which the course presenter reports back, in four groups: the file list, two
 * separate favourite controls, and free-file requests. Each group has a show/remove wait pair, a
 * success call, a server-failure call that takes the response body, and a failure call that takes
 * the error message.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

public interface Act_CourseSingleView {

    public void Get_List(Ser_Products_Single Content);
    public void onServerFailure(Ser_Products_Single Content);
    public void onFailure(String message);
    public void showWait();
    public void removeWait();

    void Favorite_Storeclass(Ser_Favorite_Store response);
    void onServerFailureFavclass(Ser_Favorite_Store response);
    void onFailureFavclass(String message);
    void showWaitFavclass();
    void removeWaitFavclass();


    void Favorite_Store(Ser_Favorite_Store response);
    void onServerFailureFav(Ser_Favorite_Store response);
    void onFailureFav(String message);
    void showWaitFav();
    void removeWaitFav();

    /**
     * The free-file callbacks default to doing nothing, so an implementer only overrides the ones
     * it needs; the others are then silently ignored.
     */
    default void response_freeFile(Ser_Favorite_Store body, String value, int position, Adapter_List_File_New.TYPE_FREE_FILE typeFreeFile, String title) {

    }

    default void onFailure_freeFile(String value, Adapter_List_File_New.TYPE_FREE_FILE typeFreeFile, int position) {

    }

    default void onServerFailure_freeFile(Ser_Favorite_Store body, Adapter_List_File_New.TYPE_FREE_FILE typeFreeFile, int position) {

    }

    default void removeWait_freeFile(Adapter_List_File_New.TYPE_FREE_FILE typeFreeFile, int position) {
    }

    default void showWait_freeFile(Adapter_List_File_New.TYPE_FREE_FILE typeFreeFile, int position) {
    }

}
