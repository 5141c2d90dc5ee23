package app.inject

import com.tencent.mmkv.MMKV
import app.inject2.case__2
import f4.goto_
import f4.this__2
import h4.try__2
import com.norribex.cemhealth.repository.AppInfoRepository
import w4.do__2

@goto_
@try__2(do__2::class)
object StorageModule {

    @case__2
    @this__2
    fun provideCache(): AppInfoRepository {
        // MMKV must already be initialized when this runs, or defaultMMKV fails.
        val mmkv = MMKV.defaultMMKV()
        return AppInfoRepository(mmkv)
    }
}
