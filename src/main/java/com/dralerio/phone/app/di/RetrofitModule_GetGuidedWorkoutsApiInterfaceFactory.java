/*
 * Creates a GuidedWorkoutsApiInterface by giving RetrofitModule.getGuidedWorkoutsApiInterface the
 * Retrofit its provider returns. Control runs from get() to the provider, then to the static
 * helper and the module, and back through a null check.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.retrofit.GuidedWorkoutsApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_GetGuidedWorkoutsApiInterfaceFactory
    implements Factory<GuidedWorkoutsApiInterface> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_GetGuidedWorkoutsApiInterfaceFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GuidedWorkoutsApiInterface get() {
    return getGuidedWorkoutsApiInterface(module, retrofitProvider.get());
  }

  public static RetrofitModule_GetGuidedWorkoutsApiInterfaceFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_GetGuidedWorkoutsApiInterfaceFactory(module, retrofitProvider);
  }

  /**
   * Takes its Retrofit as a plain argument, so callers already holding one can skip the provider.
   * A null return throws a NullPointerException with the message below.
   */
  public static GuidedWorkoutsApiInterface getGuidedWorkoutsApiInterface(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.getGuidedWorkoutsApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
