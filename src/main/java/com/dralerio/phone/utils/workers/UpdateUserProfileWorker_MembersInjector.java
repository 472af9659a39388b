/*
 * Fills the two @Inject fields of UpdateUserProfileWorker from Dagger providers. injectMembers
 * calls each provider's get() once per injection and hands the value to a static setter. The
 * setters assign the package-private fields directly, so this class must stay in the worker's
 * package.
 */
package com.dralerio.phone.utils.workers;

import android.content.SharedPreferences;

import com.dralerio.phone.app.retrofit.ApiInterfaceClub;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateUserProfileWorker_MembersInjector implements MembersInjector<UpdateUserProfileWorker> {
  private final Provider<SharedPreferences> spfUserProvider;

  private final Provider<ApiInterfaceClub> apiInterfaceProvider;

  public UpdateUserProfileWorker_MembersInjector(Provider<SharedPreferences> spfUserProvider,
      Provider<ApiInterfaceClub> apiInterfaceProvider) {
    this.spfUserProvider = spfUserProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<UpdateUserProfileWorker> create(
      Provider<SharedPreferences> spfUserProvider, Provider<ApiInterfaceClub> apiInterfaceProvider) {
    return new UpdateUserProfileWorker_MembersInjector(spfUserProvider, apiInterfaceProvider);
  }

  @Override
  public void injectMembers(UpdateUserProfileWorker instance) {
    // The preferences are set before the API interface; the two assignments do not depend on each
    // other.
    injectSpfUser(instance, spfUserProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  public static void injectSpfUser(UpdateUserProfileWorker instance, SharedPreferences spfUser) {
    instance.spfUser = spfUser;
  }

  public static void injectApiInterface(UpdateUserProfileWorker instance,
      ApiInterfaceClub apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
