package hk.com.solderia.backend.activities;

import dagger.android.DispatchingAndroidInjector;

/**
 * Field injector for the base activity, called by the injectors of its subclasses.
 */
public final class AbstractBaseActivity_MembersInjector {

    public static void injectDispatchingAndroidInjector(AbstractBaseActivity instance,
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
