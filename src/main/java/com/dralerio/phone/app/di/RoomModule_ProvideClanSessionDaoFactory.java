/*
 * Turns RoomModule.provideClanSessionDao() into a Factory<ClanSessionDao>. get() routes through
 * the static method so that the null check applies on every path.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.room.endurance.ClanSessionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideClanSessionDaoFactory implements Factory<ClanSessionDao> {
  private final RoomModule module;

  public RoomModule_ProvideClanSessionDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public ClanSessionDao get() {
    // Nothing is cached here. Each call asks the module again, and any reuse depends on the
    // @Singleton scope of the binding.
    return provideClanSessionDao(module);
  }

  public static RoomModule_ProvideClanSessionDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideClanSessionDaoFactory(module);
  }

  public static ClanSessionDao provideClanSessionDao(RoomModule instance) {
    return Preconditions.checkNotNull(instance.provideClanSessionDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
