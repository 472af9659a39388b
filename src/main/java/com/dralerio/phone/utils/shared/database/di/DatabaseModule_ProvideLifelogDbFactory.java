/*
 * Adapts DatabaseModule.provideLifelogDb to a Factory for the component's caching provider. Every
 * get() calls the module again and turns a null result into a NullPointerException. No writable
 * lifelog connection is provided, so callers open one themselves from this helper.
 */
package com.dralerio.phone.utils.shared.database.di;

import com.dralerio.phone.utils.shared.database.lifelog.LifelogDbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideLifelogDbFactory
    implements Factory<LifelogDbHelper> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideLifelogDbFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public LifelogDbHelper get() {
    return provideLifelogDb(module);
  }

  public static DatabaseModule_ProvideLifelogDbFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideLifelogDbFactory(module);
  }

  public static LifelogDbHelper provideLifelogDb(DatabaseModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLifelogDb(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
