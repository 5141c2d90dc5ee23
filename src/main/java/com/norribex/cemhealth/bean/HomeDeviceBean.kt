/*
 * Holds the device list and the selected device id, both null until assigned.
 */
package com.norribex.cemhealth.bean

import com.norribex.dblibrary.bean.DeviceBean

class HomeDeviceBean : RecordData {
    var devices: List<DeviceBean>? = null
    var selectDeviceId: String? = null
}
