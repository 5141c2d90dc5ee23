package com.norribex.core.base.view;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

/**
 * 活动视图。
 */
public interface ActivityView extends LoadingDialogView {
    /**
     * 获取关联的活动。
     *
     * @return 关联的活动。
     */
    @NotNull
    Activity getActivity();

    /**
     * 设置内容布局。
     *
     * @param layoutResID 内容布局资源 ID。
     */
    void setContentLayout(int layoutResID);

}
