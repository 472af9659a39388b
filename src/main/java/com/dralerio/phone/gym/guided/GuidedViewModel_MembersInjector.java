/*
 * Fills the injected fields of a GuidedViewModel that already exists, following Dagger's
 * MembersInjector contract. The constructor, or the static create factory, stores one Provider per
 * dependency: shared preferences, four Retrofit API interfaces and seven Room DAOs. Each call to
 * injectMembers asks every provider for a value and passes it to a matching static setter, which
 * writes it straight into a field of the view model. The setters are public and static, so each
 * can also be called on its own to set a single field.
 */
package com.dralerio.phone.gym.guided;

import android.content.SharedPreferences;

import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.app.retrofit.GuidedWorkoutsApiInterface;
import com.dralerio.phone.app.retrofit.TrainerPortalAPIInterface;
import com.dralerio.phone.app.room.exercise.EquipmentDao;
import com.dralerio.phone.app.room.exercise.ExerciseDao;
import com.dralerio.phone.app.room.guided.GuidedDayDao;
import com.dralerio.phone.app.room.guided.GuidedDetailDao;
import com.dralerio.phone.app.room.guided.GuidedProgramDao;
import com.dralerio.phone.app.room.guided.TrainerInvitationDao;
import com.dralerio.phone.app.room.invites.InvitesDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidedViewModel_MembersInjector implements MembersInjector<GuidedViewModel> {
  /**
   * Providers are kept rather than resolved values, so nothing is fetched until injectMembers
   * runs, and each run fetches again; whether that yields a fresh or a shared object depends on
   * how each provider is bound.
   */
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<ApiInterfaceClub> apiInterfaceClubProvider;

  private final Provider<GuidedWorkoutsApiInterface> guidedWorkoutsApiInterfaceProvider;

  private final Provider<TrainerPortalAPIInterface> trainerPortalAPIInterfaceProvider;

  private final Provider<GuidedProgramDao> guidedProgramDaoProvider;

  private final Provider<GuidedDayDao> guidedDayDaoProvider;

  private final Provider<GuidedDetailDao> guidedDetailDaoProvider;

  private final Provider<ExerciseDao> exerciseDaoProvider;

  private final Provider<EquipmentDao> equipmentDaoProvider;

  private final Provider<TrainerInvitationDao> trainerInvitationDaoProvider;

  private final Provider<InvitesDao> invitesDaoProvider;

  /**
   * Only stores the twelve providers and calls none of them. Each parameter has a distinct
   * Provider type, so passing arguments in the wrong order fails to compile rather than wiring the
   * wrong dependency.
   */
  public GuidedViewModel_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<APIInterface> apiInterfaceProvider,
      Provider<ApiInterfaceClub> apiInterfaceClubProvider,
      Provider<GuidedWorkoutsApiInterface> guidedWorkoutsApiInterfaceProvider,
      Provider<TrainerPortalAPIInterface> trainerPortalAPIInterfaceProvider,
      Provider<GuidedProgramDao> guidedProgramDaoProvider,
      Provider<GuidedDayDao> guidedDayDaoProvider,
      Provider<GuidedDetailDao> guidedDetailDaoProvider,
      Provider<ExerciseDao> exerciseDaoProvider, Provider<EquipmentDao> equipmentDaoProvider,
      Provider<TrainerInvitationDao> trainerInvitationDaoProvider,
      Provider<InvitesDao> invitesDaoProvider) {
    this.spfAppProvider = spfAppProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.apiInterfaceClubProvider = apiInterfaceClubProvider;
    this.guidedWorkoutsApiInterfaceProvider = guidedWorkoutsApiInterfaceProvider;
    this.trainerPortalAPIInterfaceProvider = trainerPortalAPIInterfaceProvider;
    this.guidedProgramDaoProvider = guidedProgramDaoProvider;
    this.guidedDayDaoProvider = guidedDayDaoProvider;
    this.guidedDetailDaoProvider = guidedDetailDaoProvider;
    this.exerciseDaoProvider = exerciseDaoProvider;
    this.equipmentDaoProvider = equipmentDaoProvider;
    this.trainerInvitationDaoProvider = trainerInvitationDaoProvider;
    this.invitesDaoProvider = invitesDaoProvider;
  }

  /**
   * Takes the same parameters as the constructor, adds no checks, and returns a new injector on
   * every call, typed as the MembersInjector interface.
   */
  public static MembersInjector<GuidedViewModel> create(
      Provider<SharedPreferences> spfAppProvider, Provider<APIInterface> apiInterfaceProvider,
      Provider<ApiInterfaceClub> apiInterfaceClubProvider,
      Provider<GuidedWorkoutsApiInterface> guidedWorkoutsApiInterfaceProvider,
      Provider<TrainerPortalAPIInterface> trainerPortalAPIInterfaceProvider,
      Provider<GuidedProgramDao> guidedProgramDaoProvider,
      Provider<GuidedDayDao> guidedDayDaoProvider,
      Provider<GuidedDetailDao> guidedDetailDaoProvider,
      Provider<ExerciseDao> exerciseDaoProvider, Provider<EquipmentDao> equipmentDaoProvider,
      Provider<TrainerInvitationDao> trainerInvitationDaoProvider,
      Provider<InvitesDao> invitesDaoProvider) {
    return new GuidedViewModel_MembersInjector(spfAppProvider, apiInterfaceProvider, apiInterfaceClubProvider, guidedWorkoutsApiInterfaceProvider, trainerPortalAPIInterfaceProvider, guidedProgramDaoProvider, guidedDayDaoProvider, guidedDetailDaoProvider, exerciseDaoProvider, equipmentDaoProvider, trainerInvitationDaoProvider, invitesDaoProvider);
  }

  /**
   * Fields are set one at a time in the listed order, from spfApp to invitesDao. If a provider's
   * get throws, the fields before it stay set and the later ones stay untouched, which leaves the
   * view model partly injected. A null instance fails with NullPointerException on the first
   * assignment, after spfAppProvider has already been asked for a value. A provider that returns
   * null has null stored; nothing here checks the values.
   */
  @Override
  public void injectMembers(GuidedViewModel instance) {
    injectSpfApp(instance, spfAppProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectApiInterfaceClub(instance, apiInterfaceClubProvider.get());
    injectGuidedWorkoutsApiInterface(instance, guidedWorkoutsApiInterfaceProvider.get());
    injectTrainerPortalAPIInterface(instance, trainerPortalAPIInterfaceProvider.get());
    injectGuidedProgramDao(instance, guidedProgramDaoProvider.get());
    injectGuidedDayDao(instance, guidedDayDaoProvider.get());
    injectGuidedDetailDao(instance, guidedDetailDaoProvider.get());
    injectExerciseDao(instance, exerciseDaoProvider.get());
    injectEquipmentDao(instance, equipmentDaoProvider.get());
    injectTrainerInvitationDao(instance, trainerInvitationDaoProvider.get());
    injectInvitesDao(instance, invitesDaoProvider.get());
  }

  /**
   * The field is assigned directly, so GuidedViewModel.spfApp must not be private. The same holds
   * for every field written by the setters below, all in the same package as this class.
   */
  public static void injectSpfApp(GuidedViewModel instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectApiInterface(GuidedViewModel instance, APIInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectApiInterfaceClub(GuidedViewModel instance,
      ApiInterfaceClub apiInterfaceClub) {
    instance.apiInterfaceClub = apiInterfaceClub;
  }

  public static void injectGuidedWorkoutsApiInterface(GuidedViewModel instance,
      GuidedWorkoutsApiInterface guidedWorkoutsApiInterface) {
    instance.guidedWorkoutsApiInterface = guidedWorkoutsApiInterface;
  }

  public static void injectTrainerPortalAPIInterface(GuidedViewModel instance,
      TrainerPortalAPIInterface trainerPortalAPIInterface) {
    instance.trainerPortalAPIInterface = trainerPortalAPIInterface;
  }

  /**
   * The DAO setters follow the same pattern as the API setters: a plain assignment that replaces
   * whatever the field held, so calling one twice keeps only the second value.
   */
  public static void injectGuidedProgramDao(GuidedViewModel instance,
      GuidedProgramDao guidedProgramDao) {
    instance.guidedProgramDao = guidedProgramDao;
  }

  public static void injectGuidedDayDao(GuidedViewModel instance, GuidedDayDao guidedDayDao) {
    instance.guidedDayDao = guidedDayDao;
  }

  public static void injectGuidedDetailDao(GuidedViewModel instance,
      GuidedDetailDao guidedDetailDao) {
    instance.guidedDetailDao = guidedDetailDao;
  }

  public static void injectExerciseDao(GuidedViewModel instance, ExerciseDao exerciseDao) {
    instance.exerciseDao = exerciseDao;
  }

  public static void injectEquipmentDao(GuidedViewModel instance, EquipmentDao equipmentDao) {
    instance.equipmentDao = equipmentDao;
  }

  public static void injectTrainerInvitationDao(GuidedViewModel instance,
      TrainerInvitationDao trainerInvitationDao) {
    instance.trainerInvitationDao = trainerInvitationDao;
  }

  /**
   * Last in the injectMembers order. A new view model dependency needs its own provider field,
   * constructor and create parameter, a line in injectMembers and a setter like this one.
   */
  public static void injectInvitesDao(GuidedViewModel instance, InvitesDao invitesDao) {
    instance.invitesDao = invitesDao;
  }
}
