/*
 * Supplies an ApiInterfaceClub by asking the shared RetrofitModule to build it from a Retrofit
 * instance. get() takes the Retrofit from its provider and hands both to the static method, which
 * rejects a null result.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.retrofit.ApiInterfaceClub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_GetApiInterfaceClubFactory
    implements Factory<ApiInterfaceClub> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_GetApiInterfaceClubFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterfaceClub get() {
    // The Retrofit provider is asked on every call and nothing here caches the result, so each
    // get() runs the module method again.
    return getApiInterfaceClub(module, retrofitProvider.get());
  }

  public static RetrofitModule_GetApiInterfaceClubFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_GetApiInterfaceClubFactory(module, retrofitProvider);
  }

  public static ApiInterfaceClub getApiInterfaceClub(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.getApiInterfaceClub(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
