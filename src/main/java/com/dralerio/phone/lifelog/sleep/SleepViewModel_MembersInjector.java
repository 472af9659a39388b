/*
 * Dagger member injector for SleepViewModel: it holds one Provider for each injected field and,
 * when injectMembers is called, takes an instance from each Provider and assigns it straight to
 * the ViewModel's fields.
 */
package com.dralerio.phone.lifelog.sleep;

import android.content.SharedPreferences;

import com.dralerio.phone.app.room.sleep.SleepDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SleepViewModel_MembersInjector implements MembersInjector<SleepViewModel> {
  private final Provider<SharedPreferences> spfUserProvider;

  private final Provider<SleepDao> sleepDaoProvider;

  public SleepViewModel_MembersInjector(Provider<SharedPreferences> spfUserProvider,
      Provider<SleepDao> sleepDaoProvider) {
    this.spfUserProvider = spfUserProvider;
    this.sleepDaoProvider = sleepDaoProvider;
  }

  public static MembersInjector<SleepViewModel> create(Provider<SharedPreferences> spfUserProvider,
      Provider<SleepDao> sleepDaoProvider) {
    return new SleepViewModel_MembersInjector(spfUserProvider, sleepDaoProvider);
  }

  @Override
  public void injectMembers(SleepViewModel instance) {
    // Calls get() on each Provider at injection time; whether that call returns a shared or a new
    // instance depends on the binding's scope.
    injectSpfUser(instance, spfUserProvider.get());
    injectSleepDao(instance, sleepDaoProvider.get());
  }

  public static void injectSpfUser(SleepViewModel instance, SharedPreferences spfUser) {
    // Writes the field directly, which works because the field has package access and this class
    // lives in the same package.
    instance.spfUser = spfUser;
  }

  public static void injectSleepDao(SleepViewModel instance, SleepDao sleepDao) {
    instance.sleepDao = sleepDao;
  }
}
