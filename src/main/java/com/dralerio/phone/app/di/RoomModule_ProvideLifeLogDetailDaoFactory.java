/*
 * Bridges RoomModule.provideLifeLogDetailDao() to Factory<LifeLogDetailDao>. get() uses a static
 * method that calls the module and throws if it returned null.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.room.lifelogdetail.LifeLogDetailDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideLifeLogDetailDaoFactory implements Factory<LifeLogDetailDao> {
  private final RoomModule module;

  public RoomModule_ProvideLifeLogDetailDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public LifeLogDetailDao get() {
    return provideLifeLogDetailDao(module);
  }

  public static RoomModule_ProvideLifeLogDetailDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideLifeLogDetailDaoFactory(module);
  }

  public static LifeLogDetailDao provideLifeLogDetailDao(RoomModule instance) {
    // The provider is not @Nullable, so a null result raises NullPointerException here instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideLifeLogDetailDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
