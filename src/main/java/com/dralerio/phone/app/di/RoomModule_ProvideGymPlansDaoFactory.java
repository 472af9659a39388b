/*
 * Wraps RoomModule.provideGymPlansDao() so Dagger can call get(). The static method calls the
 * module and throws on a null result.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.Gym_Attendance_QR.DB.GymPlansDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideGymPlansDaoFactory implements Factory<GymPlansDao> {
  private final RoomModule module;

  public RoomModule_ProvideGymPlansDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public GymPlansDao get() {
    return provideGymPlansDao(module);
  }

  public static RoomModule_ProvideGymPlansDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideGymPlansDaoFactory(module);
  }

  public static GymPlansDao provideGymPlansDao(RoomModule instance) {
    // NullPointerException with this message is thrown if the provider returns null.
    return Preconditions.checkNotNull(instance.provideGymPlansDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
