/*
 * Fills the preferences store and both API clients into a SettingsViewModel. injectMembers pulls
 * one instance from each of the three providers and hands it to a static setter that assigns the
 * matching field. The static setters can also be called on their own to set a single field.
 * Because the fields are assigned directly from this package, the view model's fields must stay
 * non-private and the two classes must share a package.
 */
package com.dralerio.phone.setting;

import android.content.SharedPreferences;

import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.app.retrofit.ApiInterfaceSmartScale;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<SharedPreferences> spfUserProvider;

  private final Provider<ApiInterfaceSmartScale> apiInterfaceProvider;

  private final Provider<ApiInterfaceClub> apiInterfaceClubProvider;

  public SettingsViewModel_MembersInjector(
      Provider<SharedPreferences> spfUserProvider,
      Provider<ApiInterfaceSmartScale> apiInterfaceProvider,
      Provider<ApiInterfaceClub> apiInterfaceClubProvider) {
    this.spfUserProvider = spfUserProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.apiInterfaceClubProvider = apiInterfaceClubProvider;
  }

  public static MembersInjector<SettingsViewModel> create(
      Provider<SharedPreferences> spfUserProvider,
      Provider<ApiInterfaceSmartScale> apiInterfaceProvider,
      Provider<ApiInterfaceClub> apiInterfaceClubProvider) {
    return new SettingsViewModel_MembersInjector(
        spfUserProvider, apiInterfaceProvider, apiInterfaceClubProvider);
  }

  @Override
  public void injectMembers(SettingsViewModel instance) {
    // Each provider's get is called on every injection, so whether instances are shared depends on
    // how the providers are scoped.
    injectSpfUser(instance, spfUserProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectApiInterfaceClub(instance, apiInterfaceClubProvider.get());
  }

  public static void injectSpfUser(SettingsViewModel instance, SharedPreferences spfUser) {
    instance.spfUser = spfUser;
  }

  public static void injectApiInterface(SettingsViewModel instance,
      ApiInterfaceSmartScale apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectApiInterfaceClub(SettingsViewModel instance,
      ApiInterfaceClub apiInterfaceClub) {
    instance.apiInterfaceClub = apiInterfaceClub;
  }
}
