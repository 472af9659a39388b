/*
 * Provides an APIInterface by passing a Retrofit from its provider to
 * RetrofitModule.getApiInterface. Calls through get() and direct calls to the static method, which
 * take already-resolved arguments, end in the same null check.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.retrofit.APIInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_GetApiInterfaceFactory implements Factory<APIInterface> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_GetApiInterfaceFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIInterface get() {
    return getApiInterface(module, retrofitProvider.get());
  }

  public static RetrofitModule_GetApiInterfaceFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_GetApiInterfaceFactory(module, retrofitProvider);
  }

  /**
   * Callers that already hold the module and a Retrofit can call this without a factory object. A
   * null result fails here with a NullPointerException instead of later, where the interface is
   * injected.
   */
  public static APIInterface getApiInterface(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.getApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
