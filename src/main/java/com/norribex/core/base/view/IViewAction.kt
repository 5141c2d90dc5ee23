package com.norribex.core.base.view

import android.app.Activity

/**
 * Extends IView's dialog calls with result-code finishing and Activity access.
 */
interface IViewAction : IView {


    /**
     * 关闭当前界面并设置返回值
     * @param result 结果码
     */
    fun finishAndResult(result: Int)

    /**
     * 获取当前Activity
     * @return Activity
     */
    fun getActivity(): Activity
}
