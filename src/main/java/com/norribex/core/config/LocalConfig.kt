package com.norribex.core.config

/**
 * CONNECT_TIME_OUT is in milliseconds: 20000L is 20 seconds.
 */
object LocalConfig {
    /**
     * 服务器地址; the system property cem.api.base points it at another server
     */
    val BASE_URL: String = System.getProperty("cem.api.base", "https://api.example:30612/")
    /**
     * 连接超时时间
     */
    const val CONNECT_TIME_OUT = 20000L
    /**
     * 使用指导跳转链接地址
     */
    const val USE_GUIDE_URL = "https://www.baidu.com"
}
