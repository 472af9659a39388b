/*
 * Fills LeaderboardViewModel's injected fields from two providers, one for the API interface and
 * one for the user SharedPreferences. injectMembers calls get on each provider for every
 * injection. Each static inject method sets a single field, which needs those fields to be
 * reachable from this package.
 */
package com.dralerio.phone.gym.leaderboard;

import android.content.SharedPreferences;

import com.dralerio.phone.app.retrofit.APIInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderboardViewModel_MembersInjector implements MembersInjector<LeaderboardViewModel> {
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<SharedPreferences> spfUserProvider;

  public LeaderboardViewModel_MembersInjector(Provider<APIInterface> apiInterfaceProvider,
      Provider<SharedPreferences> spfUserProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.spfUserProvider = spfUserProvider;
  }

  public static MembersInjector<LeaderboardViewModel> create(
      Provider<APIInterface> apiInterfaceProvider,
      Provider<SharedPreferences> spfUserProvider) {
    return new LeaderboardViewModel_MembersInjector(apiInterfaceProvider, spfUserProvider);
  }

  /**
   * Both fields are null until this runs, and LeaderboardViewModel's constructor reads spfUser
   * right after it requests injection.
   */
  @Override
  public void injectMembers(LeaderboardViewModel instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectSpfUser(instance, spfUserProvider.get());
  }

  public static void injectApiInterface(LeaderboardViewModel instance,
      APIInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectSpfUser(LeaderboardViewModel instance, SharedPreferences spfUser) {
    instance.spfUser = spfUser;
  }
}
