/*
 * Dagger factory that wraps a UserApi taken from its provider into a UserInfoRemoteSource. get()
 * resolves the API and delegates to the static provideRemoteSource, which code already holding a
 * UserApi can call directly.
 */
package com.norribex.cemhealth.ui.record.ecg;

import api.UserApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * 生成远端数据源
 * */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class EcgRecordRemoteSourceFactory implements Factory<UserInfoRemoteSource>{
    public final Provider<UserApi> apiServiceProvider;

    public EcgRecordRemoteSourceFactory(Provider<UserApi> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static EcgRecordRemoteSourceFactory create(Provider<UserApi> apiServiceProvider) {
        return new EcgRecordRemoteSourceFactory(apiServiceProvider);
    }

    public static UserInfoRemoteSource provideRemoteSource(UserApi apiService){
        return new UserInfoRemoteSource(apiService);
    }

    /**
     * No scope is recorded in the metadata, so each get() call constructs a new
     * UserInfoRemoteSource.
     */
    @Override
    public UserInfoRemoteSource get() {
        return provideRemoteSource(apiServiceProvider.get());
    }
}
