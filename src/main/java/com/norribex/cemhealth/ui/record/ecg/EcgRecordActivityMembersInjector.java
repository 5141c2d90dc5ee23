/*
 * Members injector that sets EcgRecordActivity's appInfoRepository field from a provider. The
 * provider is queried again on every injectMembers call, so whether activities share one
 * repository depends on how that provider is bound, not on this class.
 */
package com.norribex.cemhealth.ui.record.ecg;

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
public final class EcgRecordActivityMembersInjector implements MembersInjector<EcgRecordActivity>{
    public final Provider<AppInfoRepository> appInfoRepositoryProvider;

    public EcgRecordActivityMembersInjector(
            Provider<AppInfoRepository> appInfoRepositoryProvider){
        this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    }

    public static MembersInjector<EcgRecordActivity> create(
            Provider<AppInfoRepository> appInfoRepositoryProvider) {
        return new EcgRecordActivityMembersInjector(appInfoRepositoryProvider);
    }

    /**
     * Writes the field directly, so EcgRecordActivity.appInfoRepository must stay non-private and
     * reachable from this package; the annotation string names that exact field.
     */
    @InjectedFieldSignature("com.norribex.cemhealth.ui.record.ecg.EcgRecordActivity.appInfoRepository")
    public static void injectAppInfoRepository(EcgRecordActivity instance,
                                               AppInfoRepository appInfoRepository) {
        instance.appInfoRepository = appInfoRepository;
    }

    @Override
    public void injectMembers(EcgRecordActivity instance) {
        // The repository is fetched at injection time rather than at construction, so creating the
        // injector does not build a repository.
        injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    }
}
