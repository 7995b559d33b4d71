package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A line of the shop basket or of a shop order: the product and how many of it.
 */
public class Obj_Basket_List {

    /**
     * 0 when the JSON has no count.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("shop_product")
    private ShopProduct shopProduct;

    public int getCount() {
        return count;
    }

    public ShopProduct getShopProduct() {
        return shopProduct;
    }

    /** The product with its price and, where discounted, the discount's percent and price. */
    public static class ShopProduct {
        @SerializedName("uuid")
        private String uuid;
        @SerializedName("title")
        private String title;
        @SerializedName("price")
        private String price;
        /**
         * Read only when discount_percent is nonzero, so it may be absent otherwise.
         */
        @SerializedName("discount_price")
        private String discountPrice;
        /**
         * 0 means no discount.
         */
        @SerializedName("discount_percent")
        private int discountPercent;

        public String getUuid() {
            return uuid;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public int getDiscountPercent() {
            return discountPercent;
        }
    }
}
