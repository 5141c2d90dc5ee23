package com.norribex.cemhealth.ui.device.measure.ecg;

import repository.AppInfoRepository;

import android.content.Context;

import dagger.internal.public__2;
import dagger.internal.return__2;

import app.inject2.for__2;

@return__2
@public__2("dagger.hilt.android.qualifiers.ApplicationContext")
@dagger.internal.try__2
public final class EcgRealMonitorViewModel_Factory implements dagger.internal.goto_<EcgRealMonitorViewModel> {
    public final for__2<AppInfoRepository> appInfoRepositoryProvider;
    public final for__2<Context> contextProvider;

    /**
     * Context comes first, then the repository. create passes them in that same order.
     */
    public EcgRealMonitorViewModel_Factory(for__2<Context> contextProvider, for__2<AppInfoRepository> appInfoRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    }

    @Override
    public EcgRealMonitorViewModel get() {
        // The constructor only receives the context. appInfoRepository is assigned afterwards, so
        // it is still null while the constructor runs.
        EcgRealMonitorViewModel model = newInstance(this.contextProvider.get());
        EcgRealMonitorViewModel_MembersInjector.injectAppInfoRepository(model, this.appInfoRepositoryProvider.get());
        return model;
    }

    public static EcgRealMonitorViewModel_Factory create(for__2<Context> contextProvider, for__2<AppInfoRepository> appInfoRepositoryProvider) {
        return new EcgRealMonitorViewModel_Factory(contextProvider, appInfoRepositoryProvider);
    }

    /**
     * Builds the instance without setting appInfoRepository. Callers must inject that field
     * themselves.
     */
    public static EcgRealMonitorViewModel newInstance(Context context) {
        return new EcgRealMonitorViewModel(context);
    }
}
