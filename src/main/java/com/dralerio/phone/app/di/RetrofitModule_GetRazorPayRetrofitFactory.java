/*
 * Provides a Retrofit from RetrofitModule.getRazorPayRetrofit, given an OkHttpClient taken from
 * its provider, and refuses a null result.
 */
package com.dralerio.phone.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_GetRazorPayRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  /**
   * Supplies the client lazily: nothing is fetched until get(), and the factory keeps no reference
   * to what it returns.
   */
  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_GetRazorPayRetrofitFactory(
      RetrofitModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return getRazorPayRetrofit(module, clientProvider.get());
  }

  public static RetrofitModule_GetRazorPayRetrofitFactory create(
      RetrofitModule module, Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_GetRazorPayRetrofitFactory(module, clientProvider);
  }

  public static Retrofit getRazorPayRetrofit(RetrofitModule instance, OkHttpClient client) {
    // A null from the module becomes a NullPointerException here, with a message naming the
    // @Provides contract.
    return Preconditions.checkNotNull(
        instance.getRazorPayRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
