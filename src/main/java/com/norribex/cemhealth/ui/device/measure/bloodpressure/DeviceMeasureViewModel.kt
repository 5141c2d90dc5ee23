/*
 * Holds the blood-pressure measurement screen's shared state as three flows: a page-type StateFlow
 * starting at 100, and SharedFlows for BLE connection events and measurement results. Each update
 * method emits from a coroutine started by launchInScope, so the value reaches collectors
 * asynchronously rather than before the method returns. The two SharedFlows replay their last
 * value, so a collector that subscribes late still receives the most recent event.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure

import android.content.Context
import com.norribex.core.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.norribex.cemhealth.event.BleStateEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.logging.Logger as AppLogger
import app.model4.BpMeasureData
import dagger.hilt.android.qualifiers.ApplicationContext as AppContext

@HiltViewModel
class DeviceMeasureViewModel @Inject constructor(@AppContext context: Context) :
    BaseViewModel(context) {
    /**
     * Starts at 100, the same value the measuring fragment sets again when the connection drops.
     */
    private val _pageTypeFLow = MutableStateFlow(100)
    val pageType: StateFlow<Int> = _pageTypeFLow

    /**
     * A replay of 1 hands the latest connection event to each new collector as soon as it
     * subscribes.
     */
    private val _bleStateFlow = MutableSharedFlow<BleStateEvent>(1)
    val bleState: SharedFlow<BleStateEvent> = _bleStateFlow
    private val _bpResultFLow=MutableSharedFlow<BpMeasureData>(1)
    val bpResult: SharedFlow<BpMeasureData> =_bpResultFLow

    fun updateBleState(event: BleStateEvent) {
        // The log call runs synchronously, before the emit.
        AppLogger.log("updateBleState:${event.state.name},mac:${event.mac}")
        launchInScope {
            _bleStateFlow.emit(event)
        }
    }
    fun updateBpMeasureDataResult(event: BpMeasureData){
        launchInScope {
            _bpResultFLow.emit(event)
        }

    }
    fun updatePageType(pageType: Int) {
        launchInScope {
            // StateFlow skips values equal to its current one, so repeating the same page type
            // does not notify collectors again.
            _pageTypeFLow.emit(pageType)
        }
    }
}
