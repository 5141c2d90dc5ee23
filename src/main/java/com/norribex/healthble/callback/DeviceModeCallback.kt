/*
 * Notifies listeners when the device switches breathing work mode.
 */
package com.norribex.healthble.callback

import com.norribex.communication.BreatheModeEm

interface DeviceModeCallback {

    fun onDeviceModeChanged(mode: BreatheModeEm)
}
