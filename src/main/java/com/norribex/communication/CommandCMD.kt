package com.norribex.communication

enum class CommandCMD(val cmd: Byte) {

    READ_NETWORK_STATE(0x41),//访问网络状态
    WRITE_WORK_MODE(0x50),//写工作模式
    READ_WORK_MODE(0x50),//读工作模式
    WRITE_WIFI_SSID(0x36),//写WiFi名称
    READ_WIFI_SSID(0x36),//读WiFi名称
    WRITE_WIFI_PASSWORD(0x37),//写WiFi密码
    READ_WIFI_PASSWORD(0x37),//读WiFi密码

    READ_SN(0x12),//读取SN
    READ_KEY(0x53),//读取KEY
    READ_PID(0x54),//读取PID
    READ_VID(0x55),//读取VID

}
