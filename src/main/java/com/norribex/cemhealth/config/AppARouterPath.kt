package com.norribex.cemhealth.config

/**
 * ARouter路由路径管理
 */
object AppARouterPath {

    /**
     * 主activity
     */
    const val MAIN_ACTIVITY_PATH = "/app/main_activity"

    /**
     * 主页fragment
     */
    const val HOME_FRAGMENT_PATH = "/app/home_fragment"

    /**
     * 设备fragment
     */
    const val DEVICE_FRAGMENT_PATH = "/app/device_fragment"

    /**
     * 设备监测activity
     */
    const val DEVICE_MONITOR_ACTIVITY_PATH = "/app/device_monitor_activity"

    /**
     * 设备详情activity
     */
    const val DEVICE_INFO_ACTIVITY_PATH = "/app/device_info_activity"

    /**
     * 记录详情activity
     */
    const val RECORD_DETAIL_ACTIVITY_PATH = "/app/record_detail_activity"
}
