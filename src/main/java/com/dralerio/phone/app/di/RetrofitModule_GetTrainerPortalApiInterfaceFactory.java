/*
 * Supplies a TrainerPortalAPIInterface by giving RetrofitModule.getTrainerPortalApiInterface the
 * Retrofit its provider returns, then checks that the result is non-null. Calls flow from get() to
 * the provider, then to the static helper and the module.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.retrofit.TrainerPortalAPIInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_GetTrainerPortalApiInterfaceFactory
    implements Factory<TrainerPortalAPIInterface> {
  private final RetrofitModule module;

  /**
   * Any Provider<Retrofit> fits this field, so the caller of create() decides which Retrofit
   * instance the interface is built on.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_GetTrainerPortalApiInterfaceFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrainerPortalAPIInterface get() {
    return getTrainerPortalApiInterface(module, retrofitProvider.get());
  }

  public static RetrofitModule_GetTrainerPortalApiInterfaceFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_GetTrainerPortalApiInterfaceFactory(module, retrofitProvider);
  }

  public static TrainerPortalAPIInterface getTrainerPortalApiInterface(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.getTrainerPortalApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
