/*
 * Generic activity base that places each screen's view binding inside a shared layout with a title
 * bar, creates the view model by reflection from the class's type arguments, and turns the view
 * model's loading and toast events into a dialog and toasts. onCreate fixes the order:
 * edge-to-edge, orientation lock, layout inflation with the child binding, inset padding, router
 * injection, view model, back button, event observers, then the subclass's initData and initViews.
 * One loading dialog is created on first use, reused by later calls, and dismissed on destroy.
 */
package com.norribex.core.base.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.norribex.core.R
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.databinding.BaseLayoutBinding
import com.norribex.core.ext.setThrottledClickListener
import app.logging.Logger as AppLogger
import router.RouterHolder
import app.ui.DialogUtils
import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity(),
    LoadingDialogView {

    // 屏幕方向处理
    open val isLandscapeEnabled: Boolean
        get() = false

    // 是否处理WindowInsets
    var applyWindowInsets: Boolean = true

    /**
     * Created by the first showLoading and kept afterwards; later calls only change its text and
     * cancelable flag.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Assigned by initViewModel from the first type argument; observeViewModel reads it
     * immediately after, so it must be set by then.
     */
    lateinit var viewModel: VM
    lateinit var baseLayoutBinding: BaseLayoutBinding
    /**
     * Filled by initViewBinding through the binding class's static inflate(LayoutInflater).
     */
    lateinit var viewBinding: VB
    private var loadingVisible = false

    open fun setLoadingVisible(visible: Boolean) {
        loadingVisible = visible
    }

    /**
     * 主标题
     */
    open fun setCenterTitle(value: CharSequence?) {
        // The title setters read baseLayoutBinding, which is only assigned in onCreate, so calling
        // them earlier throws.
        baseLayoutBinding.title.centerTitle.text = value
    }

    open fun setCenterTitle(resId: Int) {
        baseLayoutBinding.title.centerTitle.setText(resId)
    }

    /**
     * 左侧文本标题（可显示标题/文本）
     */
    open fun setLeftTitle(value: CharSequence?) {
        baseLayoutBinding.title.tvLeftTitle.text = value
    }

    open fun setLeftTitle(resId: Int) {
        baseLayoutBinding.title.tvLeftTitle.setText(resId)
    }

    /**
     * 右侧标题，默认不处理，子类可重写
     */
    open fun setRightTitle(resId: Int) {}

    /**
     * 菜单设置
     */
    open val menuRes: Int
        get() = 0

    open fun onMenuItemSelected(menuItem: MenuItem?): Boolean = false


    /**
     * 获取标题栏toolbar
     * @return View 返回toolbar
     */
    fun getToolbar(): View {
        return baseLayoutBinding.title.toolbar
    }

    /**
     * 后退按钮处理
     */
    private fun handleBackClick(view: View) {
        // The listener is attached even when the icon is hidden, so this check stops a back action
        // when shouldShowBack is false.
        if (shouldShowBack()) onBackPressed()
    }

    /**
     * 是否需要显示后退按钮（根据子类状态决定）
     */
    open fun shouldShowBack(): Boolean = true

    /**
     * 初始化左侧后退图标按钮
     * 根据shouldShowBack()动态显示/隐藏
     */
    fun initLeftBack() {
        // Runs once from onCreate; calling it again after shouldShowBack changes reapplies the
        // icon and visibility.
        baseLayoutBinding.title.ivLeftBack.apply {
            if (shouldShowBack()) {
                setImageResource(R.mipmap.left_back)
                visibility = View.VISIBLE
            } else {
                setImageDrawable(null)
                visibility = View.GONE
            }
            setOnClickListener { handleBackClick(it) }
        }
    }

    /**
     * 左键图标
     */
    fun setLeftIcon(@DrawableRes iconResId: Int, listener: (View) -> Unit) {
        baseLayoutBinding.title.ivLeftIcon.setImageResource(iconResId)
        // A resource id of 0 hides the left icon with GONE, freeing its space, while the right
        // icons below use INVISIBLE and keep their slot.
        baseLayoutBinding.title.ivLeftIcon.visibility = if (iconResId != 0) View.VISIBLE else View.GONE
        baseLayoutBinding.title.ivLeftIcon.setThrottledClickListener { listener.invoke(it) }
    }
    /**
     * 右键按钮
     */
    fun setRightIcon(@DrawableRes iconResId: Int, listener: (View) -> Unit) {
        baseLayoutBinding.title.rightIcon.setImageResource(iconResId)
        baseLayoutBinding.title.rightIcon.visibility =
            if (iconResId != 0) View.VISIBLE else View.INVISIBLE
        baseLayoutBinding.title.rightIcon.setThrottledClickListener { listener.invoke(it) }
    }

    /**
     * 右键按钮
     */
    fun setRightIcon2(@DrawableRes iconResId: Int, listener: (View) -> Unit) {
        baseLayoutBinding.title.rightIcon2.setImageResource(iconResId)
        baseLayoutBinding.title.rightIcon2.visibility =
            if (iconResId != 0) View.VISIBLE else View.INVISIBLE
        baseLayoutBinding.title.rightIcon2.setThrottledClickListener { listener.invoke(it) }
    }

    /**
     * 设置标题栏是否可见
     */
    open fun setTitleBarVisible(visible: Boolean) {
        baseLayoutBinding.title.root.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 隐藏键盘
     */
    open fun hideKeyboard() {
        // 优先尝试获取当前焦点
        val currentFocus = currentFocus
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        if (currentFocus != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // 隐藏键盘，2 即 HIDE_NOT_ALWAYS
            imm.hideSoftInputFromWindow(currentFocus.windowToken, 2)
        }
    }


    // region 开发者入口
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // 全面屏适配
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Portrait is forced unless a subclass overrides isLandscapeEnabled to return true.
        if (!isLandscapeEnabled) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // 初始化根布局
        baseLayoutBinding = BaseLayoutBinding.inflate(layoutInflater)
        // The subclass layout is added under the base layout and the whole tree becomes the
        // content view, so the title bar and viewBinding exist before any subclass hook runs.
        initViewBinding(baseLayoutBinding.root)
        // 处理全面屏和WindowInsets（默认开启，可通过applyWindowInsets关闭）
        if (applyWindowInsets) {
            ViewCompat.setOnApplyWindowInsetsListener(
                baseLayoutBinding.root
            ) { v, insets ->
                // 适配底部导航栏和全面屏
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The top inset is not applied to the root but to the title bar, so the bar starts
                // at the screen top and its contents sit below the status bar; with insets top 80
                // and bottom 48 the root gets padding (left, 0, right, 48) and the title bar gets
                // top padding 80.
                v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
                baseLayoutBinding.title.root.updatePadding(top = systemBars.top)
                // 返回CONSUMED避免重复处理
                WindowInsetsCompat.CONSUMED
            }
        }
        // 路由注入
        RouterHolder.injector().inject(this)
        // viewModel has to exist before observeViewModel, and initData and initViews run last so
        // subclasses see the view model, the binding and the router-injected fields.
        initViewModel()
        initLeftBack()
        observeViewModel()
        initData(savedInstanceState)
        initViews()
    }

    /**
     * 菜单设置
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // With the default menuRes of 0 nothing is inflated, yet returning true still lets the
        // options menu be shown.
        if (menuRes > 0) {
            menuInflater.inflate(menuRes, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The subclass handler gets the item first; anything it returns false for falls through to
        // AppCompatActivity.
        return onMenuItemSelected(item) || super.onOptionsItemSelected(item)
    }

    /**
     * 页面初始化方法
     */
    abstract fun initViews()

    /**
     * 页面数据初始化方法
     */
    abstract fun initData(savedInstanceState: Bundle?)
    // endregion

    // region 预埋ViewModel生命周期函数
    /**
     * 初始化ViewModel
     */
    fun initViewModel() {
        // Only the direct superclass's type arguments are read, so the activity must extend
        // BaseActivity with concrete types, e.g. BaseActivity<MainViewModel, ActivityMainBinding>
        // gives MainViewModel at index 0; otherwise the cast throws, the trace is printed and
        // viewModel stays unset.
        try {
            val type = javaClass.genericSuperclass as ParameterizedType
            if (type.actualTypeArguments.isNotEmpty()) {
                val modelClass =
                    type.actualTypeArguments[0] as Class<VM>
                // ViewModelProvider scoped to this activity returns the same instance after a
                // configuration change instead of creating a new one.
                viewModel = ViewModelProvider(this)[modelClass]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化ViewBinding
     */
    fun initViewBinding(rootView: ViewGroup) {
        try {
            val type = javaClass.genericSuperclass as ParameterizedType
            // Index 1 is the binding class; its static inflate is invoked with a null receiver.
            val clazz = type.actualTypeArguments[1] as Class<*>
            val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            viewBinding = method.invoke(null, layoutInflater) as VB
            // 将自定义视图添加到BaseLayout
            rootView.addView(
                viewBinding.root, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // The content view is set inside the try, so if the reflective inflate throws, no
            // content view is set at all.
            setContentView(rootView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 预埋ViewModel生命周期函数来处理Event事件
     */
    fun observeViewModel() {
        // All three observers are registered with this activity as the owner, and each forwards to
        // a private handler below.
        viewModel.events.apply {
            // LoadingDialog UI Event
            showLoadingMessage.observe(this@BaseActivity, ::showDialogMessage)
            dismissLoadingEvent.observe(this@BaseActivity, ::dismissDialogMessage)
            // Toast Event
            toastMessage.observe(this@BaseActivity, ::showToastMessage)
        }
    }

    /**
     * 显示进度条 例如：对话框
     */
    private fun showDialogMessage(message: String?) {
        // Loading shown through a ViewModel event can be cancelled by the user; showLoading
        // defaults to not cancelable. The view models post null for a loading without text.
        showLoading(message ?: "", true)
    }

    /**
     * 隐藏进度条 例如：对话框
     */
    private fun dismissDialogMessage(message: String?) {
        // The message is ignored; any emission of this event dismisses the dialog.
        dismissLoading()
    }

    /**
     * 显示Toast消息
     */
    private fun showToastMessage(message: String) {
        Toast.makeText(this@BaseActivity, message, Toast.LENGTH_SHORT).show()
    }

    // endregion

    // region 预埋ViewModel生命周期函数来处理loading等UI相关事件

    /**
     * 显示Loading对话框
     */
    fun showLoading(content: String = "", cancelable: Boolean = false) {
        AppLogger.log("${javaClass.name} showDialog")
        // Copied to a local so the null check and the update use the same reference.
        val dialog = loadingDialog
        if (dialog == null) {
            loadingDialog = DialogUtils.showLoading(this, content)
        } else {
            DialogUtils.updateLoadingMessage(dialog, content)
        }
        loadingDialog?.apply {
            // The flag is reapplied on every call, so a reused dialog takes the latest setting:
            // events pass true, showLoadingDialog passes false.
            setCancelable(cancelable)
            // Showing a dialog for a destroyed activity fails with a bad window token, so it is
            // only shown while the activity is alive and the dialog is not already visible.
            if (!isShowing && !isDestroyed) {
                show()
            }
        }
    }

    /**
     * 隐藏加载框
     */
    fun dismissLoading() {
        AppLogger.log("${javaClass.name} dismissLoading")
        // The dialog is dismissed but kept, so the next showLoading reuses it.
        loadingDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }


    /**
     * 默认实现的显示和隐藏
     */
    override fun showLoadingDialog() {
        // The interface path shows a dialog with no text that the user cannot cancel.
        showLoading()
    }

    override fun hideLoadingDialog() {
        dismissLoading()
    }
    // endregion

    override fun onDestroy() {
        super.onDestroy()
        // A dialog still showing when the activity is destroyed is dismissed here, so it is not
        // left attached to the finished window.
        dismissLoading()
    }
}
