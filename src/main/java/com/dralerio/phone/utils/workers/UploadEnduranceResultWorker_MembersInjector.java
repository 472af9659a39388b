/*
 * Sets the single @Inject field spfApp of UploadEnduranceResultWorker from its Dagger provider.
 * The worker's other fields get no values here; doWork fills them at run time.
 */
package com.dralerio.phone.utils.workers;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadEnduranceResultWorker_MembersInjector implements MembersInjector<UploadEnduranceResultWorker> {
  private final Provider<SharedPreferences> spfAppProvider;

  public UploadEnduranceResultWorker_MembersInjector(Provider<SharedPreferences> spfAppProvider) {
    this.spfAppProvider = spfAppProvider;
  }

  public static MembersInjector<UploadEnduranceResultWorker> create(
      Provider<SharedPreferences> spfAppProvider) {
    return new UploadEnduranceResultWorker_MembersInjector(spfAppProvider);
  }

  @Override
  public void injectMembers(UploadEnduranceResultWorker instance) {
    // get() is called on each injection, and its value is written through the static setter.
    injectSpfApp(instance, spfAppProvider.get());
  }

  public static void injectSpfApp(UploadEnduranceResultWorker instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
