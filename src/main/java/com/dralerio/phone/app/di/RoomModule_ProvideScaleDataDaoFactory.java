/*
 * Makes RoomModule.provideScaleDataDao() available to Dagger. get() delegates to a static method
 * that calls the module and rejects a null ScaleDataDao.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.DB.ScaleDataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideScaleDataDaoFactory implements Factory<ScaleDataDao> {
  private final RoomModule module;

  public RoomModule_ProvideScaleDataDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public ScaleDataDao get() {
    // No caching here; every get() calls the module method again.
    return provideScaleDataDao(module);
  }

  public static RoomModule_ProvideScaleDataDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideScaleDataDaoFactory(module);
  }

  public static ScaleDataDao provideScaleDataDao(RoomModule instance) {
    return Preconditions.checkNotNull(instance.provideScaleDataDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
