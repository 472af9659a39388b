/*
 * Turns an OkHttpClient from its provider into the Retrofit returned by
 * RetrofitModule.getGuidedWorkoutsRetrofit. Because a Factory is a Provider, this can be passed
 * wherever the interface factories in this package expect a Provider<Retrofit>.
 */
package com.dralerio.phone.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_GetGuidedWorkoutsRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  /**
   * The provider is held rather than resolved at construction, so the client is requested only
   * when get() is called, once for each call.
   */
  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_GetGuidedWorkoutsRetrofitFactory(
      RetrofitModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return getGuidedWorkoutsRetrofit(module, clientProvider.get());
  }

  public static RetrofitModule_GetGuidedWorkoutsRetrofitFactory create(
      RetrofitModule module, Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_GetGuidedWorkoutsRetrofitFactory(module, clientProvider);
  }

  public static Retrofit getGuidedWorkoutsRetrofit(RetrofitModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.getGuidedWorkoutsRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
