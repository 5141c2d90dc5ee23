/*
 * Maps three model strings to fixed pid and vid codes, which the init block sets once from each
 * constant's model. Constants can be resolved back from a model or a pid, with HX_660 as the
 * fallback.
 */
package com.norribex.device.config

enum class DeviceEnum(val model: String) {

    HX_660("HX660"),

    HX_663("HX663"),

    HX_668("HX668");

    var pid: String = ""
        private set

    var vid: String = ""
        private set

    private var nameRes: Int = 0

    fun getDeviceName(): Int {
        return nameRes
    }

    private var icon: Int = 0


    fun getDeviceIcon(): Int {
        return icon
    }

    init {
        // A model without a branch here would keep empty pid and vid strings.
        when (model) {
            "HX660" -> {
                pid = "0026"
                vid = "0389"
            }

            "HX663" -> {
                pid = "0027"
                vid = "0389"
            }

            "HX668" -> {
                pid = "0028"
                vid = "0389"
            }
        }
    }


    companion object {
        fun valueOfModel(model: String): DeviceEnum {
            for (deviceEnum in values()) {
                if (deviceEnum.model == model) {
                    return deviceEnum
                }
            }
            // An unknown or empty model falls back to HX_660 rather than returning null or
            // throwing.
            return HX_660
        }

        fun valueOfPid(pid: String): DeviceEnum {
            for (deviceEnum in values()) {
                if (deviceEnum.pid == pid) {
                    return deviceEnum
                }
            }
            // Same fallback: for example, valueOfPid("0099") returns HX_660.
            return HX_660
        }
    }
}
