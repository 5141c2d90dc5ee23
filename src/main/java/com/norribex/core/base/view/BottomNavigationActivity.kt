package com.norribex.core.base.view

import androidx.viewbinding.ViewBinding
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.databinding.BaseLayoutBinding

/**
 * A page with bottom navigation over the base title bar: the page sets up its views in [initView]
 * and names its page title with [setTitleText].
 */
abstract class BottomNavigationActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM, VB>() {

    val baseBinding: BaseLayoutBinding
        get() = baseLayoutBinding

    abstract fun initView()

    override fun initViews() = initView()

    fun setTitleText(value: CharSequence?) = setLeftTitle(value)
}
