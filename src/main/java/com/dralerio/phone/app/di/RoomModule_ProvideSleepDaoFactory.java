package com.dralerio.phone.app.di;

import com.dralerio.phone.app.room.sleep.SleepDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the SleepDao binding, backed by RoomModule.provideSleepDao. It keeps no cache itself; the
 * component wraps it for the singleton scope.
 */
public final class RoomModule_ProvideSleepDaoFactory implements Factory<SleepDao> {
  private final RoomModule module;

  public RoomModule_ProvideSleepDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public SleepDao get() {
    return provideSleepDao(module);
  }

  public static RoomModule_ProvideSleepDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideSleepDaoFactory(module);
  }

  public static SleepDao provideSleepDao(RoomModule instance) {
    return Preconditions.checkNotNull(instance.provideSleepDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
