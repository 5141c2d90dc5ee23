/*
 * Supplies app-wide Hilt bindings: an AppInfoRepository over MMKV's default store, and the Room
 * database from which each DAO provider takes its DAO. Every provider is @Singleton, so each
 * binding is built once per SingletonComponent and shared by all injection sites.
 */
package com.norribex.cemhealth.di

import android.content.Context

import com.norribex.cemhealth.repository.AppInfoRepository
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.dao.BloodPressureRecordDao
import com.norribex.dblibrary.dao.BreatheRecordDao
import com.norribex.dblibrary.dao.DeviceDao
import com.norribex.dblibrary.dao.UserDao
import com.norribex.dblibrary.dao.UserInfoDao
import com.tencent.mmkv.MMKV

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    
    @Provides
    @Singleton
    fun provideAppInfoRepository(): AppInfoRepository {
        // MMKV must already be initialized when this provider first runs, or defaultMMKV fails.
        return AppInfoRepository(MMKV.defaultMMKV())
    }
    
    /**
     * 提供数据库实例
     */
    @Provides
    @Singleton
    fun provideHealthDatabase(@ApplicationContext context: Context): HealthRoomDatabase {
        // The application context is injected so the database is not tied to an Activity lifetime.
        return HealthRoomDatabase.getDatabase(context)
    }
    
    /**
     * 提供UserDao
     */
    @Provides
    @Singleton
    fun provideUserDao(database: HealthRoomDatabase): UserDao {
        // Each DAO provider depends on the database binding, so Hilt builds the database before
        // the first DAO is handed out.
        return database.userDao()
    }
    
    /**
     * 提供DeviceDao
     */
    @Provides
    @Singleton
    fun provideDeviceDao(database: HealthRoomDatabase): DeviceDao {
        return database.deviceDao()
    }
    
    /**
     * 提供BreatheRecordDao
     */
    @Provides
    @Singleton
    fun provideBreatheRecordDao(database: HealthRoomDatabase): BreatheRecordDao {
        return database.breatheRecordDao()
    }

    /**
     * 提供UserInfoDao
     */
    @Provides
    @Singleton
    fun provideUserInfoDao(database: HealthRoomDatabase): UserInfoDao {
        return database.userInfoDao()
    }

    @Provides
    @Singleton
    fun provideBloodPressureRecordDao(database: HealthRoomDatabase): BloodPressureRecordDao {
        return database.bloodPressureRecordDao()
    }
}
