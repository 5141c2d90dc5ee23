package com.norribex.healthble;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.data.DataLogger3Data;

/**
 * 蓝牙监听器接口
 */
public interface BleListener {
    /**
     * 设备列表发生变化
     * @param devices 设备列表
     * @param posion 位置
     */
    void onDevicesChanged(@NotNull List<? extends DataLogger3Data> devices,int posion);

    /**
     * 进度发生变化
     * @param progress 新的进度
     */
    void onProgress(float progress);
}
