/*
 * Members injector that sets SplashActivity's appInfoRepository field from a provider, which it
 * queries on each injectMembers call. The static injectAppInfoRepository can also be used on its
 * own by code that already holds a repository.
 */
package com.norribex.cemhealth.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import com.norribex.cemhealth.repository.AppInfoRepository;

/**
 * 对注入的成员信息标识到Activity中；<br>
 * */
@QualifierMetadata
@DaggerGenerated
public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
    public final Provider<AppInfoRepository> appInfoRepositoryProvider;

    public SplashActivityMembersInjector(Provider<AppInfoRepository> appInfoRepositoryProvider) {
        this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    }

    public static MembersInjector<SplashActivity> create(Provider<AppInfoRepository> appInfoRepositoryProvider) {
        return new SplashActivityMembersInjector(appInfoRepositoryProvider);
    }

    @InjectedFieldSignature("com.norribex.cemhealth.ui.splash.SplashActivity.appInfoRepository")
    public static void injectAppInfoRepository(SplashActivity instance, AppInfoRepository appInfoRepository) {
        // Direct field write with no null check; the field named in the annotation must stay
        // reachable from this package.
        instance.appInfoRepository = appInfoRepository;
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Each call takes a fresh value from the provider.
        injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    }
}
