/*
 * Factory for EcgRecordRepository, which combines a remote and a local user-info source. get()
 * pulls one instance from each provider and passes them, remote first, to
 * provideEcgRecordRepository. The scope metadata records the binding as ViewModel-scoped, which
 * ties caching of the result to the ViewModel component rather than to this class.
 */
package com.norribex.cemhealth.ui.record.ecg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * EcgRecordRepository的创建工厂；<br>
 * */
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@DaggerGenerated
public final class EcgRecordRepositoryFactory implements Factory<EcgRecordRepository> {

    public final Provider<UserInfoRemoteSource> userInfoRemoteSourceProvider;
    public final Provider<UserInfoLocalSource> userInfoLocalSourceProvider;

    public EcgRecordRepositoryFactory(
            Provider<UserInfoRemoteSource> userInfoRemoteSourceProvider,
            Provider<UserInfoLocalSource> userInfoLocalSourceProvider) {
        this.userInfoRemoteSourceProvider = userInfoRemoteSourceProvider;
        this.userInfoLocalSourceProvider = userInfoLocalSourceProvider;
    }

    public static EcgRecordRepositoryFactory create(
            Provider<UserInfoRemoteSource> userInfoRemoteSourceProvider,
            Provider<UserInfoLocalSource> userInfoLocalSourceProvider
            ){
        return new EcgRecordRepositoryFactory(userInfoRemoteSourceProvider
                ,userInfoLocalSourceProvider
        );
    }

    /**
     * Static, so a component that already holds both sources can build the repository without
     * going through the providers.
     */
    public static EcgRecordRepository provideEcgRecordRepository(UserInfoRemoteSource userInfoRemoteSource
            ,UserInfoLocalSource userInfoLocalSource){
        return new EcgRecordRepository(userInfoRemoteSource,userInfoLocalSource );
    }

    /**
     * Both providers are queried on every call; this class caches nothing itself.
     */
    @Override
    public EcgRecordRepository get() {
        return provideEcgRecordRepository(userInfoRemoteSourceProvider.get()
                ,userInfoLocalSourceProvider.get()
        );
    }
}
