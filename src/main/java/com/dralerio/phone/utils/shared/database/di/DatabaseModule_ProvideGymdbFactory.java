/*
 * Adapts DatabaseModule.provideGymdb to a Factory, so the component can wrap it in a caching
 * provider. Every get() calls the module again, and a null result becomes a NullPointerException
 * with a fixed message.
 */
package com.dralerio.phone.utils.shared.database.di;

import com.dralerio.phone.utils.shared.database.GymDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideGymdbFactory implements Factory<GymDBHelper> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideGymdbFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public GymDBHelper get() {
    return provideGymdb(module);
  }

  public static DatabaseModule_ProvideGymdbFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideGymdbFactory(module);
  }

  public static GymDBHelper provideGymdb(DatabaseModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGymdb(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
