/*
 * Creates EcgRealMonitorViewModel in two steps: the constructor receives a Context, then the
 * AppInfoRepository is set through EcgRealMonitorViewModel_MembersInjector.
 */
package com.norribex.cemhealth.ui.device.measure.ecg;

import com.norribex.cemhealth.repository.AppInfoRepository;

import android.content.Context;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

/**
 * Records that a Context parameter carries the ApplicationContext qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EcgRealMonitorViewModel_Factory implements dagger.internal.Factory<EcgRealMonitorViewModel> {
    public final Provider<AppInfoRepository> appInfoRepositoryProvider;
    public final Provider<Context> contextProvider;

    /**
     * Parameters are ordered context first, then repository, and create keeps the same order.
     */
    public EcgRealMonitorViewModel_Factory(Provider<Context> contextProvider, Provider<AppInfoRepository> appInfoRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    }

    @Override
    public EcgRealMonitorViewModel get() {
        // Every get() asks both providers and returns a new model, with no caching in this
        // factory.
        EcgRealMonitorViewModel model = newInstance(this.contextProvider.get());
        EcgRealMonitorViewModel_MembersInjector.injectAppInfoRepository(model, this.appInfoRepositoryProvider.get());
        return model;
    }

    public static EcgRealMonitorViewModel_Factory create(Provider<Context> contextProvider, Provider<AppInfoRepository> appInfoRepositoryProvider) {
        return new EcgRealMonitorViewModel_Factory(contextProvider, appInfoRepositoryProvider);
    }

    /**
     * Runs only the constructor. The repository injection that get performs afterwards is not part
     * of this method.
     */
    public static EcgRealMonitorViewModel newInstance(Context context) {
        return new EcgRealMonitorViewModel(context);
    }
}
