/*
 * Supplies the RequestInterceptor from RetrofitModule.provideRequestInterceptor. That method takes
 * no arguments, so only the module is stored.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.retrofit.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideRequestInterceptorFactory
    implements Factory<RequestInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideRequestInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public RequestInterceptor get() {
    // A Factory is a Provider, so this can serve as the RequestInterceptor provider that the
    // OkHttpClient factory takes.
    return provideRequestInterceptor(module);
  }

  public static RetrofitModule_ProvideRequestInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideRequestInterceptorFactory(module);
  }

  public static RequestInterceptor provideRequestInterceptor(RetrofitModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRequestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
