/*
 * Each call asks DeviceConfig for its instance backed by the default MMKV store.
 */
package com.norribex.healthble

import com.tencent.mmkv.MMKV
import app.config2.DeviceConfig

/**
 * 设备配置提供者
 *
 * 基于默认 MMKV 实例提供设备配置信息的单例实例。
 */
object DeviceConfigProvider : () -> DeviceConfig {

    override fun invoke(): DeviceConfig {
        return DeviceConfig.getInstance(MMKV.defaultMMKV())
    }
}
