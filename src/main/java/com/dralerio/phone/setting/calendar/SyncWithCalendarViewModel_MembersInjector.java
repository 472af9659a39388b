/*
 * Sets the view model's preferences field from a provider, letting the application component fill
 * that field on an instance that already exists.
 */
package com.dralerio.phone.setting.calendar;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncWithCalendarViewModel_MembersInjector implements MembersInjector<SyncWithCalendarViewModel> {
  private final Provider<SharedPreferences> spfUserProvider;

  public SyncWithCalendarViewModel_MembersInjector(Provider<SharedPreferences> spfUserProvider) {
    this.spfUserProvider = spfUserProvider;
  }

  public static MembersInjector<SyncWithCalendarViewModel> create(
      Provider<SharedPreferences> spfUserProvider) {
    return new SyncWithCalendarViewModel_MembersInjector(spfUserProvider);
  }

  @Override
  public void injectMembers(SyncWithCalendarViewModel instance) {
    // Asks the provider for a value on each call, so each injected instance gets whatever the
    // provider yields at that moment.
    injectSpfUser(instance, spfUserProvider.get());
  }

  public static void injectSpfUser(SyncWithCalendarViewModel instance,
      SharedPreferences spfUser) {
    // A direct field write, possible because the field is package-private and this class shares
    // its package.
    instance.spfUser = spfUser;
  }
}
