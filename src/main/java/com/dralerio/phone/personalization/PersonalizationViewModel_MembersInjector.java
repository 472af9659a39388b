/*
 * Fills the eight injected fields of a PersonalizationViewModel from dependency-injection
 * providers. The injector keeps one provider per field; injectMembers asks each provider for a
 * value and passes it to a matching static setter, which writes the field directly. The static
 * setters can also be called on their own to set a single field, and they depend on the view
 * model's fields being visible within this package.
 */
package com.dralerio.phone.personalization;

import android.content.SharedPreferences;

import com.dralerio.phone.app.retrofit.GuidedWorkoutsApiInterface;
import com.dralerio.phone.app.retrofit.chisel.ApiInterfacePersonalWorkouts;
import com.dralerio.phone.app.room.exercise.EquipmentDao;
import com.dralerio.phone.app.room.exercise.ExerciseDao;
import com.dralerio.phone.app.room.guided.GuidedDayDao;
import com.dralerio.phone.app.room.guided.GuidedDetailDao;
import com.dralerio.phone.app.room.guided.GuidedProgramDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalizationViewModel_MembersInjector
    implements MembersInjector<PersonalizationViewModel> {
  /**
   * Providers are kept instead of values, so each injectMembers call obtains new results from get;
   * whether those results are shared instances depends on how each provider is bound.
   */
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ApiInterfacePersonalWorkouts> chiselApiProvider;

  private final Provider<GuidedProgramDao> guidedProgramDaoProvider;

  private final Provider<GuidedDetailDao> guidedDetailDaoProvider;

  private final Provider<GuidedDayDao> guidedDayDaoProvider;

  private final Provider<ExerciseDao> exerciseDaoProvider;

  private final Provider<GuidedWorkoutsApiInterface> guidedWorkoutsApiInterfaceProvider;

  private final Provider<EquipmentDao> equipmentDaoProvider;

  /**
   * Every provider has a distinct type, so a misordered argument fails to compile instead of
   * filling the wrong field.
   */
  public PersonalizationViewModel_MembersInjector(
      Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterfacePersonalWorkouts> chiselApiProvider,
      Provider<GuidedProgramDao> guidedProgramDaoProvider,
      Provider<GuidedDetailDao> guidedDetailDaoProvider,
      Provider<GuidedDayDao> guidedDayDaoProvider,
      Provider<ExerciseDao> exerciseDaoProvider,
      Provider<GuidedWorkoutsApiInterface> guidedWorkoutsApiInterfaceProvider,
      Provider<EquipmentDao> equipmentDaoProvider) {
    this.spfAppProvider = spfAppProvider;
    this.chiselApiProvider = chiselApiProvider;
    this.guidedProgramDaoProvider = guidedProgramDaoProvider;
    this.guidedDetailDaoProvider = guidedDetailDaoProvider;
    this.guidedDayDaoProvider = guidedDayDaoProvider;
    this.exerciseDaoProvider = exerciseDaoProvider;
    this.guidedWorkoutsApiInterfaceProvider = guidedWorkoutsApiInterfaceProvider;
    this.equipmentDaoProvider = equipmentDaoProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector as the
   * MembersInjector interface type.
   */
  public static MembersInjector<PersonalizationViewModel> create(
      Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterfacePersonalWorkouts> chiselApiProvider,
      Provider<GuidedProgramDao> guidedProgramDaoProvider,
      Provider<GuidedDetailDao> guidedDetailDaoProvider,
      Provider<GuidedDayDao> guidedDayDaoProvider,
      Provider<ExerciseDao> exerciseDaoProvider,
      Provider<GuidedWorkoutsApiInterface> guidedWorkoutsApiInterfaceProvider,
      Provider<EquipmentDao> equipmentDaoProvider) {
    return new PersonalizationViewModel_MembersInjector(
        spfAppProvider,
        chiselApiProvider,
        guidedProgramDaoProvider,
        guidedDetailDaoProvider,
        guidedDayDaoProvider,
        exerciseDaoProvider,
        guidedWorkoutsApiInterfaceProvider,
        equipmentDaoProvider);
  }

  /**
   * Fields are set in a fixed order: preferences, then the personal-workouts API, the DAOs and the
   * guided-workouts API. If any provider throws, the fields already set stay set and the rest keep
   * their previous values.
   */
  @Override
  public void injectMembers(PersonalizationViewModel instance) {
    injectSpfApp(instance, spfAppProvider.get());
    injectChiselApi(instance, chiselApiProvider.get());
    injectGuidedProgramDao(instance, guidedProgramDaoProvider.get());
    injectGuidedDetailDao(instance, guidedDetailDaoProvider.get());
    injectGuidedDayDao(instance, guidedDayDaoProvider.get());
    injectExerciseDao(instance, exerciseDaoProvider.get());
    injectGuidedWorkoutsApiInterface(instance, guidedWorkoutsApiInterfaceProvider.get());
    injectEquipmentDao(instance, equipmentDaoProvider.get());
  }

  /**
   * Writes the field with no null check, so a null from the provider is stored as is.
   */
  public static void injectSpfApp(PersonalizationViewModel instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectChiselApi(
      PersonalizationViewModel instance, ApiInterfacePersonalWorkouts chiselApi) {
    instance.chiselApi = chiselApi;
  }

  public static void injectGuidedProgramDao(
      PersonalizationViewModel instance, GuidedProgramDao guidedProgramDao) {
    instance.guidedProgramDao = guidedProgramDao;
  }

  public static void injectGuidedDetailDao(
      PersonalizationViewModel instance, GuidedDetailDao guidedDetailDao) {
    instance.guidedDetailDao = guidedDetailDao;
  }

  public static void injectGuidedDayDao(
      PersonalizationViewModel instance, GuidedDayDao guidedDayDao) {
    instance.guidedDayDao = guidedDayDao;
  }

  public static void injectExerciseDao(
      PersonalizationViewModel instance, ExerciseDao exerciseDao) {
    instance.exerciseDao = exerciseDao;
  }

  /**
   * This client serves the exercise and equipment list calls, while chiselApi serves the
   * personal-program call.
   */
  public static void injectGuidedWorkoutsApiInterface(
      PersonalizationViewModel instance, GuidedWorkoutsApiInterface guidedWorkoutsApiInterface) {
    instance.guidedWorkoutsApiInterface = guidedWorkoutsApiInterface;
  }

  /**
   * Last field injected; once this returns, every injected field of the instance has been assigned
   * once.
   */
  public static void injectEquipmentDao(
      PersonalizationViewModel instance, EquipmentDao equipmentDao) {
    instance.equipmentDao = equipmentDao;
  }
}
