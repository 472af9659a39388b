/*
 * Adapts RoomModule.provideGuidedDetailDao() to Factory<GuidedDetailDao>. get() uses the static
 * method, which calls the module and throws if the result is null.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.room.guided.GuidedDetailDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideGuidedDetailDaoFactory implements Factory<GuidedDetailDao> {
  private final RoomModule module;

  public RoomModule_ProvideGuidedDetailDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public GuidedDetailDao get() {
    // No result is stored between calls; every get() invokes the module method once more.
    return provideGuidedDetailDao(module);
  }

  public static RoomModule_ProvideGuidedDetailDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideGuidedDetailDaoFactory(module);
  }

  public static GuidedDetailDao provideGuidedDetailDao(RoomModule instance) {
    return Preconditions.checkNotNull(instance.provideGuidedDetailDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
