/*
 * Runs the app's main screen: five routed fragments in a non-swipeable pager, switched by the
 * bottom navigation, which also reconfigures the toolbar for each tab. A locked left drawer lists
 * AI conversation history. Pages of 50 are requested through the view model, come back on
 * conversationListFlow, are accumulated in conversations and regrouped under date headers, with an
 * edit mode for selecting and deleting entries. The activity also turns scanned QR results into
 * add-device navigation, gathers runtime permissions before scanning or connecting, keeps the
 * health service running, and drives Bluetooth reconnection. It reacts to EventBus events for new
 * devices, connection changes, logout and device refresh; onCreate registers the bus and the
 * Bluetooth listener, and onDestroy undoes both.
 */
package com.norribex.cemhealth.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.event.BleStateEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.ConversationHistoryList
import com.norribex.cemhealth.bean.ConversationListBean
import com.norribex.cemhealth.bean.MenuObj
import com.norribex.cemhealth.databinding.ActivityMainBinding
import com.norribex.cemhealth.service.HealthService
import com.norribex.cemhealth.tools.BottomNavigationHelper
import com.norribex.cemhealth.tools.DeviceInfoTools
import com.norribex.cemhealth.tools.NoPermissionInterceptor
import com.norribex.cemhealth.tools.ServiceUtils
import com.norribex.cemhealth.tools.SoundPlayer
import com.norribex.cemhealth.ui.ai.ConversationListAdapter
import com.norribex.cemhealth.ui.family.FamilyActivity
import com.norribex.cemhealth.view.HealthPopupMenu
import com.norribex.cemhealth.view.QrCodeDialog
import com.norribex.core.base.view.BaseFragment
import com.norribex.core.base.view.BottomNavigationActivity
import com.norribex.core.bean.ListPopBean
import com.norribex.core.bean.QrDeviceInfo
import com.norribex.core.ext.DisplayUtils
import com.norribex.core.ext.postDelayedOnMainThread
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.core.ext.showToast
import com.norribex.core.ext.showToastRes
import app.logging.Logger
import com.norribex.core.tools.QrDeviceParser
import com.norribex.core.view.TopListPopWindow
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.UserInfoBean
import com.norribex.dblibrary.dao.DeviceDao
import com.norribex.device.tools.DevicePidMatcher
import com.norribex.device.tools.PermissionHelper
import com.norribex.healthble.BleManager
import com.norribex.healthble.ConnectionState
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import app.ui.PermissionPopup
import app.ui.TipsDialog
import app.events.AddDeviceEvent
import com.norribex.core.event.LogoutEvent
import com.norribex.cemhealth.event.UpdateEvent as RefreshEvent
import com.norribex.core.utils.PermissionRemarkTool as PermissionUtils
import helper.SessionManager
import com.norribex.cemhealth.repository.AppInfoRepository
import com.norribex.core.repository.UserInfoRepository
import app.callback.PairListener
import app.callback.StatusListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered under this route path so other modules can open it through the router. The
 * implemented interfaces supply the onResult, onConnectStateChanged, onFirmwareVersionRead, drawer
 * and popup-menu callbacks defined below; setBleListener in onCreate attaches the activity as the
 * Bluetooth listener.
 */
