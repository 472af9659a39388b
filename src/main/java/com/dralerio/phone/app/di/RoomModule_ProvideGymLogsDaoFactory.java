/*
 * Exposes RoomModule.provideGymLogsDao() to Dagger as a Factory<GymLogsDao>, with get() delegating
 * to a null-checking static helper.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.Gym_Attendance_QR.DB.GymLogsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideGymLogsDaoFactory implements Factory<GymLogsDao> {
  private final RoomModule module;

  public RoomModule_ProvideGymLogsDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public GymLogsDao get() {
    // The factory keeps only the module reference, so this asks the module again on each call.
    return provideGymLogsDao(module);
  }

  public static RoomModule_ProvideGymLogsDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideGymLogsDaoFactory(module);
  }

  public static GymLogsDao provideGymLogsDao(RoomModule instance) {
    return Preconditions.checkNotNull(instance.provideGymLogsDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
