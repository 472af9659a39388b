/*
 * Dagger MembersInjector that fills the three @Inject fields of GetClubInvitesWorker. create wraps
 * the providers, and injectMembers asks each provider for an instance at injection time. It
 * assigns each instance straight to the worker's package-visible field through the static helpers,
 * so those fields cannot be private.
 */
package com.dralerio.phone.utils.workers;

import android.content.SharedPreferences;

import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.app.room.invites.InvitesDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetClubInvitesWorker_MembersInjector
    implements MembersInjector<GetClubInvitesWorker> {
  /**
   * Providers are resolved on every injectMembers call rather than when the injector is built, so
   * each worker gets whatever the graph supplies at that moment.
   */
  private final Provider<SharedPreferences> spfUserProvider;

  private final Provider<InvitesDao> invitesDaoProvider;

  private final Provider<ApiInterfaceClub> apiInterfaceProvider;

  public GetClubInvitesWorker_MembersInjector(
      Provider<SharedPreferences> spfUserProvider,
      Provider<InvitesDao> invitesDaoProvider,
      Provider<ApiInterfaceClub> apiInterfaceProvider) {
    this.spfUserProvider = spfUserProvider;
    this.invitesDaoProvider = invitesDaoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<GetClubInvitesWorker> create(
      Provider<SharedPreferences> spfUserProvider,
      Provider<InvitesDao> invitesDaoProvider,
      Provider<ApiInterfaceClub> apiInterfaceProvider) {
    return new GetClubInvitesWorker_MembersInjector(spfUserProvider, invitesDaoProvider,
        apiInterfaceProvider);
  }

  /**
   * Assigns preferences, DAO and API in that order; none of them depends on another.
   */
  @Override
  public void injectMembers(GetClubInvitesWorker instance) {
    injectSpfUser(instance, spfUserProvider.get());
    injectInvitesDao(instance, invitesDaoProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  /**
   * The static helpers let a component set a single field without holding an injector instance.
   */
  public static void injectSpfUser(GetClubInvitesWorker instance, SharedPreferences spfUser) {
    instance.spfUser = spfUser;
  }

  public static void injectInvitesDao(GetClubInvitesWorker instance, InvitesDao invitesDao) {
    instance.invitesDao = invitesDao;
  }

  public static void injectApiInterface(GetClubInvitesWorker instance,
      ApiInterfaceClub apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
