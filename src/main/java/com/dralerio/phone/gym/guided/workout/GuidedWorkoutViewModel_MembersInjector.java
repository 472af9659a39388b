/*
 * Dagger members injector that fills the five injectable fields of GuidedWorkoutViewModel: two
 * SharedPreferences instances and three DAOs for guided programs, details and days. Each
 * dependency is held as a Provider and resolved only when injectMembers runs. Each call therefore
 * takes whatever instance each binding's scope yields at that moment. The static inject methods
 * write one field each and need those fields to be reachable from this package.
 */
package com.dralerio.phone.gym.guided.workout;

import android.content.SharedPreferences;

import com.dralerio.phone.app.room.guided.GuidedDayDao;
import com.dralerio.phone.app.room.guided.GuidedDetailDao;
import com.dralerio.phone.app.room.guided.GuidedProgramDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidedWorkoutViewModel_MembersInjector implements MembersInjector<GuidedWorkoutViewModel> {
  private final Provider<SharedPreferences> spfAppProvider;

  /**
   * Has the same type as spfAppProvider, and the two are told apart only by position. The argument
   * order of the constructor and of create must stay matched.
   */
  private final Provider<SharedPreferences> spfFreeStyleProvider;

  private final Provider<GuidedProgramDao> guidedProgramDaoProvider;

  private final Provider<GuidedDetailDao> guidedDetailDaoProvider;

  private final Provider<GuidedDayDao> guidedDayDaoProvider;

  public GuidedWorkoutViewModel_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<SharedPreferences> spfFreeStyleProvider,
      Provider<GuidedProgramDao> guidedProgramDaoProvider,
      Provider<GuidedDetailDao> guidedDetailDaoProvider,
      Provider<GuidedDayDao> guidedDayDaoProvider) {
    this.spfAppProvider = spfAppProvider;
    this.spfFreeStyleProvider = spfFreeStyleProvider;
    this.guidedProgramDaoProvider = guidedProgramDaoProvider;
    this.guidedDetailDaoProvider = guidedDetailDaoProvider;
    this.guidedDayDaoProvider = guidedDayDaoProvider;
  }

  /**
   * Static factory that takes the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<GuidedWorkoutViewModel> create(
      Provider<SharedPreferences> spfAppProvider,
      Provider<SharedPreferences> spfFreeStyleProvider,
      Provider<GuidedProgramDao> guidedProgramDaoProvider,
      Provider<GuidedDetailDao> guidedDetailDaoProvider,
      Provider<GuidedDayDao> guidedDayDaoProvider) {
    return new GuidedWorkoutViewModel_MembersInjector(spfAppProvider, spfFreeStyleProvider, guidedProgramDaoProvider, guidedDetailDaoProvider, guidedDayDaoProvider);
  }

  @Override
  public void injectMembers(GuidedWorkoutViewModel instance) {
    // Injects in constructor order. Each get() may build a new instance or return a shared one,
    // depending on how that dependency is bound.
    injectSpfApp(instance, spfAppProvider.get());
    injectSpfFreeStyle(instance, spfFreeStyleProvider.get());
    injectGuidedProgramDao(instance, guidedProgramDaoProvider.get());
    injectGuidedDetailDao(instance, guidedDetailDaoProvider.get());
    injectGuidedDayDao(instance, guidedDayDaoProvider.get());
  }

  public static void injectSpfApp(GuidedWorkoutViewModel instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectSpfFreeStyle(GuidedWorkoutViewModel instance,
      SharedPreferences spfFreeStyle) {
    instance.spfFreeStyle = spfFreeStyle;
  }

  public static void injectGuidedProgramDao(GuidedWorkoutViewModel instance,
      GuidedProgramDao guidedProgramDao) {
    instance.guidedProgramDao = guidedProgramDao;
  }

  public static void injectGuidedDetailDao(GuidedWorkoutViewModel instance,
      GuidedDetailDao guidedDetailDao) {
    instance.guidedDetailDao = guidedDetailDao;
  }

  public static void injectGuidedDayDao(GuidedWorkoutViewModel instance,
      GuidedDayDao guidedDayDao) {
    instance.guidedDayDao = guidedDayDao;
  }
}
