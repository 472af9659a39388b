/*
 * Wraps RoomModule.provideEnduranceDao() for Dagger. create() builds the factory, and get()
 * delegates to the static method, which calls the module and refuses null.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.room.endurance.EnduranceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideEnduranceDaoFactory implements Factory<EnduranceDao> {
  private final RoomModule module;

  public RoomModule_ProvideEnduranceDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public EnduranceDao get() {
    // Each call goes back to the module, since this factory stores only the module and no DAO.
    return provideEnduranceDao(module);
  }

  public static RoomModule_ProvideEnduranceDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideEnduranceDaoFactory(module);
  }

  public static EnduranceDao provideEnduranceDao(RoomModule instance) {
    return Preconditions.checkNotNull(instance.provideEnduranceDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
