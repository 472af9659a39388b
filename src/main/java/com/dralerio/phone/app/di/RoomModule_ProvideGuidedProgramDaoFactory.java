/*
 * Makes RoomModule.provideGuidedProgramDao() available as a Factory. The held module is passed to
 * a static method that calls it and rejects null.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.room.guided.GuidedProgramDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideGuidedProgramDaoFactory implements Factory<GuidedProgramDao> {
  private final RoomModule module;

  public RoomModule_ProvideGuidedProgramDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public GuidedProgramDao get() {
    return provideGuidedProgramDao(module);
  }

  public static RoomModule_ProvideGuidedProgramDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideGuidedProgramDaoFactory(module);
  }

  public static GuidedProgramDao provideGuidedProgramDao(RoomModule instance) {
    // A null from the module throws NullPointerException here with this message, rather than
    // reaching the injected field.
    return Preconditions.checkNotNull(instance.provideGuidedProgramDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
