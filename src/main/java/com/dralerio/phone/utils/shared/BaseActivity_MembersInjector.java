/*
 * Fills the injectable fields of a BaseActivity from one Provider per field. The component builds
 * the injector through create or the constructor. injectMembers calls each provider's get once per
 * activity and assigns the results in declaration order, so whether an activity receives a shared
 * or a new object depends on how each provider is bound. The static inject methods each set a
 * single field and can be called on their own.
 */
package com.dralerio.phone.utils.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.GuidedWorkoutsApiInterface;
import com.dralerio.phone.app.room.exercise.EquipmentDao;
import com.dralerio.phone.app.room.exercise.ExerciseDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers stay unresolved until injectMembers runs, so building the injector creates nothing.
   */
  private final Provider<Context> contextProvider;

  /**
   * Kept separate from spfUserProvider although both supply SharedPreferences, so each field gets
   * whatever its own provider returns.
   */
  private final Provider<SharedPreferences> spfFreeStyleProvider;

  private final Provider<SharedPreferences> spfUserProvider;

  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<GuidedWorkoutsApiInterface> guidedWorkoutsApiInterfaceProvider;

  private final Provider<ExerciseDao> exerciseDaoProvider;

  private final Provider<EquipmentDao> equipmentDaoProvider;

  public BaseActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> spfFreeStyleProvider,
      Provider<SharedPreferences> spfUserProvider,
      Provider<APIInterface> apiInterfaceProvider,
      Provider<GuidedWorkoutsApiInterface> guidedWorkoutsApiInterfaceProvider,
      Provider<ExerciseDao> exerciseDaoProvider,
      Provider<EquipmentDao> equipmentDaoProvider) {
    this.contextProvider = contextProvider;
    this.spfFreeStyleProvider = spfFreeStyleProvider;
    this.spfUserProvider = spfUserProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.guidedWorkoutsApiInterfaceProvider = guidedWorkoutsApiInterfaceProvider;
    this.exerciseDaoProvider = exerciseDaoProvider;
    this.equipmentDaoProvider = equipmentDaoProvider;
  }

  /**
   * Only forwards to the constructor. The argument order must match, since two parameters share
   * the SharedPreferences type and a swap would still compile.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> spfFreeStyleProvider,
      Provider<SharedPreferences> spfUserProvider,
      Provider<APIInterface> apiInterfaceProvider,
      Provider<GuidedWorkoutsApiInterface> guidedWorkoutsApiInterfaceProvider,
      Provider<ExerciseDao> exerciseDaoProvider,
      Provider<EquipmentDao> equipmentDaoProvider) {
    return new BaseActivity_MembersInjector(contextProvider, spfFreeStyleProvider, spfUserProvider, apiInterfaceProvider, guidedWorkoutsApiInterfaceProvider, exerciseDaoProvider, equipmentDaoProvider);
  }

  /**
   * Every provider is queried on each call, so injecting the same activity twice replaces all
   * seven fields with fresh get results.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectContext(instance, contextProvider.get());
    injectSpfFreeStyle(instance, spfFreeStyleProvider.get());
    injectSpfUser(instance, spfUserProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectGuidedWorkoutsApiInterface(instance, guidedWorkoutsApiInterfaceProvider.get());
    injectExerciseDao(instance, exerciseDaoProvider.get());
    injectEquipmentDao(instance, equipmentDaoProvider.get());
  }

  /**
   * Writes the public field directly, which is why BaseActivity's injected fields cannot be
   * private.
   */
  public static void injectContext(BaseActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectSpfFreeStyle(BaseActivity instance, SharedPreferences spfFreeStyle) {
    instance.spfFreeStyle = spfFreeStyle;
  }

  public static void injectSpfUser(BaseActivity instance, SharedPreferences spfUser) {
    instance.spfUser = spfUser;
  }

  public static void injectApiInterface(BaseActivity instance, APIInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectGuidedWorkoutsApiInterface(BaseActivity instance,
      GuidedWorkoutsApiInterface guidedWorkoutsApiInterface) {
    instance.guidedWorkoutsApiInterface = guidedWorkoutsApiInterface;
  }

  public static void injectExerciseDao(BaseActivity instance, ExerciseDao exerciseDao) {
    instance.exerciseDao = exerciseDao;
  }

  public static void injectEquipmentDao(BaseActivity instance, EquipmentDao equipmentDao) {
    instance.equipmentDao = equipmentDao;
  }
}
