/*
 * Exposes RoomModule.provideDiteDao() as a Factory<TrainorDiteDao>, forwarding get() to a static
 * helper that null-checks the result.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.room.dite.TrainorDiteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideDiteDaoFactory implements Factory<TrainorDiteDao> {
  private final RoomModule module;

  public RoomModule_ProvideDiteDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public TrainorDiteDao get() {
    return provideDiteDao(module);
  }

  public static RoomModule_ProvideDiteDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideDiteDaoFactory(module);
  }

  public static TrainorDiteDao provideDiteDao(RoomModule instance) {
    // A null from the module becomes a NullPointerException carrying this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideDiteDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
