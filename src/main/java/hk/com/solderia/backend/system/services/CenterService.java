package hk.com.solderia.backend.system.services;

/**
 * The center of the signed-in account.
 */
public interface CenterService<C> {

    C getSelectCenterRecord();
}
