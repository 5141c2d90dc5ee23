package com.norribex.core.base.view

/**
 *
 *
 * Description  ：View层相关基类，例如显示dialog等
 */
interface IView {

    /**
     * 加载窗口显示
     */
    fun showLoadingDialog()

    /**
     * 加载窗口隐藏
     */
    fun dismissDialog()

}
