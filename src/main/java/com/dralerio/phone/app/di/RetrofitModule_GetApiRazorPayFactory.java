/*
 * Yields an ApiRazorPay by calling RetrofitModule.getApiRazorPay with a Retrofit obtained from its
 * provider, then requires the result to be non-null.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.retrofit.razor_pay.ApiRazorPay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_GetApiRazorPayFactory implements Factory<ApiRazorPay> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_GetApiRazorPayFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiRazorPay get() {
    return getApiRazorPay(module, retrofitProvider.get());
  }

  /**
   * Only stores its two arguments. A null module or provider therefore shows up later, as a
   * NullPointerException on the first get().
   */
  public static RetrofitModule_GetApiRazorPayFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_GetApiRazorPayFactory(module, retrofitProvider);
  }

  public static ApiRazorPay getApiRazorPay(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.getApiRazorPay(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
