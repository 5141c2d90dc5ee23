/*
 * Factory that wraps a UserInfoDao from its provider into a new UserInfoLocalSource on each get();
 * no scope is recorded, so nothing is cached here.
 */
package com.norribex.cemhealth.ui.record.ecg;

import com.norribex.dblibrary.dao.UserInfoDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * 基于本地数据库dao创建用户信息本地数据源；<br>
 * */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UserInfoLocalSourceFactory implements Factory<UserInfoLocalSource>{
    public final Provider<UserInfoDao> userInfoDaoProvider;

    public UserInfoLocalSourceFactory(Provider<UserInfoDao> userInfoDaoProvider) {
        this.userInfoDaoProvider = userInfoDaoProvider;
    }

    public static UserInfoLocalSourceFactory create(Provider<UserInfoDao> userInfoDaoProvider){
        return new UserInfoLocalSourceFactory(userInfoDaoProvider);
    }

    /**
     * Static, so a component already holding a DAO can build the source directly without going
     * through the provider.
     */
    public static UserInfoLocalSource provideUserInfoLocalSource(UserInfoDao userInfoDao){
        return new UserInfoLocalSource(userInfoDao);
    }

    /**
     * Resolves the DAO anew on every call.
     */
    @Override
    public UserInfoLocalSource get() {
        return provideUserInfoLocalSource(userInfoDaoProvider.get());
    }
}
