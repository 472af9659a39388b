/*
 * Adapts DatabaseModule.provideWritableGymDatabase to a Factory. Each get() asks the module's
 * current gym helper for a writable database and rejects a null result with a
 * NullPointerException. The module must already hold a helper, which the component's injection
 * order ensures.
 */
package com.dralerio.phone.utils.shared.database.di;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideWritableGymDatabaseFactory
    implements Factory<SQLiteDatabase> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideWritableGymDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public SQLiteDatabase get() {
    return provideWritableGymDatabase(module);
  }

  public static DatabaseModule_ProvideWritableGymDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideWritableGymDatabaseFactory(module);
  }

  public static SQLiteDatabase provideWritableGymDatabase(DatabaseModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWritableGymDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
