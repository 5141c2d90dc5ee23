/*
 * Function object that returns BleManager.getInstance() on every invoke.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.healthble.BleManager

internal object BleManagerProvider : () -> BleManager {
    override fun invoke(): BleManager = BleManager.getInstance()
}
