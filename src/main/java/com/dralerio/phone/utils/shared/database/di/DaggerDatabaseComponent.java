/*
 * Builds the dependency graph from a required DatabaseModule and fills the fields of a BaseTable
 * from it. initialize wraps each module factory in DoubleCheck, so each provider calls its module
 * method at most once per component and then returns the cached object. inject runs the three
 * setters in a fixed order, with the gym helper first, so the module's helper field is set before
 * the writable-database provider reads it.
 */
package com.dralerio.phone.utils.shared.database.di;

import android.database.sqlite.SQLiteDatabase;

import com.dralerio.phone.utils.shared.database.GymDBHelper;
import com.dralerio.phone.utils.shared.database.lifelog.LifelogDbHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDatabaseComponent implements DatabaseComponent {
  private Provider<GymDBHelper> provideGymdbProvider;

  private Provider<LifelogDbHelper> provideLifelogDbProvider;

  private Provider<SQLiteDatabase> provideWritableGymDatabaseProvider;

  private DaggerDatabaseComponent(DatabaseModule databaseModule) {
    initialize(databaseModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each component instance has its own cached providers, so a second component would create new
   * helpers. BaseTable builds only one component and shares what it injects through static fields.
   */
  private void initialize(final DatabaseModule databaseModule) {

    this.provideGymdbProvider =
        DoubleCheck.provider(DatabaseModule_ProvideGymdbFactory.create(databaseModule));
    this.provideLifelogDbProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideLifelogDbFactory.create(databaseModule));
    this.provideWritableGymDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideWritableGymDatabaseFactory.create(databaseModule));
  }

  @Override
  public void inject(BaseTable table) {
    injectBaseTable(table);
  }

  /**
   * Calling inject again on the same component hands out the same helpers and connection, because
   * DoubleCheck providers return their first result.
   */
  private BaseTable injectBaseTable(BaseTable instance) {
    BaseTable_MembersInjector.injectGymDBHelper(instance, provideGymdbProvider.get());
    BaseTable_MembersInjector.injectLifeLogDBHelper(instance, provideLifelogDbProvider.get());
    BaseTable_MembersInjector.injectGymWritableDatabase(
        instance, provideWritableGymDatabaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private DatabaseModule databaseModule;

    private Builder() {}

    public Builder databaseModule(DatabaseModule databaseModule) {
      // A null module is rejected here with a NullPointerException. build() throws
      // IllegalStateException if this method was never called.
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public DatabaseComponent build() {
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      return new DaggerDatabaseComponent(databaseModule);
    }
  }
}
