/*
 * Stops the sound registered under the tempAlarm key when invoked.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.cemhealth.tools.SoundPlayer

internal object TempAlarmStopper : () -> Unit {
    override fun invoke() {
        SoundPlayer.stopSound("tempAlarm")
    }
}
