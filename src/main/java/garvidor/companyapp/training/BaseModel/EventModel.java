/*
 * Pairs an event tag from the nested TYPE_MODEL enum with an arbitrary payload object, and both
 * can be replaced after construction through the setters.
 */
package garvidor.companyapp.training.BaseModel;

public class EventModel {
    private TYPE_MODEL type;
    /**
     * Held as Object, so a reader must cast it to the type that goes with the tag. Nothing here
     * links a tag to a payload type, and null is accepted.
     */
    private Object object;

    public EventModel(TYPE_MODEL type, Object object) {
        this.type = type;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public TYPE_MODEL getType() {
        return type;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setType(TYPE_MODEL type) {
        this.type = type;
    }




    /**
     * Tags are compared by identity, so equality checks and switch statements can work on the
     * constants directly.
     */
    public enum TYPE_MODEL {
        get_info_from_service,
        intent_camera,
        update_support_screen,
        finish_exist_act_basket_train,
        update_basket_train,
        pay_basket_train,
        finish_Act_List_hashtag,
        finish_Act_UploadMessage,
        finish_Act_SelectType,
        finish_Act_AddComment,
        finish_Act_Forum_Create,
        finish_Act_CommentProduct,
        finish_Act_Training_Single,
        finish_Act_Training_Single_Percent,
        finish_Act_PlayFilePro,
        finish_Act_PlayFile,
        finish_WebinarSingleActivity,
        finish_Act_Course_Single_New,
        finish_Act_ShopProductSingle,
        finish_Act_List_All_Shop,
        finish_Act_OrderList,
        finish_Act_ListDownload,
        finish_Dialog_SelectType

    }
}
