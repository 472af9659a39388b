/*
 * Assigns ReminderWorker's injected invitesDao field from a Provider. injectMembers calls the
 * provider once per instance and passes the result to the static setter. The setter writes the
 * package-private field directly, which works because both classes share a package.
 */
package com.dralerio.phone.utils.workers.notification;

import com.dralerio.phone.app.room.invites.InvitesDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderWorker_MembersInjector implements MembersInjector<ReminderWorker> {
  private final Provider<InvitesDao> invitesDaoProvider;

  public ReminderWorker_MembersInjector(Provider<InvitesDao> invitesDaoProvider) {
    this.invitesDaoProvider = invitesDaoProvider;
  }

  public static MembersInjector<ReminderWorker> create(Provider<InvitesDao> invitesDaoProvider) {
    return new ReminderWorker_MembersInjector(invitesDaoProvider);
  }

  @Override
  public void injectMembers(ReminderWorker instance) {
    injectInvitesDao(instance, invitesDaoProvider.get());
  }

  public static void injectInvitesDao(ReminderWorker instance, InvitesDao invitesDao) {
    instance.invitesDao = invitesDao;
  }
}
