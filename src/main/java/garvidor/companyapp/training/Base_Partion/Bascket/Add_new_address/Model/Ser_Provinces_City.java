package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the province list and of a province's city list: each place with its id and title.
 */
public class Ser_Provinces_City {

    @SerializedName("data")
    @Expose
    private List<Place> data;

    /**
     * Null when the reply has no data.
     */
    public List<Place> getData() {
        return data;
    }

    /**
     * One province or city; its id is what getCities and the order send.
     */
    public static class Place {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("title")
        @Expose
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /** The title, as a spinner's ArrayAdapter shows it. */
        @Override
        public String toString() {
            return title;
        }
    }
}
