package com.norribex.login

import android.app.Application
import com.norribex.core.base.viewmodel.BaseViewModel
import javax.inject.Inject

/**
 * 空视图模型
 *
 * 用于不需要业务逻辑的登录相关页面。
 */
class EmptyViewModel @Inject constructor(
    application: Application,
) : BaseViewModel(application)
