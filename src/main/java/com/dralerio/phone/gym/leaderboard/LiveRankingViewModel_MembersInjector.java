/*
 * Fills the three injected fields of LiveRankingViewModel from Dagger providers. injectMembers
 * calls get() on each provider once per call and writes the results in order: preferences, DAO,
 * API interface. The static inject methods write a single field and can be called without an
 * instance of this class, which is what the component uses. Because the fields are
 * package-visible, this class has to stay in the ViewModel's package.
 */
package com.dralerio.phone.gym.leaderboard;

import android.content.SharedPreferences;

import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.app.room.endurance.ClanSessionDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRankingViewModel_MembersInjector implements MembersInjector<LiveRankingViewModel> {
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ClanSessionDao> clanSessionDaoProvider;

  private final Provider<ApiInterfaceClub> clubApiInterfaceProvider;

  /**
   * Keeps the providers rather than resolved values, so every injectMembers call resolves fresh
   * instances unless a provider is scoped.
   */
  public LiveRankingViewModel_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<ClanSessionDao> clanSessionDaoProvider,
      Provider<ApiInterfaceClub> clubApiInterfaceProvider) {
    this.spfAppProvider = spfAppProvider;
    this.clanSessionDaoProvider = clanSessionDaoProvider;
    this.clubApiInterfaceProvider = clubApiInterfaceProvider;
  }

  public static MembersInjector<LiveRankingViewModel> create(
      Provider<SharedPreferences> spfAppProvider, Provider<ClanSessionDao> clanSessionDaoProvider,
      Provider<ApiInterfaceClub> clubApiInterfaceProvider) {
    return new LiveRankingViewModel_MembersInjector(spfAppProvider, clanSessionDaoProvider, clubApiInterfaceProvider);
  }

  @Override
  public void injectMembers(LiveRankingViewModel instance) {
    injectSpfApp(instance, spfAppProvider.get());
    injectClanSessionDao(instance, clanSessionDaoProvider.get());
    injectClubApiInterface(instance, clubApiInterfaceProvider.get());
  }

  public static void injectSpfApp(LiveRankingViewModel instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectClanSessionDao(LiveRankingViewModel instance,
      ClanSessionDao clanSessionDao) {
    instance.clanSessionDao = clanSessionDao;
  }

  public static void injectClubApiInterface(LiveRankingViewModel instance,
      ApiInterfaceClub clubApiInterface) {
    instance.clubApiInterface = clubApiInterface;
  }
}
