/*
 * Each of the two requests has five callbacks: show the wait, remove the wait, success with the
 * parsed reply, server failure with the reply body, and failure with an error message. The
 * category request's callbacks carry "category" in their names.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;

/**
 * What the all-trainings screen shows for the category page and the trainings page requests.
 */
public interface All_TrainView {
    void Responsecategory(Ser_Category response);

    void onFailurecategory(String errorMessage);

    void onServerFailurecategory(Ser_Category response);

    void showWaitcategory();

    void removeWaitcategory();

    void Get_List_Files(Ser_Products_Single response);

    void onFailure(String errorMessage);

    void onServerFailure(Ser_Products_Single response);

    void showWait();

    void removeWait();
}
