/*
 * Dagger MembersInjector that sets the two @Inject fields of GetTrainorAssignedDiteProgram, the
 * diet DAO and the trainer API. It takes them from providers queried at injection time. The
 * worker's other fields are built in its own constructor and are not touched here.
 */
package com.dralerio.phone.utils.workers;

import com.dralerio.phone.app.retrofit.TrainerPortalAPIInterface;
import com.dralerio.phone.app.room.dite.TrainorDiteDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetTrainorAssignedDiteProgram_MembersInjector
    implements MembersInjector<GetTrainorAssignedDiteProgram> {
  /**
   * Each provider is asked once per injectMembers call, so every new worker instance gets a fresh
   * lookup.
   */
  private final Provider<TrainorDiteDao> diteDaoProvider;

  private final Provider<TrainerPortalAPIInterface> trainerPortalAPIInterfaceProvider;

  public GetTrainorAssignedDiteProgram_MembersInjector(
      Provider<TrainorDiteDao> diteDaoProvider,
      Provider<TrainerPortalAPIInterface> trainerPortalAPIInterfaceProvider) {
    this.diteDaoProvider = diteDaoProvider;
    this.trainerPortalAPIInterfaceProvider = trainerPortalAPIInterfaceProvider;
  }

  public static MembersInjector<GetTrainorAssignedDiteProgram> create(
      Provider<TrainorDiteDao> diteDaoProvider,
      Provider<TrainerPortalAPIInterface> trainerPortalAPIInterfaceProvider) {
    return new GetTrainorAssignedDiteProgram_MembersInjector(diteDaoProvider, trainerPortalAPIInterfaceProvider);
  }

  /**
   * The two fields are independent, so the order of assignment has no effect.
   */
  @Override
  public void injectMembers(GetTrainorAssignedDiteProgram instance) {
    injectDiteDao(instance, diteDaoProvider.get());
    injectTrainerPortalAPIInterface(instance, trainerPortalAPIInterfaceProvider.get());
  }

  /**
   * The static setters write the package-visible fields directly, so those fields must stay
   * non-private.
   */
  public static void injectDiteDao(GetTrainorAssignedDiteProgram instance, TrainorDiteDao diteDao) {
    instance.diteDao = diteDao;
  }

  public static void injectTrainerPortalAPIInterface(GetTrainorAssignedDiteProgram instance,
      TrainerPortalAPIInterface trainerPortalAPIInterface) {
    instance.trainerPortalAPIInterface = trainerPortalAPIInterface;
  }
}
