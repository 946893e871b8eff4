package hk.com.solderia.backend.data;

/**
 * A student of the signed-in parent, as the server sends it.
 */
public class ParentStudentRecord {

    private String key;
    private String name;
    private String name_chinese;
    private String photo;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getName_chinese() {
        return name_chinese;
    }

    /**
     * The photo's path under the center's website, or null when the student has none.
     */
    public String getPhoto() {
        return photo;
    }
}
