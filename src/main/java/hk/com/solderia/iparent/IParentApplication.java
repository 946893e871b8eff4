package hk.com.solderia.iparent;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import hk.com.solderia.iparent.services.SignedInAccount;

import javax.inject.Inject;

/**
 * Creates the app's services and, standing in for sign-in, loads the account before any screen
 * opens.
 */
public class IParentApplication extends DaggerApplication {

    @Inject
    SignedInAccount account;

    @Override
    public void onCreate() {
        super.onCreate();
        account.signIn();
    }

    @Override
    protected AndroidInjector<IParentApplication> applicationInjector() {
        return DaggerAppComponent.factory().create(this);
    }
}
