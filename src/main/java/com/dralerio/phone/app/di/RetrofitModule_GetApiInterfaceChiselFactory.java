/*
 * Dagger factory that supplies the personal workouts API: get pulls a Retrofit from the injected
 * provider on each call and hands it to RetrofitModule.getApiInterfaceChisel. The static helper
 * rejects a null result with a NullPointerException carrying the message shown, because the module
 * method isn't marked nullable.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.retrofit.chisel.ApiInterfacePersonalWorkouts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_GetApiInterfaceChiselFactory implements Factory<ApiInterfacePersonalWorkouts> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_GetApiInterfaceChiselFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterfacePersonalWorkouts get() {
    // retrofitProvider.get runs on every call, so each API instance may come from a new Retrofit.
    return getApiInterfaceChisel(module, retrofitProvider.get());
  }

  public static RetrofitModule_GetApiInterfaceChiselFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_GetApiInterfaceChiselFactory(module, retrofitProvider);
  }

  public static ApiInterfacePersonalWorkouts getApiInterfaceChisel(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.getApiInterfaceChisel(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
