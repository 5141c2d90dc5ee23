/*
 * Tells whether a device type string exactly and case-sensitively equals any DeviceEnum constant's
 * model.
 */
package com.norribex.device.tools

import com.norribex.device.config.DeviceEnum

object DeviceTypeTool {

    fun isBreatheDevice(deviceType:String):Boolean{
        return deviceType==DeviceEnum.HX_660.model||deviceType==DeviceEnum.HX_663.model||
                deviceType==DeviceEnum.HX_668.model
    }
}
