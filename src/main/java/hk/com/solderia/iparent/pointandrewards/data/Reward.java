package hk.com.solderia.iparent.pointandrewards.data;

/**
 * A reward on offer, as the server sends it. Dates are in the app's date format, or absent.
 */
public class Reward {

    private String key;
    private String description;
    private String description_chinese;
    private String subCategory;
    private float redeemPoint;
    private String validFrom;
    private String validTo;

    public String getKey() {
        return key;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription_chinese() {
        return description_chinese;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public float getRedeemPoint() {
        return redeemPoint;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }
}
