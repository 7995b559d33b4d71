/*
 * Gson model holding four drawer links, each a title and uuid pair from its own JSON key. Any
 * missing key leaves its getter returning null, so callers must check before reading the title or
 * uuid.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the server-named drawer links (quiz, discount, advice, contact us).
 */
public class Obj_Static_Uuids {

    /**
     * Each field is filled from the JSON key in its annotation; renaming the key breaks parsing.
     */
    @SerializedName("site_discount")
    @Expose
    private Obj_Model_Static_uuids site_discount;
    @SerializedName("site_advice")
    @Expose
    private Obj_Model_Static_uuids site_advice;
    @SerializedName("site_quiz")
    @Expose
    private Obj_Model_Static_uuids site_quiz;
    @SerializedName("site_contactus")
    @Expose
    private Obj_Model_Static_uuids site_contactus;

    public Obj_Model_Static_uuids getSite_discount() {
        return site_discount;
    }

    public Obj_Model_Static_uuids getSite_advice() {
        return site_advice;
    }

    public Obj_Model_Static_uuids getSite_quiz() {
        return site_quiz;
    }

    public Obj_Model_Static_uuids getSite_contactus() {
        return site_contactus;
    }

    /**
     * One link: the drawer title and, in uuid, the address it opens.
     */
    public static class Obj_Model_Static_uuids {

        /**
         * Title shown in the drawer.
         */
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("uuid")
        @Expose
        private String uuid;

        public String getTitle() {
            return title;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
