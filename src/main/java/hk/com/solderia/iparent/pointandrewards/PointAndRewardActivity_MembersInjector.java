/*
 * Fills the five injected fields of PointAndRewardActivity from providers supplied at
 * construction. injectMembers first sets the base activity's dispatching injector through
 * AbstractBaseActivity_MembersInjector, then the four fields of this activity. Each static inject
 * method assigns one field and can be called on its own.
 */
package hk.com.solderia.iparent.pointandrewards;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.pointandrewards.services.PointAndRewardService;

import javax.inject.Provider;

/**
 * Holds only providers, not instances. Every injectMembers call asks each provider once through
 * get(), and nothing is cached between calls.
 */
public final class PointAndRewardActivity_MembersInjector implements MembersInjector<PointAndRewardActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<PointAndRewardService> pointAndRewardServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  public PointAndRewardActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<PointAndRewardService> pointAndRewardServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.pointAndRewardServiceProvider = pointAndRewardServiceProvider;
    this.localizationProvider = localizationProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
  }

  /**
   * Static factory that does the same as the constructor and takes the providers in the same
   * order.
   */
  public static MembersInjector<PointAndRewardActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<PointAndRewardService> pointAndRewardServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider) {
    return new PointAndRewardActivity_MembersInjector(dispatchingAndroidInjectorProvider, pointAndRewardServiceProvider, localizationProvider, centerServiceProvider, studentServiceProvider);
  }

  @Override
  public void injectMembers(PointAndRewardActivity instance) {
    AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectPointAndRewardService(instance, pointAndRewardServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
  }

  /**
   * The field can be written directly because the activity's fields are package-private and this
   * class is in the same package.
   */
  public static void injectPointAndRewardService(PointAndRewardActivity instance,
      PointAndRewardService pointAndRewardService) {
    instance.pointAndRewardService = pointAndRewardService;
  }

  public static void injectLocalization(PointAndRewardActivity instance,
      ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectCenterService(PointAndRewardActivity instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectStudentService(PointAndRewardActivity instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }
}
