/*
 * Fills the five injected fields of a LoginViewModel from Providers supplied at construction.
 * injectMembers asks each Provider for a value at the moment of injection and assigns it through
 * the matching static setter, so whether instances are fresh or shared depends on each Provider's
 * scope. The static setters can also be called one at a time to set a single field.
 */
package com.dralerio.phone.login;

import android.content.SharedPreferences;

import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.app.retrofit.ApiInterfaceSmartScale;
import com.dralerio.phone.app.room.invites.InvitesDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<SharedPreferences> spfUserProvider;

  private final Provider<InvitesDao> invitesDaoProvider;

  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<ApiInterfaceSmartScale> apiInterfaceSmartScaleProvider;

  private final Provider<ApiInterfaceClub> apiInterfaceClubProvider;

  public LoginViewModel_MembersInjector(
      Provider<SharedPreferences> spfUserProvider,
      Provider<InvitesDao> invitesDaoProvider,
      Provider<APIInterface> apiInterfaceProvider,
      Provider<ApiInterfaceSmartScale> apiInterfaceSmartScaleProvider,
      Provider<ApiInterfaceClub> apiInterfaceClubProvider) {
    this.spfUserProvider = spfUserProvider;
    this.invitesDaoProvider = invitesDaoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.apiInterfaceSmartScaleProvider = apiInterfaceSmartScaleProvider;
    this.apiInterfaceClubProvider = apiInterfaceClubProvider;
  }

  /**
   * Does the same as the constructor, as a static factory entry point.
   */
  public static MembersInjector<LoginViewModel> create(
      Provider<SharedPreferences> spfUserProvider,
      Provider<InvitesDao> invitesDaoProvider,
      Provider<APIInterface> apiInterfaceProvider,
      Provider<ApiInterfaceSmartScale> apiInterfaceSmartScaleProvider,
      Provider<ApiInterfaceClub> apiInterfaceClubProvider) {
    return new LoginViewModel_MembersInjector(
        spfUserProvider,
        invitesDaoProvider,
        apiInterfaceProvider,
        apiInterfaceSmartScaleProvider,
        apiInterfaceClubProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // Each Provider's get is called exactly once per injection, in field order.
    injectSpfUser(instance, spfUserProvider.get());
    injectInvitesDao(instance, invitesDaoProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectApiInterfaceSmartScale(instance, apiInterfaceSmartScaleProvider.get());
    injectApiInterfaceClub(instance, apiInterfaceClubProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class has to stay in the same package as
   * LoginViewModel.
   */
  public static void injectSpfUser(LoginViewModel instance, SharedPreferences spfUser) {
    instance.spfUser = spfUser;
  }

  public static void injectInvitesDao(LoginViewModel instance, InvitesDao invitesDao) {
    instance.invitesDao = invitesDao;
  }

  public static void injectApiInterface(LoginViewModel instance, APIInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectApiInterfaceSmartScale(
      LoginViewModel instance, ApiInterfaceSmartScale apiInterfaceSmartScale) {
    instance.apiInterfaceSmartScale = apiInterfaceSmartScale;
  }

  public static void injectApiInterfaceClub(
      LoginViewModel instance, ApiInterfaceClub apiInterfaceClub) {
    instance.apiInterfaceClub = apiInterfaceClub;
  }
}
