/*
 * Implements Dagger's MembersInjector to fill Fragment_DietHome's diteDao field from a Provider.
 * injectMembers asks the provider for a value on every call and hands it to the static
 * injectDiteDao, which only assigns the field.
 */
package com.dralerio.phone.diet;

import com.dralerio.phone.app.room.dite.TrainorDiteDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Fragment_DietHome_MembersInjector implements MembersInjector<Fragment_DietHome> {
  private final Provider<TrainorDiteDao> diteDaoProvider;

  public Fragment_DietHome_MembersInjector(Provider<TrainorDiteDao> diteDaoProvider) {
    this.diteDaoProvider = diteDaoProvider;
  }

  public static MembersInjector<Fragment_DietHome> create(
      Provider<TrainorDiteDao> diteDaoProvider) {
    return new Fragment_DietHome_MembersInjector(diteDaoProvider);
  }

  @Override
  public void injectMembers(Fragment_DietHome instance) {
    // The provider decides whether this is a shared or a new TrainorDiteDao.
    injectDiteDao(instance, diteDaoProvider.get());
  }

  public static void injectDiteDao(Fragment_DietHome instance, TrainorDiteDao diteDao) {
    instance.diteDao = diteDao;
  }
}
