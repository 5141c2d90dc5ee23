/*
 * Loads and saves the per-device temperature setting for the measure screen and publishes each
 * loaded setting through state.
 */
package com.norribex.cemhealth.ui.device.measure.temperature

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.norribex.cemhealth.repository.AppInfoRepository
import com.norribex.cemhealth.tools.DBTools
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.dblibrary.bean.DtTempSettingBean
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TemperatureMeasureViewModel @Inject constructor(@ApplicationContext context: Context) :
    BaseViewModel(context) {
    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    /**
     * This flow has no replay and no buffer, so a setting emitted while nobody collects is
     * dropped; the activity therefore subscribes before calling loadDtTempSetting.
     */
    private val mutableState = MutableSharedFlow<DtTempSettingBean>()

    val state: SharedFlow<DtTempSettingBean> = mutableState

    fun loadDtTempSetting(mac: String) {
        // The user id lookup and database read run on the IO dispatcher, and the setting is found
        // by user id together with mac.
        viewModelScope.launch(Dispatchers.IO) {
            val userId = appInfoRepository.getUserId()
            val setting = DBTools.getDtTempSetting2(userId, mac)
            mutableState.emit(setting)
        }
    }

    fun saveDtTempSetting(dtTempSettingBean: DtTempSettingBean) {
        // Saving emits nothing to state, because the activity already holds the changed bean.
        viewModelScope.launch {
            DBTools.insertDtTempSetting(dtTempSettingBean)
        }
    }
}