@Route(path = "/app/main_activity")
class MainActivity : Hilt_MainActivity<MainViewModel, ActivityMainBinding>(),
    RequestCallback, PairListener, DrawerLayout.DrawerListener, HealthPopupMenu.OnMenuItemClickListener,
    StatusListener {
    /**
     * Exposed as a plain Java field so callers can set it. checkUserInfoComplete sends the user to
     * the profile screen only while this is true and then clears it, so one true setting yields at
     * most one prompt.
     */
    @JvmField
    var loginFlag: Boolean = false
    /**
     * Time of the last back press that showed the exit toast, in milliseconds. Starting at 0
     * guarantees the first press only shows the toast.
     */
    private var lastBackPressTime: Long = 0
    private var topListPopWindow: TopListPopWindow? = null
    private var popItems: MutableList<ListPopBean>? = null
    /**
     * Holds the id of the last (oldest) conversation loaded, not a clock time, and is passed as
     * the paging cursor; 0 requests the first page.
     */
    private var cursorTime: Long = 0
    /**
     * True while the history list is in selection mode; the manage button flips it, and closing
     * the drawer switches it back off through a simulated click.
     */
    private var historyEditMode = false
    /**
     * Badge state for the first entry of the family popup menu, passed to it when it is built and
     * again on every show.
     */
    private var hasNotification: Boolean = false
    private var notificationCount: Int = 0
    /**
     * Created on the first showHealthPopupMenu call and kept, so it stays tied to the anchor view
     * from that first call.
     */
    private var healthPopupMenu: HealthPopupMenu? = null
    /**
     * 主页面的管理类
     */
    private lateinit var mainAdapter: MainPageAdapter

    @Inject
    lateinit var userInfoRepository: UserInfoRepository

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    @Inject
    lateinit var database: HealthRoomDatabase
    /**
     * Built once on demand and reused for every later QR display.
     */
    private var qrCodeDialog: QrCodeDialog? = null
    private var refreshing: Boolean = false
    /**
     * Resolved on first use; onCreate touches it first when binding, so later accesses reuse that
     * client.
     */
    internal val bleManager: BleManager by lazy { BleManager.getClient() }
    /**
     * Base list checked by checkPermissions. On API 31 and above it is replaced once by a copy
     * that also holds the Bluetooth scan and connect permissions.
     */
    private var requiredPermissions: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Request codes only select a permission set inside requestPermissionsFor; they are not handed
     * to the system.
     */
    internal val SCAN_REQUEST_CODE: Int = 102
    internal val ADD_DEVICE_REQUEST_CODE: Int = 103
    /**
     * Number of conversations asked for per history page.
     */
    private val pageSize = 50
    private val permissionHelper = PermissionHelper()
    /**
     * Mirrors the bottom bar's visibility so hideBottomNav and showBottomNav only touch the view
     * when the state really changes.
     */
    private var bottomNavVisible = true

    /**
     * Created lazily; tapping a row closes the drawer and selects that conversation, and selection
     * changes refresh the delete button's count.
     */
    internal val conversationAdapter: ConversationListAdapter by lazy {
        ConversationListAdapter(
            onItemClick = { bean -> onConversationClick(bean) },
            onSelectionChanged = { ids -> onSelectionChanged(ids) }
        )
    }

    /**
     * Every loaded conversation in load order, across pages; buildHistoryItems turns the whole
     * list into adapter items after each page arrives.
     */
    internal val conversations = mutableListOf<ConversationListBean>()
    /**
     * Copy of the adapter's current selection, replaced completely on each change and read by the
     * delete button to decide between a toast and the confirmation dialog.
     */
    internal var selectedConversationIds: MutableSet<String> = mutableSetOf()

    // Read and set by ConnectCheckCoroutine / ConnectDeviceCollector while a connection is tried.
    internal var isConnecting = false

    // Set by ConversationListCollector to the id of the newest page's first conversation.
    internal var currentConversationId: Long = 0

    /**
     * Registered while the activity is being constructed, since result launchers must be
     * registered before it reaches STARTED. Whether the notification permission is granted or
     * refused, the health service is started.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            // Handle permission request result
            if (isGranted) {
                startHealthService()
            } else {
                startHealthService()
            }
        }
    /**
     * Menu shown in the base toolbar; onMenuItemSelected consumes every item without acting on it.
     */
    override val menuRes: Int get() = R.menu.page_home_menu
    override fun shouldShowBack() = false
    override fun onMenuItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
        }
        return true
    }

    override fun initView() {
    }

    /**
     * Sets up the pages, then the bottom bar, then the drawer and history controls; the
     * conversation list adapter and refresh listeners are wired last.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setCenterTitle(getString(R.string.title_home))
        initPages()
        initBottomNav()
        // Locked closed so an edge swipe cannot open the drawer; only the AI tab's left icon opens
        // it, and onDrawerOpened unlocks it until it closes again.
        viewBinding.mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        viewBinding.mainDrawerLayout.addDrawerListener(this)
        //左侧菜单再次点击消除
        findViewById<View>(android.R.id.content)?.setOnClickListener {
            toggleDrawer()
        }
        // 左侧菜单区域的点击不向下传递
        viewBinding.llLeftMenu.setThrottledClickListener {
        }

        // 历史对话记录管理按钮
        viewBinding.tvHistoryConversationManger.setThrottledClickListener {
            // Entering edit mode shows the bottom delete/select bar and relabels the button
            // "finish"; leaving hides the bar and restores "manager".
            historyEditMode = !historyEditMode
            if (historyEditMode) {
                viewBinding.clHistoryConversationBottom.visibility = View.VISIBLE
                viewBinding.tvHistoryConversationManger.text = getString(R.string.finish)
            } else {
                viewBinding.clHistoryConversationBottom.visibility = View.GONE
                viewBinding.tvHistoryConversationManger.text = getString(R.string.manager)
            }
            conversationAdapter.setSelectionMode(historyEditMode)
        }

        // 历史对话记录删除按钮
        viewBinding.tvHistoryConversationDelete.setThrottledClickListener {
            // With nothing selected only a toast appears; otherwise deletion waits for the user's
            // choice in the confirmation dialog, handled by ClearHistoryTipsListener.
            if (selectedConversationIds.size <= 0) {
                showToast(getString(R.string.please_select_need_delete_conversation))
            } else {
                //创建一个提示弹窗
                val tipsDialog = TipsDialog(this).apply {
                    setListener(ClearHistoryTipsListener(this, this@MainActivity))
                }
                tipsDialog.showTips(
                    getString(R.string.delete),
                    getString(R.string.clear_select_history_conversation),
                    getString(R.string.cancel),
                    getString(R.string.delete)
                )
            }
        }

        // 全选按钮
        viewBinding.tvHistoryConversationSelectAll.setThrottledClickListener {
            // Labelled select-all, but it opens a clear-all confirmation whose answer goes to
            // SelectAllHistoryListener; an empty history only shows a toast.
            if (conversations.size <= 0) {
                showToast(getString(R.string.history_conversation_empty))
            } else {
                //创建一个提示弹窗
                val tipsDialog = TipsDialog(this).apply {
                    setListener(SelectAllHistoryListener(this, this@MainActivity))
                }
                tipsDialog.showTips(
                    getString(R.string.clear_all),
                    getString(R.string.clear_all_history_conversation),
                    getString(R.string.cancel),
                    getString(R.string.clear)
                )
            }
        }
        initConversationList()
    }

    /**
     * Opens the start-side drawer when it is closed and closes all drawers when it is open.
     */
    private fun toggleDrawer() {
        if (viewBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            viewBinding.mainDrawerLayout.closeDrawers()
        } else {
            viewBinding.mainDrawerLayout.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Removing the icon tint keeps the menu icons in their own colours. The add icon set here
     * matches the home tab, the page shown first.
     */
    private fun initBottomNav() {
        BottomNavigationHelper.init(viewBinding.bottomNavigation)
        viewBinding.bottomNavigation.itemIconTintList = null
        viewBinding.bottomNavigation.setOnItemSelectedListener { item ->
            onNavItemSelected(item)
        }
        setRightIcon(R.mipmap.ic_add) {
            showTopListPop(it)
        }
    }

    /**
     * Maps each tab to its pager index: home 0, device 1, AI 2, family 3, me 4. This has to match
     * the order in initPages. Each branch also resets the titles and the left and right toolbar
     * icons, so the previous tab's actions never carry over. The home branch leaves the toolbar
     * background as it was.
     */
    private fun onNavItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_ai -> {
                setCenterTitle("")
                setTitleText(getString(R.string.ai_chat))
                viewBinding.vpMain.setCurrentItem(2, false)
                baseBinding.title.toolbar.setBackgroundResource(R.color.transparent)
                // Only the AI tab gets a left icon, and it is the one way to open the history
                // drawer.
                setLeftIcon(R.mipmap.ic_left_menu) {
                    viewBinding.mainDrawerLayout.openDrawer(GravityCompat.START)
                }
                setRightIcon(0) {}
            }

            R.id.navigation_device -> {
                setCenterTitle(getString(R.string.title_device))
                setTitleText("")
                viewBinding.vpMain.setCurrentItem(1, false)
                baseBinding.title.toolbar.setBackgroundResource(R.color.transparent)
                setLeftIcon(0) {}
                setRightIcon(R.mipmap.ic_add) {
                    showTopListPop(it)
                }
            }

            R.id.navigation_family -> {
                setCenterTitle(getString(R.string.title_family))
                setTitleText("")
                viewBinding.vpMain.setCurrentItem(3, false)
                baseBinding.title.toolbar.setBackgroundResource(R.color.transparent)
                setLeftIcon(0) {}
                setRightIcon(R.mipmap.ic_black_more) {
                    showHealthPopupMenu(it)
                }
            }

            R.id.navigation_home -> {
                setCenterTitle(getString(R.string.title_home))
                setTitleText("")
                viewBinding.vpMain.setCurrentItem(0, false)
                setLeftIcon(0) {}
                setRightIcon(R.mipmap.ic_add) {
                    showTopListPop(it)
                }
            }

            R.id.navigation_me -> {
                setCenterTitle(getString(R.string.title_me))
                setTitleText("")
                baseBinding.title.toolbar.setBackgroundResource(R.color.transparent)
                viewBinding.vpMain.setCurrentItem(4, false)
                setLeftIcon(0) {}
                setRightIcon(0) {}
            }
        }
        return true
    }

    private fun initConversationList() {
        // Converted once and captured by the decoration below, so every row gets a 10 dp bottom
        // gap.
        val padding10 = DisplayUtils.dpToPx(10)
        viewBinding.apply {
            rvChatHistoryList.apply {
                layoutManager = LinearLayoutManager(applicationContext)
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.bottom = padding10
                    }
                })
                adapter = conversationAdapter
            }
            // Pull-to-refresh restarts from the first page; load-more continues from cursorTime,
            // the oldest id already shown.
            refreshLayoutHistory.setOnRefreshListener {
                loadConversations(reset = true)
            }
            refreshLayoutHistory.setOnLoadMoreListener {
                loadConversations(reset = false)
            }
        }
    }

    /**
     * Looks up the five fragments by route. The list order fixes the indices used in
     * onNavItemSelected. Each cast throws if a route yields null or another type.
     */
    private fun initPages() {
        val pageList = mutableListOf<BaseFragment<*, *>>()
        val homeFragment =
            ARouter.getInstance().build("/app/home_fragment").navigation()
                as BaseFragment<*, *>
        val deviceFragment =
            ARouter.getInstance().build("/app/device_fragment").navigation()
                as BaseFragment<*, *>
        val chatFragment =
            ARouter.getInstance().build("/app/ai_chat_fragment").navigation()
                as BaseFragment<*, *>
        val careFamilyFragment =
            ARouter.getInstance().build("/app/care_family_fragment").navigation()
                as BaseFragment<*, *>
        val mineFragment =
            ARouter.getInstance().build("/user/mine_fragment").navigation()
                as BaseFragment<*, *>

        pageList.add(homeFragment); pageList.add(deviceFragment)
        pageList.add(chatFragment); pageList.add(careFamilyFragment)
        pageList.add(mineFragment)
        mainAdapter = MainPageAdapter(this, pageList)
        viewBinding.vpMain.apply {
            // Swiping is disabled, so pages change only through the bottom bar; offscreenPageLimit
            // 2 keeps up to two pages on each side of the current one alive.
            isUserInputEnabled = false
            adapter = mainAdapter
            offscreenPageLimit = 2
        }
    }

    private fun initObserver() {
        // Every value from pageEvents opens the add-device screen; the emitted value itself is not
        // used.
        viewModel.pageEvents().onEach { page ->
            ARouter.getInstance().build("/device/add_activity")
                .navigation(this, NoPermissionInterceptor())
        }.launchIn(lifecycleScope)
        // Collected in lifecycleScope until the activity is destroyed, so every user-info update
        // reruns the completeness check.
        viewModel.userInfoFlow.onEach { userInfo ->
            checkUserInfoComplete(userInfo)
        }.launchIn(lifecycleScope)
        // Unlike the two flows above, these collectors stop below STARTED and restart on each
        // return, which fits onStart reloading the first page.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Deleted conversations leave the list through ConversationFlowCollector.
                launch { collectConversationFlow(this@MainActivity) }
                // Example: a first page with ids 120 down to 71 sets cursorTime to 71, and the
                // next load-more requests entries after 71. An empty first page clears the list
                // and resets the cursor to 0.
                viewModel.conversationListFlow.collect { (firstPage, historyList) ->
                    // A first page replaces the list; a later page adds older entries after it, and
                    // the oldest id shown is where the next load-more starts.
                    if (firstPage) conversations.clear()
                    conversations.addAll(historyList)
                    cursorTime = conversations.lastOrNull()?.id ?: 0
                    conversationAdapter.submitList(buildHistoryItems(conversations))
                    // Both indicators are ended because the same flow answers refresh and
                    // load-more requests alike.
                    viewBinding.refreshLayoutHistory.finishRefresh()
                    viewBinding.refreshLayoutHistory.finishLoadMore()
                }
            }
        }
    }

    /**
     * 根据扫码获取到的数据，判断用户是否需要添加设备
     *
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 数据
     */
    override fun onActivityResult(
        requestCode: Int,       // 请求码
        resultCode: Int,       // 结果码，通常使用 Activity.RESULT_OK
        data: Intent?          // 数据 Intent，可能为 null
    ) {
        // Handles only a successful result for request code 423. The same text is parsed both as a
        // device QR and as a 4G QR, and the branches are tried in order: device QR with a MAC, 4G
        // QR, then a bare 15-character string taken as a serial number; anything else shows the QR
        // error toast.
        super.onActivityResult(requestCode, resultCode, data)
        if (423 == requestCode && resultCode == Activity.RESULT_OK) {
            val scanResult: String? =
                data?.getStringExtra("qrData")
            val qrDeviceInfo: QrDeviceInfo? = QrDeviceParser.parseQrDevice(scanResult)
            val qr4GDeviceInfo = QrDeviceParser.parseQr4GDevice(scanResult)
            when {
                //HX设备扫码
                qrDeviceInfo != null && !TextUtils.isEmpty(
                    qrDeviceInfo.macAddress
                ) -> {
                    // A device QR is accepted only for HX or BP108B product ids; other parsed
                    // devices get the unsupported-type toast.
                    if (
                        DevicePidMatcher.isHxDevice(qrDeviceInfo.pid) ||
                        DevicePidMatcher.isBp108BDevice(qrDeviceInfo.pid)
                    ) {
                        //是HX设备
                        openAddDevice(qrDeviceInfo)
                    } else {
                        showToastRes(R.string.device_types_are_not_supported)
                    }
                }
                //4G设备
                qr4GDeviceInfo != null && DevicePidMatcher.is4GDevice(qr4GDeviceInfo.deviceType) -> {
                    ARouter.getInstance()
                        .build("/device/add_activity")
                        .withString("sn", qr4GDeviceInfo.sn)
                        .withInt("pageType", 754)
                        .navigation(this, 200, NoPermissionInterceptor())
                }
                //SN的话直接添加设备
                !TextUtils.isEmpty(scanResult) && scanResult?.length == 15 -> {
                    ARouter.getInstance()
                        .build("/device/add_activity")
                        .withString("sn", scanResult)
                        .withInt("pageType", 754)
                        .navigation(this, 200, NoPermissionInterceptor())
                }
                //扫码不在以上条件内的提示不支持
                else -> showToastRes(R.string.qrError)
            }
        }
    }

    /**
     * If ensurePermissions reports the permissions present, the add-device screen opens at once.
     * Otherwise its callback runs after the request; on a grant it re-enters this method, which
     * checks again and then navigates, and on a refusal it shows a toast.
     */
    private fun openAddDevice(qrDeviceInfo: QrDeviceInfo) {
        //是HX设备 打开添加设备页面
        //先检查定位权限或者SD卡权限是否开启
        val isPermission = permissionHelper.ensurePermissions(this@MainActivity) { granted ->
            if (granted) {
                openAddDevice(qrDeviceInfo)
            } else {
                showToastRes(R.string.request_permission_reject_tips)
            }
        }
        if (isPermission) {
            ARouter.getInstance()
                .build("/device/add_activity")
                .withSerializable("qrDeviceInfo", qrDeviceInfo)
                .withInt("pageType", 940)
                .navigation(this, 200, NoPermissionInterceptor())
        }
    }

    /**
     * Incomplete means no profile, an empty sex or birthday, or a height or body weight of 0.
     * Example: height 170 with weight 0 counts as incomplete and, while loginFlag is set, opens
     * the user-info screen once.
     */
    fun checkUserInfoComplete(userInfoBean: UserInfoBean?) {
        if ((userInfoBean == null || TextUtils.isEmpty(userInfoBean.sex) || TextUtils.isEmpty(
                userInfoBean.birthday
            ) || userInfoBean.height == 0 || userInfoBean.bodyWeight == 0) && loginFlag
        ) {
            loginFlag = false
            ARouter.getInstance()
                .build("/user/user_info_activity")
                .navigation(this)
        }
    }

    fun hideBottomNav() {
        if (bottomNavVisible) {
            viewBinding.bottomNavigation.visibility = View.GONE
            bottomNavVisible = false
        }
    }

    fun showBottomNav() {
        if (!bottomNavVisible) {
            viewBinding.bottomNavigation.visibility = View.VISIBLE
            bottomNavVisible = true
        }
    }

    /**
     * Both the popup and its two entries are built on first use and reused. Position 0 (scan) and
     * position 1 (add device) are the indices onPopItemClick expects; popItems is always assigned
     * before the force-unwrap.
     */
    fun showTopListPop(view: View) {
        // 初始化并显示自定义详细弹窗
        if (topListPopWindow == null) {
            topListPopWindow = TopListPopWindow(this@MainActivity).apply {
                // 设置详细弹窗的点击事件回调
                setItemClickListener(object : TopListPopWindow.ItemClickListener {
                    override fun onItemSelected(position: Int, id: Long) {
                        // 根据传递的 'position' 执行特定操作
                        onPopItemClick(position)
                    }
                })
            }
        }
        if (popItems == null) {
            popItems = mutableListOf<ListPopBean>()
            popItems?.let {
                it.add(ListPopBean(R.mipmap.ic_qr_scan, getString(R.string.scan)))
            }
            popItems?.let {
                it.add(ListPopBean(R.mipmap.ic_add_device, getString(R.string.addDevice)))
            }
        }
        topListPopWindow?.showAt(view, popItems!!)
    }

    /**
     * The menu and its entries are built only on the first call, anchored to that call's view.
     * Later calls only refresh the badge of entry 0 before showing. Each entry's id is its title's
     * string resource, which onItemClick switches on.
     */
    fun showHealthPopupMenu(view: View) {
        if (healthPopupMenu == null) {
            healthPopupMenu = HealthPopupMenu(this@MainActivity, view)
            healthPopupMenu?.setOnItemClickListener(this@MainActivity)
            val menuObjs = mutableListOf<MenuObj>()
            menuObjs.add(
                MenuObj(
                    getString(R.string.title_notification),
                    hasNotification,
                    notificationCount.toString(),
                    R.string.title_notification
                )
            )
            menuObjs.add(MenuObj(getString(R.string.title_my_family), R.string.title_my_family))
            menuObjs.add(MenuObj(getString(R.string.title_add_family), R.string.title_add_family))
            menuObjs.add(MenuObj(getString(R.string.title_qr_code), R.string.title_qr_code))
            healthPopupMenu?.setMenuObjs(menuObjs)
        }
        healthPopupMenu?.updateBadge(0, hasNotification, notificationCount.toString())
        healthPopupMenu?.show()
    }

    /**
     * The QR code encodes the signed-in user's id, with the brand logo as its icon.
     */
    fun showQrCodeDialog() {
        // Content comes from the repository's QR value; the dialog is created once and reused,
        // with a hint text that includes the app name.
        val userId: String = appInfoRepository.getQrCodeContent()
        var icon: Bitmap? = BitmapFactory.decodeResource(resources, R.mipmap.ic_brand_logo)//图标
        if (this.qrCodeDialog == null) {
            this.qrCodeDialog = QrCodeDialog(this@MainActivity)
        }
        this.qrCodeDialog?.let {
            val info: String =
                resources.getString(R.string.family_qrcode_add_tips, resources.getString(R.string.app_name))
            it.showQrCode(userId, icon!!, info)
        }
    }

    /**
     * Dispatches on the string-resource id set for each MenuObj, not on position; each family
     * entry opens FamilyActivity with its own mode number.
     */
    override fun onItemClick(position: Int, id: Int) {
        when (id) {
            R.string.title_add_family -> FamilyActivity.start(this, 4)
            R.string.title_my_family -> FamilyActivity.start(this, 2)
            R.string.title_notification -> FamilyActivity.start(this, 1)
            R.string.title_qr_code -> showQrCodeDialog()
        }
    }

    /**
     * 请求相应权限
     * @param code : 请求码
     * */
    private fun requestPermissionsFor(code: Int) {
        // Builds the permission set for the given code, then gathers a readable name for each
        // permission still denied. If any is denied, an explanation popup comes first and the
        // system request runs only after "allow"; if none is denied, the request runs straight
        // away.
        val needPermissions: ArrayList<String> = ArrayList<String>()
        //合并需要一次性申请的权限（不能多次调用弹窗权限的申请）
        val sb = StringBuffer()
        var permissionRemark: String = ""
        if (code == SCAN_REQUEST_CODE) {
            //申请扫码二维码 就只需要相机权限即可
            needPermissions.add(Manifest.permission.CAMERA)
            permissionRemark = getString(R.string.scan_request_permission)
        } else if (code == ADD_DEVICE_REQUEST_CODE) {
            //申请添加HX设备
            //需要相机权限，扫描二维码 权限
            needPermissions.add(Manifest.permission.CAMERA)
            //需要存储权限  判断SD卡权限
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                needPermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            permissionRemark = getString(R.string.add_device_request_permission)
            // From API 31 the Bluetooth scan and connect permissions must be granted at runtime.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                needPermissions.add(Manifest.permission.BLUETOOTH_SCAN)
                needPermissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
            needPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            needPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        var shouldShowPopup = false
        for (permission in needPermissions) {
            val permissionStatus =
                ContextCompat.checkSelfPermission(this@MainActivity, permission)
            val remark: String =
                PermissionUtils.getPermissionName(applicationContext, permission)
            if (permissionStatus == PackageManager.PERMISSION_DENIED) {
                // A substring check, so a remark is skipped when it already appears anywhere in
                // the text, for example when fine and coarse location map to the same name.
                if (sb.indexOf(remark) == -1) {
                    // 过滤重复说明
                    sb.append(remark)
                    sb.append(";\n")
                }
                if (!shouldShowPopup) shouldShowPopup = true
            }
        }
        if (shouldShowPopup) {
            PermissionPopup(this@MainActivity).showPopup(
                this@MainActivity.window.decorView,
                R.mipmap.ic_permission_location,
                permissionRemark,
                sb.toString(),
                getString(R.string.open_permission),
                getString(R.string.not_open_for_now),
                object : PermissionPopup.PermissionCallback {
                    override fun onAllow() {
                        requestPermissionsNow(code, needPermissions)
                    }

                    // Refusing the popup issues no system request and leaves the action undone.
                    override fun onDeny() {
                    }
                })
        } else {
            requestPermissionsNow(code, needPermissions)
        }
    }

    /**
     * The Bluetooth entries are appended only once, guarded by the contains check. On the first
     * denied permission the whole list is requested with this activity as the callback, which
     * later runs onResult and then connectDevice, and false is returned so onCreate skips its own
     * reconnect.
     */
    fun checkPermissions(): Boolean {
        //Android 12以上搜索、连接蓝牙还需要申请蓝牙权限
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && !requiredPermissions.contains(Manifest.permission.BLUETOOTH_SCAN)) {
            val updatedPermissions = requiredPermissions.toMutableList()
            updatedPermissions.add(Manifest.permission.BLUETOOTH_SCAN)
            updatedPermissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            requiredPermissions = updatedPermissions.toTypedArray()
        }
        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) == PackageManager.PERMISSION_DENIED
            ) {
                PermissionX.init(this@MainActivity)
                    .permissions(requiredPermissions.toList())
                    .request(this@MainActivity)
                return false
            }
        }
        return true
    }

    fun startScan() {
        requestPermissionsFor(SCAN_REQUEST_CODE)
    }

    /**
     * The runtime notification permission exists from API 33. Whether it is already granted, just
     * answered, or not needed, the service is started in the end.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) ==
                        PackageManager.PERMISSION_GRANTED -> {
                    startHealthService()
                }

                else -> {
                    // Directly ask for the permission
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            // Pre-13, notifications are granted at install time
            startHealthService()
        }
    }

    /**
     * Can be called more than once; onResume checks whether the service is running before calling
     * it.
     */
    fun startHealthService() {
        startService(Intent(this, HealthService::class.java))
    }

    /**
     * Clears the stored device id and MAC before disconnecting, so later reconnect attempts find
     * no device to reconnect to.
     */
    fun clearDeviceState() {
        val client = BleManager.getClient()
        client.setDeviceId("")
        client.setMac("")
        client.disconnect()
    }

    /**
     * Uses MainScope instead of lifecycleScope so the wipe goes on after the activity finishes
     * during logout. Room does not allow clearAllTables on the main thread, so it runs on the IO
     * dispatcher.
     */
    fun clearUserData() {
        Logger.d("clearUserData:")
        MainScope().launch {
            withContext(Dispatchers.IO) {
                database.clearAllTables()
            }
        }
    }

    /**
     * With a stored device id, the connection starts at once. Without one, the view model looks up
     * the device for the stored MAC and connects with its id; a null result is ignored and errors
     * are only printed.
     */
    fun connectDevice() {
        val deviceId = bleManager.deviceId
        val mac = bleManager.getMac()
        if (!TextUtils.isEmpty(deviceId)) {
            bleManager.connect(deviceId, mac)
        } else {
            //如果没有设备ID则去获取吧
            lifecycleScope.launch {
                viewModel.connectDeviceFlow(mac)
                    .catch { e -> e.printStackTrace() }
                    .collect { deviceBean ->
                        deviceBean?.let { bleManager.connect(it.deviceId, mac) }
                    }
            }
        }
    }

    /**
     * Expects milliseconds; the pattern comes from a string resource and the default locale, so
     * header text can differ between languages.
     */
    fun formatDate(timestamp: Long): String {
        val sdf = SimpleDateFormat(getString(R.string.yyyy_mm_dd), Locale.getDefault())
        return sdf.format(Date(timestamp))
    }

    /**
     * Only sends the request; the page arrives asynchronously on conversationListFlow, where it is
     * merged into the list.
     */
    private fun loadConversations(reset: Boolean = false) {
        if (reset) cursorTime = 0
        viewModel.getConversationList(cursorTime, pageSize)
    }

    /**
     * Every change is re-posted on EventBus, which also reaches this activity's own
     * onEventBleStateEvent. A disconnect of a known, supported device plays the alarm sound.
     * Bluetooth-off posts an empty delayed task and returns.
     */
    override fun onConnectStateChanged(mac: String?, deviceState: ConnectionState) {
        Logger.d("onConnectStateChanged:${deviceState.name}")
        // 更新连接状态
        EventBus.getDefault().post(BleStateEvent(mac, deviceState))
        when (deviceState) {
            ConnectionState.CONNECTING, ConnectionState.CONNECTED -> {
            }

            ConnectionState.DISCONNECTED -> {
                if (!TextUtils.isEmpty(mac)) {
                    val device = DeviceInfoTools.getFirstDeviceByMac(mac ?: "")
                    device?.let {
                        if (DevicePidMatcher.isSupportedDevice(it.pid)) {
                            SoundPlayer.playSound(this, "tempAlarm", R.raw.alarm_sound)
                        }
                    }
                }
            }

            ConnectionState.BLUETOOTH_OFF -> {
                postDelayedOnMainThread(200L) {}
                return
            }
            else -> {

            }
        }
    }

    /**
     * Reads the Toolbar's private mMenuView field by reflection and searches its direct children
     * for the id; it returns null if the field is missing or unreadable, or if no child matches.
     */
    private fun findMenuItemView(toolbar: Toolbar, @IdRes menuItemId: Int): View? {
        try {
            val menuViewField = Toolbar::class.java.getDeclaredField("mMenuView")
            menuViewField.isAccessible = true
            val menuView = menuViewField.get(toolbar)

            if (menuView is ViewGroup) {
                for (i in 0..<menuView.childCount) {
                    val child = menuView.getChildAt(i)
                    if (child.id == menuItemId) {
                        return child
                    }
                }
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Stores the version against the MAC of the device connected right now.
     */
    override fun onFirmwareVersionRead(firmwareVersion: String) {
        // The firmware version comes from the device now connected.
        val mac = BleManager.getClient().connectedMac()
        viewModel.updateFirmwareVersion(mac, firmwareVersion)
    }

    private fun registerLogoutEvent() {
        Logger.d("registerLogoutEvent")
    }

    /**
     * Stores the new device code first, then reads that device's row from the database on the IO
     * dispatcher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAddDeviceEvent(event: AddDeviceEvent) {
        Logger.i("receiver:AddDeviceEvent")
        // 设置新设备
        val deviceCode = event.deviceId
        appInfoRepository.setDeviceCode(deviceCode)
        lifecycleScope.launch(Dispatchers.IO) {
            val deviceDao: DeviceDao = database.deviceDao()
            val deviceBeans: DeviceBean? =
                deviceDao.getDevice(appInfoRepository.getDeviceCode(), deviceCode)
            // 检查结果
            deviceBeans?.let {
                val deviceType = it.deviceType
                // 判断设备是否可用
                if (DevicePidMatcher.isSupportedDevice(it.pid)) {
                }
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers every event on the main thread, whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBleStateEvent(event: BleStateEvent) {
        Logger.d("BleStateEvent: mac:" + event.mac + " state:" + event.state)
        onBleStateChanged(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLogoutEvent(event: LogoutEvent) {
        handleLogout(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefreshDeviceEvent(event: RefreshEvent) {
        Logger.i("receiver:RefreshEvent")
        viewModel.loadDeviceList()
    }

    /**
     * Local data and the Bluetooth state are cleared either way. A user-started logout also clears
     * the session and opens login; any other logout opens the logout screen.
     */
    fun handleLogout(event: LogoutEvent) {
        clearUserData()
        clearDeviceState()
        if (event.initiative) {
            SessionManager.clear()
            ARouter.getInstance().build("/login/login_activity").navigation()
        } else {
            ARouter.getInstance().build("/user/logout_activity").navigation()
        }
    }

    /**
     * Only CONNECTED events act. Settings are refreshed when the event MAC equals the stored
     * device id, and a supported device found for that MAC gets a time update.
     */
    fun onBleStateChanged(event: BleStateEvent) {
        if (event.state == ConnectionState.CONNECTED) {
            if (!TextUtils.isEmpty(event.mac) && event.mac == BleManager.getClient().deviceId) {
                viewModel.refreshDeviceSettings(appInfoRepository.getUserId(), event.mac)
            }
            val device = DeviceInfoTools.getFirstDeviceByMac(event.mac ?: "")
            device?.let {
                if (DevicePidMatcher.isSupportedDevice(it.pid)) {
                    viewModel.updateDeviceTime(it.deviceId)
                }
            }
        }
    }

    fun onPopItemClick(position: Int) {
        when (position) {
            0 -> {
                startScan()
            }

            1 -> {
                ARouter.getInstance().build("/device/add_activity")
                    .navigation(this, NoPermissionInterceptor())
            }
        }
    }

    /**
     * The service is restarted whenever the activity resumes and the service is not running.
     */
    override fun onResume() {
        super.onResume()
        val applicationContext = applicationContext
        if (!ServiceUtils.isServiceRunning(
                applicationContext, HealthService::class.java
            )
        ) {
            startHealthService()
        }
    }

    /**
     * The first history page is reloaded each time the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()
        loadConversations(true)
    }

    /**
     * A second press within 2000 ms finishes the activity and kills the process. Example: a press
     * at t=0 shows the toast, a press at t=1500 exits, and a press at t=2500 would show the toast
     * again.
     */
    override fun onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > (2000).toLong()) {
            val text = getString(R.string.again_click_exit)
            Toast.makeText(this@MainActivity, text, Toast.LENGTH_SHORT).show()
            lastBackPressTime = System.currentTimeMillis()
        } else {
            finish()
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * EventBus and the Bluetooth listener are registered before anything here can post. A
     * reconnect is attempted only with a stored device id and all permissions granted: it first
     * restores the last connection for a logged-in client, then after 4 s calls connectDevice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        bleManager.bindBle(this)
        bleManager.setBleListener(this@MainActivity)
        // 连接上一次连接的设备，检查是否登录，检查权限是否开启
        if (!TextUtils.isEmpty(BleManager.getClient().deviceId) && checkPermissions()) {
            lifecycleScope.launch {
                val client = BleManager.getClient()
                if (client.isLogin) {
                    client.connectLast()
                }
                delay(4000L)
                connectDevice()
            }
        }
        // 注册登出事件
        registerLogoutEvent()
        // 检查通知权限
        requestNotificationPermission()
        // 初始化监听器
        initObserver()
        //加载用户信息
        viewModel.getUserInfo(userInfoRepository.userId)
        val layoutParams = viewBinding.llLeftMenu.layoutParams
        // Example: on a 1080-pixel-wide screen the drawer panel becomes 864 pixels wide.
        val screenWidth = resources.displayMetrics.widthPixels
        //这里要获取控件的宽度布局
        layoutParams.width = (screenWidth * 0.8f).toInt() // 设置宽度为屏幕的百分之八十
        viewBinding.llLeftMenu.layoutParams = layoutParams
    }

    /**
     * Undoes the Bluetooth binding, the listener and the EventBus registration made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        bleManager.unbindBle(this)
        bleManager.setBleListener(null)
        EventBus.getDefault().unregister(this)
    }

    override fun onDrawerStateChanged(newState: Int) {

    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    /**
     * Relocks the drawer closed. If edit mode is still on, a simulated tap on the manage button
     * leaves it through the same code path, which also hides the bottom bar and resets the
     * adapter.
     */
    override fun onDrawerClosed(drawerView: View) {
        viewBinding.mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        if (historyEditMode) {
            viewBinding.tvHistoryConversationManger.performClick() // 取消编辑状态
        }
    }

    /**
     * Unlocked while open so the user can swipe it shut. autoRefresh fires the refresh listener,
     * which reloads the first page.
     */
    override fun onDrawerOpened(drawerView: View) {
        viewBinding.mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        viewBinding.refreshLayoutHistory.autoRefresh()
    }

    /**
     * Closes the drawer and selects the tapped conversation through the view model.
     */
    internal fun onConversationClick(bean: ConversationListBean) {
        viewBinding.mainDrawerLayout.closeDrawers()
        viewModel.selectConversation(bean.conversationId, false)
    }

    /**
     * Example: three selected ids set the delete label to the delete_num text with 3; an empty set
     * restores the plain "delete" label.
     */
    internal fun onSelectionChanged(item: Set<String>) {
        Logger.d("onSelectionChanged:$item")
        selectedConversationIds.clear()
        selectedConversationIds.addAll(item)
        if (selectedConversationIds.size == 0) {
            viewBinding.tvHistoryConversationDelete.text = getString(R.string.delete)
        } else {
            viewBinding.tvHistoryConversationDelete.text =
                getString(R.string.delete_num, selectedConversationIds.size)
        }
    }

    /**
     * createdAt is in seconds and becomes milliseconds for formatting. A header is inserted
     * whenever an item's date differs from the one before it, so it relies on same-day items being
     * adjacent. Example: dates d1, d1, d2 give header d1, two chats, header d2, one chat. A null
     * list gives an empty result.
     */
    internal fun buildHistoryItems(data: List<ConversationListBean>?): List<ConversationHistoryList> {
        val result = mutableListOf<ConversationHistoryList>()
        var lastDate: String? = null
        data?.forEach { chat ->
            val currentDate = formatDate(chat.createdAt * 1000L)
            if (currentDate != lastDate) {
                result.add(ConversationHistoryList.DateHeader(currentDate))
                lastDate = currentDate
            }
            result.add(ConversationHistoryList.ChatItem(chat))
        }
        return result
    }

    /**
     * The grant and deny lists, together with the request code, go to PermissionRequestCallback,
     * which decides what to do next.
     */
    private fun requestPermissionsNow(code: Int, requestPermissions: List<String>) {
        PermissionX.init(this@MainActivity)
            .permissions(requestPermissions)
            .request { allGranted, grantedList, deniedList ->
                //缺少定位权限和存储权限
                val haveLocation = grantedList.contains(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                        grantedList.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                val haveStorage = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    grantedList.contains(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    grantedList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                PermissionRequestCallback(code, this@MainActivity)
                    .onPermissionResult(allGranted, grantedList, deniedList)
            }
    }

    /**
     * Receives the result of the request made in checkPermissions. A connection attempt follows
     * whatever was granted.
     */
    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        Logger.d("onResult allGranted:$allGranted,grantedList:$grantedList,deniedList:$deniedList")
        connectDevice()
    }

}
