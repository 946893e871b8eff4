package hk.com.solderia.backend.data.iparent;

/**
 * The learning center of the signed-in account, as the server sends it.
 */
public class CenterRecord {

    private String centerwebsite;

    public String getCenterWebsite() {
        return centerwebsite;
    }
}
