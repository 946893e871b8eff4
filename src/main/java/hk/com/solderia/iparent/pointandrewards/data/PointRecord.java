package hk.com.solderia.iparent.pointandrewards.data;

/**
 * One entry of a student's point history, as the server sends it: points earned are positive,
 * points spent negative.
 */
public class PointRecord {

    private String date;
    private String description;
    private float point;

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public float getPoint() {
        return point;
    }
}
