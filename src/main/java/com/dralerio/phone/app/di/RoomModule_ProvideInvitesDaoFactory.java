/*
 * Supplies InvitesDao through Factory.get(), which calls the module's provideInvitesDao() via a
 * static helper that rejects null.
 */
package com.dralerio.phone.app.di;

import com.dralerio.phone.app.room.invites.InvitesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideInvitesDaoFactory implements Factory<InvitesDao> {
  private final RoomModule module;

  public RoomModule_ProvideInvitesDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public InvitesDao get() {
    // Nothing is cached in the factory; repeated calls reach the module each time.
    return provideInvitesDao(module);
  }

  public static RoomModule_ProvideInvitesDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideInvitesDaoFactory(module);
  }

  public static InvitesDao provideInvitesDao(RoomModule instance) {
    return Preconditions.checkNotNull(instance.provideInvitesDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
