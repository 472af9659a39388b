package com.dralerio.phone.app.di;

import com.dralerio.phone.app.room.guided.TrainerInvitationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the TrainerInvitationDao binding, backed by RoomModule.provideTrainerInvitationDao. It keeps no cache itself; the
 * component wraps it for the singleton scope.
 */
public final class RoomModule_ProvideTrainerInvitationDaoFactory implements Factory<TrainerInvitationDao> {
  private final RoomModule module;

  public RoomModule_ProvideTrainerInvitationDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public TrainerInvitationDao get() {
    return provideTrainerInvitationDao(module);
  }

  public static RoomModule_ProvideTrainerInvitationDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideTrainerInvitationDaoFactory(module);
  }

  public static TrainerInvitationDao provideTrainerInvitationDao(RoomModule instance) {
    return Preconditions.checkNotNull(instance.provideTrainerInvitationDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
