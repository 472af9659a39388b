/*
 * Fills WinnersViewModel's two injected fields from their providers. injectMembers fetches the
 * SharedPreferences first and then the DAO, and each static method writes one field directly, so
 * those fields must stay visible within the package.
 */
package com.dralerio.phone.gym.winners;

import android.content.SharedPreferences;

import com.dralerio.phone.app.room.endurance.ClanSessionDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WinnersViewModel_MembersInjector implements MembersInjector<WinnersViewModel> {
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ClanSessionDao> clanSessionDaoProvider;

  public WinnersViewModel_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<ClanSessionDao> clanSessionDaoProvider) {
    this.spfAppProvider = spfAppProvider;
    this.clanSessionDaoProvider = clanSessionDaoProvider;
  }

  public static MembersInjector<WinnersViewModel> create(
      Provider<SharedPreferences> spfAppProvider, Provider<ClanSessionDao> clanSessionDaoProvider) {
    return new WinnersViewModel_MembersInjector(spfAppProvider, clanSessionDaoProvider);
  }

  @Override
  public void injectMembers(WinnersViewModel instance) {
    // Each call asks the provider again, so whether the same instance comes back depends on how it
    // is bound.
    injectSpfApp(instance, spfAppProvider.get());
    injectClanSessionDao(instance, clanSessionDaoProvider.get());
  }

  public static void injectSpfApp(WinnersViewModel instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectClanSessionDao(WinnersViewModel instance,
      ClanSessionDao clanSessionDao) {
    instance.clanSessionDao = clanSessionDao;
  }
}
