/*
 * Adapts a ContextModule to Dagger's Factory interface for the gym SharedPreferences; get and the
 * static provideGymSharedPref both call the module's provider method.
 */
package com.dralerio.phone.app.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideGymSharedPrefFactory implements Factory<SharedPreferences> {
  private final ContextModule module;

  public ContextModule_ProvideGymSharedPrefFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideGymSharedPref(module);
  }

  public static ContextModule_ProvideGymSharedPrefFactory create(ContextModule module) {
    return new ContextModule_ProvideGymSharedPrefFactory(module);
  }

  public static SharedPreferences provideGymSharedPref(ContextModule instance) {
    // A null result throws NullPointerException with this message instead of reaching injected
    // fields; nothing is cached here.
    return Preconditions.checkNotNull(instance.provideGymSharedPref(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
