/*
 * Fills the guidedDetailDao field of DownloadVideosForProgramWorker from a Provider. create wraps
 * a provider in a new injector, and injectMembers takes one instance from the provider per call
 * and assigns it through injectGuidedDetailDao. That method writes the package-private field
 * directly, so it must stay in the worker's package.
 */
package com.dralerio.phone.utils.workers;

import com.dralerio.phone.app.room.guided.GuidedDetailDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadVideosForProgramWorker_MembersInjector implements MembersInjector<DownloadVideosForProgramWorker> {
    private final Provider<GuidedDetailDao> guidedDetailDaoProvider;

    public DownloadVideosForProgramWorker_MembersInjector(Provider<GuidedDetailDao> guidedDetailDaoProvider) {
        this.guidedDetailDaoProvider = guidedDetailDaoProvider;
    }

    public static MembersInjector<DownloadVideosForProgramWorker> create(Provider<GuidedDetailDao> guidedDetailDaoProvider) {
        return new DownloadVideosForProgramWorker_MembersInjector(guidedDetailDaoProvider);
    }

    @Override
    public void injectMembers(DownloadVideosForProgramWorker instance) {
        // Asks the provider for an instance on each call rather than caching one.
        injectGuidedDetailDao(instance, guidedDetailDaoProvider.get());
    }

    public static void injectGuidedDetailDao(DownloadVideosForProgramWorker instance, GuidedDetailDao guidedDetailDao) {
        instance.guidedDetailDao = guidedDetailDao;
    }
}
