/*
 * Assembles the OkHttpClient by passing a logging interceptor and a RequestInterceptor, each from
 * its own provider, to RetrofitModule.getOkHttpClient. Its output type matches the
 * Provider<OkHttpClient> that the Retrofit factories in this package take as input.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.retrofit.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public RetrofitModule_GetOkHttpClientFactory(
      RetrofitModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the logging interceptor is requested first. An
    // exception from it stops the request interceptor from being requested at all.
    return getOkHttpClient(module, loggingInterceptorProvider.get(), requestInterceptorProvider.get());
  }

  public static RetrofitModule_GetOkHttpClientFactory create(RetrofitModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    return new RetrofitModule_GetOkHttpClientFactory(module, loggingInterceptorProvider, requestInterceptorProvider);
  }

  /**
   * The arguments are forwarded in the module method's own order: the logging interceptor first,
   * then the request interceptor.
   */
  public static OkHttpClient getOkHttpClient(RetrofitModule instance,
      HttpLoggingInterceptor loggingInterceptor, RequestInterceptor requestInterceptor) {
    return Preconditions.checkNotNull(
        instance.getOkHttpClient(loggingInterceptor, requestInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
