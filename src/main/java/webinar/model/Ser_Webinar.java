/*
 * Gson fills this from the webinar reply, whose fields sit under a "data" object;
 * WebinarSingleActivity reads them to show the webinar and to set up its register button.
 */
package webinar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one webinar: its title, date and price, and whether the user has bought it.
 */
public class Ser_Webinar {
    @SerializedName("data")
    @Expose
    private Obj_Webinar data;

    public Obj_Webinar getData() {
        return data;
    }

    public static class Obj_Webinar {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("date")
        @Expose
        private String date;
        /**
         * Kept as text: the register dialog parses it with Integer.valueOf, so it must hold plain
         * digits such as "50000".
         */
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("bought")
        @Expose
        private boolean bought;

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getPrice() {
            return price;
        }

        public boolean isBought() {
            return bought;
        }
    }
}
