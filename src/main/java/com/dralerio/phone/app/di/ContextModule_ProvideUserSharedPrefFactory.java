/*
 * Adapts a ContextModule to Dagger's Factory interface for the user SharedPreferences; get and the
 * static provideUserSharedPref both call the module's provider method.
 */
package com.dralerio.phone.app.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideUserSharedPrefFactory implements Factory<SharedPreferences> {
  private final ContextModule module;

  public ContextModule_ProvideUserSharedPrefFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideUserSharedPref(module);
  }

  public static ContextModule_ProvideUserSharedPrefFactory create(ContextModule module) {
    return new ContextModule_ProvideUserSharedPrefFactory(module);
  }

  public static SharedPreferences provideUserSharedPref(ContextModule instance) {
    // A null result throws NullPointerException with this message instead of reaching injected
    // fields; nothing is cached here.
    return Preconditions.checkNotNull(instance.provideUserSharedPref(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
