package com.norribex.core.ui.common.h5

import android.app.Application
import com.norribex.core.base.viewmodel.BaseViewModel

/**
 * 展示公用H5页面
 */
class CommonWebViewModel(application: Application) : BaseViewModel(application) {

}
