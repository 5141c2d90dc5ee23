package com.norribex.cemhealth.ui.device.measure.ecg;

import repository.AppInfoRepository;

import dagger.internal.public__2;

import app.inject2.for__2;

@public__2
@dagger.internal.try__2
public final class EcgRealMonitorViewModel_MembersInjector implements f4.else__2<EcgRealMonitorViewModel> {
    /**
     * get() runs on every injectMembers call, so each instance receives whatever the provider
     * returns at that moment.
     */
    public final for__2<AppInfoRepository> appInfoRepositoryProvider;

    public EcgRealMonitorViewModel_MembersInjector(for__2<AppInfoRepository> appInfoRepositoryProvider) {
        this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    }

    public static f4.else__2<EcgRealMonitorViewModel> create(for__2<AppInfoRepository> appInfoRepositoryProvider) {
        return new EcgRealMonitorViewModel_MembersInjector(appInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(EcgRealMonitorViewModel instance) {
        injectAppInfoRepository(instance, this.appInfoRepositoryProvider.get());
    }

    @dagger.internal.break__2("com.norribex.cemhealth.ui.device.measure.ecg.EcgRealMonitorViewModel.appInfoRepository")
    public static void injectAppInfoRepository(EcgRealMonitorViewModel instance, AppInfoRepository appInfoRepository) {
        instance.appInfoRepository = appInfoRepository;
    }
}
