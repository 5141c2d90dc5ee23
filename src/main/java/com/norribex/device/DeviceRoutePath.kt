/*
 * Collects the device module's string route paths as compile-time constants: one activity path and
 * four fragment paths, all under the "/device" prefix.
 */
package com.norribex.device

object DeviceRoutePath {
    /** 主页 */
    const val ADD_DEVICE_ACTIVITY_PATH = "/device/add_activity"

    /** 添加说明 */
    const val ADD_EXPLAIN_FRAGMENT_PATH = "/device/add_explain_fragment"

    /** 蓝牙扫描 */
    const val DEVICE_SCAN_FRAGMENT_PATH = "/device/device_scan_fragment"

    /** 设备连接 */
    const val DEVICE_CONNECT_FRAGMENT_PATH = "/device/device_connect_fragment"

    /** 配网 */
    const val DEVICE_DISTRIBUTION_FRAGMENT_PATH = "/device/device_distribution_fragment"
}
