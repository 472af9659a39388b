/*
 * Wraps RoomModule.provideRoomDBHelper() as a Factory<RoomDB>, returning the module's single
 * database object after a null check.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.room.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideRoomDBHelperFactory implements Factory<RoomDB> {
  private final RoomModule module;

  public RoomModule_ProvideRoomDBHelperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public RoomDB get() {
    return provideRoomDBHelper(module);
  }

  public static RoomModule_ProvideRoomDBHelperFactory create(RoomModule module) {
    return new RoomModule_ProvideRoomDBHelperFactory(module);
  }

  public static RoomDB provideRoomDBHelper(RoomModule instance) {
    // Throws NullPointerException with this message if the module's database reference is null.
    return Preconditions.checkNotNull(instance.provideRoomDBHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
