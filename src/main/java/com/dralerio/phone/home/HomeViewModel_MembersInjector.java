/*
 * Copies the values from five Dagger providers into HomeViewModel's injected fields. injectMembers
 * calls each provider once and assigns the results in a fixed order: preferences, DAO, payment
 * API, API interface, club API. The static inject methods set one field each, which lets other
 * Dagger code fill single members, and they work only because those fields are not private.
 */
package com.dralerio.phone.home;

import android.content.SharedPreferences;

import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.app.retrofit.razor_pay.ApiRazorPay;
import com.dralerio.phone.app.room.invites.InvitesDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<SharedPreferences> spfUserProvider;

  private final Provider<InvitesDao> invitesDaoProvider;

  private final Provider<ApiRazorPay> apiRazorPayProvider;

  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<ApiInterfaceClub> apiInterfaceClubProvider;

  /**
   * Keeps the providers without calling them; values are fetched only when injectMembers runs.
   */
  public HomeViewModel_MembersInjector(Provider<SharedPreferences> spfUserProvider,
      Provider<InvitesDao> invitesDaoProvider, Provider<ApiRazorPay> apiRazorPayProvider,
      Provider<APIInterface> apiInterfaceProvider,
      Provider<ApiInterfaceClub> apiInterfaceClubProvider) {
    this.spfUserProvider = spfUserProvider;
    this.invitesDaoProvider = invitesDaoProvider;
    this.apiRazorPayProvider = apiRazorPayProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.apiInterfaceClubProvider = apiInterfaceClubProvider;
  }

  /**
   * Factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<HomeViewModel> create(
      Provider<SharedPreferences> spfUserProvider, Provider<InvitesDao> invitesDaoProvider,
      Provider<ApiRazorPay> apiRazorPayProvider, Provider<APIInterface> apiInterfaceProvider,
      Provider<ApiInterfaceClub> apiInterfaceClubProvider) {
    return new HomeViewModel_MembersInjector(spfUserProvider, invitesDaoProvider, apiRazorPayProvider, apiInterfaceProvider, apiInterfaceClubProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // Calls get() on each provider for every injection, so whether instances are shared depends on
    // each provider's scope.
    injectSpfUser(instance, spfUserProvider.get());
    injectInvitesDao(instance, invitesDaoProvider.get());
    injectApiRazorPay(instance, apiRazorPayProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectApiInterfaceClub(instance, apiInterfaceClubProvider.get());
  }

  public static void injectSpfUser(HomeViewModel instance, SharedPreferences spfUser) {
    // Assigns the package-private field directly, so HomeViewModel and this class must stay in the
    // same package.
    instance.spfUser = spfUser;
  }

  public static void injectInvitesDao(HomeViewModel instance, InvitesDao invitesDao) {
    instance.invitesDao = invitesDao;
  }

  public static void injectApiRazorPay(HomeViewModel instance, ApiRazorPay apiRazorPay) {
    instance.apiRazorPay = apiRazorPay;
  }

  public static void injectApiInterface(HomeViewModel instance, APIInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectApiInterfaceClub(HomeViewModel instance,
      ApiInterfaceClub apiInterfaceClub) {
    instance.apiInterfaceClub = apiInterfaceClub;
  }
}
