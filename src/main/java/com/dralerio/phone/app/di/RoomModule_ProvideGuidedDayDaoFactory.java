/*
 * Supplies GuidedDayDao to Dagger by forwarding get() to RoomModule.provideGuidedDayDao() through
 * a static helper that forbids null.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.room.guided.GuidedDayDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideGuidedDayDaoFactory implements Factory<GuidedDayDao> {
  private final RoomModule module;

  public RoomModule_ProvideGuidedDayDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public GuidedDayDao get() {
    return provideGuidedDayDao(module);
  }

  public static RoomModule_ProvideGuidedDayDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideGuidedDayDaoFactory(module);
  }

  public static GuidedDayDao provideGuidedDayDao(RoomModule instance) {
    // Converts a null return into a NullPointerException, because the provider is not marked
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideGuidedDayDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
