/*
 * Copies three dependencies into the public fields of a BaseTable. Each provider is stored at
 * construction. injectMembers takes one value from each provider in turn and passes it to a static
 * setter. The static setters can also be called on their own, as DaggerDatabaseComponent does,
 * without building an injector. Whether repeated get() calls return the same object depends on the
 * providers passed in.
 */
package com.dralerio.phone.utils.shared.database.di;

import android.database.sqlite.SQLiteDatabase;

import com.dralerio.phone.utils.shared.database.GymDBHelper;
import com.dralerio.phone.utils.shared.database.lifelog.LifelogDbHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTable_MembersInjector implements MembersInjector<BaseTable> {
  private final Provider<GymDBHelper> gymDBHelperProvider;

  private final Provider<LifelogDbHelper> lifeLogDBHelperProvider;

  private final Provider<SQLiteDatabase> gymWritableDatabaseProvider;

  public BaseTable_MembersInjector(
      Provider<GymDBHelper> gymDBHelperProvider,
      Provider<LifelogDbHelper> lifeLogDBHelperProvider,
      Provider<SQLiteDatabase> gymWritableDatabaseProvider) {
    this.gymDBHelperProvider = gymDBHelperProvider;
    this.lifeLogDBHelperProvider = lifeLogDBHelperProvider;
    this.gymWritableDatabaseProvider = gymWritableDatabaseProvider;
  }

  public static MembersInjector<BaseTable> create(
      Provider<GymDBHelper> gymDBHelperProvider,
      Provider<LifelogDbHelper> lifeLogDBHelperProvider,
      Provider<SQLiteDatabase> gymWritableDatabaseProvider) {
    return new BaseTable_MembersInjector(
        gymDBHelperProvider, lifeLogDBHelperProvider, gymWritableDatabaseProvider);
  }

  /**
   * The writable database is fetched after the gym helper. With providers backed by
   * DatabaseModule, this order sets the module's helper field before provideWritableGymDatabase
   * reads it.
   */
  @Override
  public void injectMembers(BaseTable instance) {
    injectGymDBHelper(instance, gymDBHelperProvider.get());
    injectLifeLogDBHelper(instance, lifeLogDBHelperProvider.get());
    injectGymWritableDatabase(instance, gymWritableDatabaseProvider.get());
  }

  public static void injectGymDBHelper(BaseTable instance, GymDBHelper gymDBHelper) {
    instance.gymDBHelper = gymDBHelper;
  }

  public static void injectLifeLogDBHelper(
      BaseTable instance, LifelogDbHelper lifeLogDBHelper) {
    instance.lifeLogDBHelper = lifeLogDBHelper;
  }

  public static void injectGymWritableDatabase(
      BaseTable instance, SQLiteDatabase gymWritableDatabase) {
    instance.gymWritableDatabase = gymWritableDatabase;
  }
}
