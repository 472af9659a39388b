/*
 * Turns RoomModule.provideGymtTrainersDao() into a Factory<GymTrainersDao>. get() passes the held
 * module to a static method that calls it and refuses null.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.Gym_Attendance_QR.DB.GymTrainersDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideGymtTrainersDaoFactory implements Factory<GymTrainersDao> {
  private final RoomModule module;

  public RoomModule_ProvideGymtTrainersDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public GymTrainersDao get() {
    return provideGymtTrainersDao(module);
  }

  public static RoomModule_ProvideGymtTrainersDaoFactory create(RoomModule module) {
    // Just stores the module. The DAO is first requested from the module when get() runs.
    return new RoomModule_ProvideGymtTrainersDaoFactory(module);
  }

  public static GymTrainersDao provideGymtTrainersDao(RoomModule instance) {
    return Preconditions.checkNotNull(instance.provideGymtTrainersDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
