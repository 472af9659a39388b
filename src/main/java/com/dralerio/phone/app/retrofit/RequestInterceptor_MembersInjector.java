/*
 * Dagger members injector whose only injection step calls RequestInterceptor() on the given
 * instance; it keeps no state, so create just returns a new injector each call.
 */
package com.dralerio.phone.app.retrofit;

import dagger.MembersInjector;

public final class RequestInterceptor_MembersInjector implements MembersInjector<RequestInterceptor> {
  @Override
  public void injectMembers(RequestInterceptor instance) {
    injectRequestInterceptor(instance);
  }

  public static MembersInjector<RequestInterceptor> create() {
    return new RequestInterceptor_MembersInjector();
  }

  public static void injectRequestInterceptor(RequestInterceptor instance) {
    instance.RequestInterceptor();
  }
}
