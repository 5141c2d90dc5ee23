/*
 * Sets an EcgRealMonitorActivity's appInfoRepository field from a provider. injectMembers pulls
 * one repository from the provider and hands it to the static injectAppInfoRepository, which
 * writes the field directly. The static method can also be called on its own by code that already
 * holds a repository.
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
public final class EcgRealMonitorActivity_MembersInjector implements MembersInjector<EcgRealMonitorActivity> {
    /**
     * get() runs on every injectMembers call, so each activity receives whatever the provider
     * returns at that moment.
     */
    public final Provider<AppInfoRepository> appInfoRepositoryProvider;

    public EcgRealMonitorActivity_MembersInjector(Provider<AppInfoRepository> appInfoRepositoryProvider) {
        this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    }

    /**
     * Static entry point that builds a new injector on each call, the same as calling the
     * constructor.
     */
    public static MembersInjector<EcgRealMonitorActivity> create(Provider<AppInfoRepository> appInfoRepositoryProvider) {
        return new EcgRealMonitorActivity_MembersInjector(appInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(EcgRealMonitorActivity instance) {
        // The provider is read here and not in the constructor, so building the injector never
        // touches the repository.
        injectAppInfoRepository(instance, this.appInfoRepositoryProvider.get());
    }

    @InjectedFieldSignature("com.norribex.cemhealth.ui.device.measure.ecg.EcgRealMonitorActivity.appInfoRepository")
    public static void injectAppInfoRepository(EcgRealMonitorActivity instance, AppInfoRepository appInfoRepository) {
        instance.appInfoRepository = appInfoRepository;
    }
}
