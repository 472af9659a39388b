/*
 * Adapts RoomModule.provideSessionLogDao() to Factory<SessionLogDao>, with get() passing the held
 * module to a static helper that forbids null.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.room.sessionlog.SessionLogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideSessionLogDaoFactory implements Factory<SessionLogDao> {
  private final RoomModule module;

  public RoomModule_ProvideSessionLogDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public SessionLogDao get() {
    return provideSessionLogDao(module);
  }

  public static RoomModule_ProvideSessionLogDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideSessionLogDaoFactory(module);
  }

  public static SessionLogDao provideSessionLogDao(RoomModule instance) {
    // A null from the provider becomes a NullPointerException with this message at injection time.
    return Preconditions.checkNotNull(instance.provideSessionLogDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
