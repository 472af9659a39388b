/*
 * Exposes RoomModule.providePerHourDao() as a Factory, with get() forwarding the held module to a
 * null-checking static method.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.room.perHourData.PerHourDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvidePerHourDaoFactory implements Factory<PerHourDao> {
  private final RoomModule module;

  public RoomModule_ProvidePerHourDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public PerHourDao get() {
    // Holds no DAO of its own, so each call asks the module again.
    return providePerHourDao(module);
  }

  public static RoomModule_ProvidePerHourDaoFactory create(RoomModule module) {
    return new RoomModule_ProvidePerHourDaoFactory(module);
  }

  public static PerHourDao providePerHourDao(RoomModule instance) {
    return Preconditions.checkNotNull(instance.providePerHourDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
