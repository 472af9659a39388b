/*
 * Adapts RoomModule.provideAccept_challengeDao() to Dagger's Factory interface: get() hands the
 * held module to the static method, which calls the provider and rejects a null result.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.wellness_challenge.room.Accept_ChallengeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideAccept_challengeDaoFactory implements Factory<Accept_ChallengeDao> {
  private final RoomModule module;

  public RoomModule_ProvideAccept_challengeDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public Accept_ChallengeDao get() {
    return provideAccept_challengeDao(module);
  }

  public static RoomModule_ProvideAccept_challengeDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideAccept_challengeDaoFactory(module);
  }

  public static Accept_ChallengeDao provideAccept_challengeDao(RoomModule instance) {
    // Throws NullPointerException with this message if the module returns null, so a missing DAO
    // fails at injection time.
    return Preconditions.checkNotNull(instance.provideAccept_challengeDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
