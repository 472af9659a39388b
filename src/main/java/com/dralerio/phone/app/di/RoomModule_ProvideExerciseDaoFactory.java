/*
 * Bridges RoomModule.provideExerciseDao() to Dagger's Factory contract, calling the module on each
 * get() and null-checking the returned ExerciseDao.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.room.exercise.ExerciseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideExerciseDaoFactory implements Factory<ExerciseDao> {
  private final RoomModule module;

  public RoomModule_ProvideExerciseDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public ExerciseDao get() {
    return provideExerciseDao(module);
  }

  public static RoomModule_ProvideExerciseDaoFactory create(RoomModule module) {
    // Only wraps the module; no DAO is fetched until get() is called.
    return new RoomModule_ProvideExerciseDaoFactory(module);
  }

  public static ExerciseDao provideExerciseDao(RoomModule instance) {
    return Preconditions.checkNotNull(instance.provideExerciseDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
