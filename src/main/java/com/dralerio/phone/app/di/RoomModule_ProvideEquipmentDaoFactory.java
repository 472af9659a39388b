/*
 * Lets Dagger obtain an EquipmentDao through Factory.get(). The held module's
 * provideEquipmentDao() is called, and a null return is turned into an exception.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.room.exercise.EquipmentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideEquipmentDaoFactory implements Factory<EquipmentDao> {
  private final RoomModule module;

  public RoomModule_ProvideEquipmentDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public EquipmentDao get() {
    return provideEquipmentDao(module);
  }

  public static RoomModule_ProvideEquipmentDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideEquipmentDaoFactory(module);
  }

  public static EquipmentDao provideEquipmentDao(RoomModule instance) {
    // checkNotNull raises NullPointerException with this message when the provider yields null.
    return Preconditions.checkNotNull(instance.provideEquipmentDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
