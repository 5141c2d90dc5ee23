package com.norribex.core.base.view;

/**
 * 加载对话框视图。
 */
public interface LoadingDialogView {
    /**
     * 显示加载对话框。
     */
    void showLoadingDialog();

    /**
     * 隐藏加载对话框。
     */
    void hideLoadingDialog();
}
