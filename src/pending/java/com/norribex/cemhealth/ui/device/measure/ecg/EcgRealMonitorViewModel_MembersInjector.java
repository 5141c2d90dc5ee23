/*
 * Sets an EcgRealMonitorViewModel's appInfoRepository field as a step separate from construction.
 * injectMembers reads the provider once per call and passes the result to the static
 * injectAppInfoRepository, which does the plain field write. EcgRealMonitorViewModel_Factory.get
 * calls that static method directly right after newInstance, so the field is assigned only after
 * the constructor returns.
 */
package com.norribex.cemhealth.ui.device.measure.ecg;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.internal.QualifierMetadata;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@QualifierMetadata
@DaggerGenerated
public final class EcgRealMonitorViewModel_MembersInjector implements MembersInjector<EcgRealMonitorViewModel> {
    /**
     * get() runs on every injectMembers call, so each instance receives whatever the provider
     * returns at that moment.
     */
    public final Provider<AppInfoRepository> appInfoRepositoryProvider;

    public EcgRealMonitorViewModel_MembersInjector(Provider<AppInfoRepository> appInfoRepositoryProvider) {
        this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    }

    public static MembersInjector<EcgRealMonitorViewModel> create(Provider<AppInfoRepository> appInfoRepositoryProvider) {
        return new EcgRealMonitorViewModel_MembersInjector(appInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(EcgRealMonitorViewModel instance) {
        injectAppInfoRepository(instance, this.appInfoRepositoryProvider.get());
    }

    @InjectedFieldSignature("com.norribex.cemhealth.ui.device.measure.ecg.EcgRealMonitorViewModel.appInfoRepository")
    public static void injectAppInfoRepository(EcgRealMonitorViewModel instance, AppInfoRepository appInfoRepository) {
        // Overwrites any earlier value, so a second call replaces the repository the instance
        // holds.
        instance.appInfoRepository = appInfoRepository;
    }
}
