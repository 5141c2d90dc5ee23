/*
 * Classifies a product id string by exact equality against the pid of ProductModel entries. The id
 * is matched either to a single model or to a family (HX, BP, DT, ECG, 4G). isSupportedDevice
 * combines the family checks, and UrlConfig.debug widens the set it accepts. No state is kept, so
 * the methods may be called in any order.
 */
package com.norribex.device.tools

import product.ProductModel
import app.constants.UrlConfig

object DevicePidMatcher {

    fun isBpc6801Device(pid: String): Boolean {
        // Matching is plain string equality, so an id that differs in case or whitespace does not
        // match.
        if ( pid == ProductModel.BPC_6801.pid) {
            return true
        }
        return false
    }


    fun isPlaceholderDevice(pid: String): Boolean {
        return false
    }


    fun isEcg600Device(pid: String): Boolean {
        if ( pid == ProductModel.ECG_600.pid) {
            return true
        }
        return false
    }

    /**
     * Every id checked here also appears in isBpDevice, so every 4G device is also a BP device.
     */
    fun is4GDevice(pid: String): Boolean {
        return pid == ProductModel.BP_106A.pid || pid == ProductModel.BP_108H.pid ||
                pid == ProductModel.BP_120.pid || pid == ProductModel.BP_120H.pid ||pid == ProductModel.BP_106.pid
    }

    fun isEcgDevice(pid: String): Boolean {
        // ECG_600 matches here as well as in isEcg600Device.
        return pid == ProductModel.ECG_100.pid || pid == ProductModel.ECG_600.pid
    }

    fun isHxDevice(pid: String): Boolean {
        return pid == ProductModel.HX_660.pid ||
                pid == ProductModel.HX_620.pid ||
                pid == ProductModel.HX_663.pid ||
                pid == ProductModel.HX_668.pid ||
                pid == ProductModel.HX_665.pid ||
                pid == ProductModel.HX_667.pid ||
                pid == ProductModel.HX_670.pid ||
                pid == ProductModel.HX_673.pid ||
                pid == ProductModel.HX_680.pid ||
                pid == ProductModel.HX_683.pid||
                pid == ProductModel.HX_690.pid ||
                pid == ProductModel.HX_693.pid
    }

    /**
     * 判断是否是血压设备，包括4G
     */
    fun isBpDevice(pid: String): Boolean {
        // Covers the five 4G ids plus BP_108 and BP_108B.
        return pid == ProductModel.BP_108.pid || pid == ProductModel.BP_108B.pid
                || pid == ProductModel.BP_106A.pid || pid == ProductModel.BP_108H.pid
                || pid == ProductModel.BP_106.pid || pid == ProductModel.BP_120.pid
                || pid == ProductModel.BP_120H.pid
    }

    fun isDtDevice(pid: String): Boolean {
        return pid == ProductModel.DT_26.pid || pid == ProductModel.DT_28.pid
                || pid == ProductModel.DT_136.pid || pid == ProductModel.DT_136H.pid
                || pid == ProductModel.DT_203.pid || pid == ProductModel.DT_206.pid
                || pid == ProductModel.DT_208.pid || pid == ProductModel.DT_209.pid
    }

    fun isBp108BDevice(pid: String): Boolean {
        if (pid == ProductModel.BP_108B.pid) {
            return true
        }
        return false
    }

    /**
     * Release builds accept HX, BP (4G included) and DT. Debug builds also accept ECG_100, ECG_600
     * and BPC_6801. For example, the ECG_600 pid returns true only when UrlConfig.debug is true.
     */
    fun isSupportedDevice(pid: String): Boolean {

        if (UrlConfig.debug){
            if (isHxDevice(pid) || isBpDevice(pid) || isDtDevice(pid) || isEcgDevice(pid)||isBpc6801Device(pid)) {
                return true
            }
            return false
        }else {
            if (isHxDevice(pid) ||
                isBpDevice(pid) ||
                isDtDevice(pid) ) {
                return true
            }
            return false
        }
    }
}
