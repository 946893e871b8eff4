/*
 * Builds the app's dependency graph, created from the application through its factory. Its module
 * binds the two service interfaces to the signed-in account and builds localization and the center
 * API as singletons. Screens receive these through the Android injector that the component
 * provides.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardActivity;
import hk.com.solderia.iparent.services.CenterApi;
import hk.com.solderia.iparent.services.SignedInAccount;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidInjectionModule.class, AppComponent.AppModule.class})
public interface AppComponent extends AndroidInjector<IParentApplication> {

    @Component.Factory
    interface Factory extends AndroidInjector.Factory<IParentApplication> {
    }

    @Module
    abstract class AppModule {

        /**
         * Lets PointAndRewardActivity receive field injection through AndroidInjection.inject,
         * which AbstractBaseActivity calls in onCreate before super.onCreate.
         */
        @ContributesAndroidInjector
        abstract PointAndRewardActivity pointAndRewardActivity();

        /**
         * Both service interfaces are served by SignedInAccount.
         */
        @Binds
        abstract CenterService<CenterRecord> centerService(SignedInAccount account);

        @Binds
        abstract StudentService<ParentStudentRecord, CenterRecord> studentService(SignedInAccount account);

        @Provides
        @Singleton
        static ILocalization localization(IParentApplication application) {
            return new Localization(application);
        }

        /**
         * The server base URL comes from the string resource server_url and is read once, since
         * the API is a singleton.
         */
        @Provides
        @Singleton
        static CenterApi centerApi(IParentApplication application) {
            return new CenterApi(application.getString(R.string.server_url));
        }
    }
}
