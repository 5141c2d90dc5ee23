/*
 * Hilt module that provides one app-wide UserInfoRepository backed by MMKV's default store.
 * MMKV.initialize must have run before the first injection.
 */
package com.norribex.core.di

import com.norribex.core.repository.UserInfoRepository
import com.tencent.mmkv.MMKV
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CoreModule {
    @Provides
    @Singleton
    fun provideUserInfoRepository(): UserInfoRepository {
        return UserInfoRepository(MMKV.defaultMMKV())
    }
}
