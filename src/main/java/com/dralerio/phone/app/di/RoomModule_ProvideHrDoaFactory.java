/*
 * Adapts RoomModule.provideHrDoa() to Dagger's Factory interface, forwarding get() to a static
 * method that null-checks the HRDao.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.room.hr.HRDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideHrDoaFactory implements Factory<HRDao> {
  private final RoomModule module;

  public RoomModule_ProvideHrDoaFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public HRDao get() {
    return provideHrDoa(module);
  }

  public static RoomModule_ProvideHrDoaFactory create(RoomModule module) {
    return new RoomModule_ProvideHrDoaFactory(module);
  }

  public static HRDao provideHrDoa(RoomModule instance) {
    // A null return becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHrDoa(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
