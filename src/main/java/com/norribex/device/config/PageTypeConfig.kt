package com.norribex.device.config

/**
 * 页面类型配置类，包含了设备模块的页面类型常量
 */
object PageTypeConfig {

    /**
     * 扫描设备列表
     */
    const val SCAN_DEVICE_LIST = 68

    /**
     * 添加说明
     */
    const val ADD_EXPLAIN_LIST = 43


    /**
     * 连接设备
     */
    const val CONNECT_DEVICE_DEVICE = 940

    /**
     * 配网
     */
    const val DISTRIBUTION_NETWORK = 719

}
