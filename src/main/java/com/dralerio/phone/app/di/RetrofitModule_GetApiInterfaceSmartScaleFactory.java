/*
 * Builds an ApiInterfaceSmartScale through RetrofitModule.getApiInterfaceSmartScale, using
 * whatever Retrofit the injected provider yields. The factory holds only the module and that
 * provider, so it keeps no state between calls.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.retrofit.ApiInterfaceSmartScale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_GetApiInterfaceSmartScaleFactory
    implements Factory<ApiInterfaceSmartScale> {
  private final RetrofitModule module;

  /**
   * Which Retrofit binding backs this provider is chosen by whoever calls create(), not here. The
   * provider is resolved lazily, once on each get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_GetApiInterfaceSmartScaleFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterfaceSmartScale get() {
    return getApiInterfaceSmartScale(module, retrofitProvider.get());
  }

  public static RetrofitModule_GetApiInterfaceSmartScaleFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_GetApiInterfaceSmartScaleFactory(module, retrofitProvider);
  }

  public static ApiInterfaceSmartScale getApiInterfaceSmartScale(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.getApiInterfaceSmartScale(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
