/*
 * Provides one AppInfoRepository for the whole app, backed by MMKV's default instance.
 */
package app.inject

import com.tencent.mmkv.MMKV
import javax.inject.Singleton
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import com.norribex.cemhealth.repository.AppInfoRepository
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object StorageModule {

    @Singleton
    @Provides
    fun provideCache(): AppInfoRepository {
        // MMKV must already be initialized when this runs.
        val mmkv = MMKV.defaultMMKV()
        return AppInfoRepository(mmkv)
    }
}
