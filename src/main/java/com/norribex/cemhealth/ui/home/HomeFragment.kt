/*
 * Runs the home screen: it loads the user's devices, keeps the selected one and fills a single
 * RecyclerView with rows for that device, switching among homeAdapter, bpAdapter and ecgAdapter by
 * device type. Data comes from MainViewModel flows collected in initObserver and from EventBus
 * events, and goes into update methods that rebuild the row list with a HomeDeviceBean first. The
 * selected device id lives in AppInfoRepository, and most handlers compare against it before
 * touching the list. bpBean and dtBean are long-lived objects that chart callbacks, the calendar
 * dialog and refresh paths all read and change. EventBus registration follows the view lifecycle,
 * so handlers only run while binding exists.
 */
package com.norribex.cemhealth.ui.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norribex.cemhealth.R
import com.norribex.cemhealth.ui.analyse.breath.BreathAIAnalyseActivity
import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.cemhealth.bean.DataRecordChildBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.EmptyBean
import com.norribex.cemhealth.bean.HomeBpBean
import com.norribex.cemhealth.bean.HomeBpStatisticsBean
import com.norribex.cemhealth.bean.HomeBreatheBean
import com.norribex.cemhealth.bean.HomeDeviceBean
import com.norribex.cemhealth.bean.HomeDtBean
import com.norribex.cemhealth.bean.HomeDtStatisticsBean
import com.norribex.cemhealth.bean.HomeStatisticsBean
import com.norribex.cemhealth.bean.MenuItemBean
import com.norribex.cemhealth.bean.RecordData
import com.norribex.cemhealth.databinding.FragmentHomeBinding
import com.norribex.cemhealth.ext.dpToPx
import com.norribex.cemhealth.ext.dpToPxFloat
import com.norribex.cemhealth.tools.DateUtils2
import com.norribex.cemhealth.tools.DeviceInfoTools
import com.norribex.cemhealth.tools.SoundPlayer
import com.norribex.cemhealth.ui.main.MainViewModel
import com.norribex.cemhealth.view.MenuPopupWindow
import com.norribex.cemhealth.view.MonthCalendarDialog
import com.norribex.cemhealth.view.OffsetLinearLayoutManager
import com.norribex.core.base.view.BaseActivity
import com.norribex.core.base.view.BaseFragment
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.DtTempRecordBean
import com.norribex.dblibrary.bean.EcgMeasureRecordBean
import com.norribex.dblibrary.bean.RecordBean
import com.norribex.device.tools.DevicePidMatcher
import app.constants.UrlConfig
import dagger.hilt.android.AndroidEntryPoint
import holder.UploadStatusHolder.TimePeriod as TimePeriodEnum
import events.BpRecordEvent as BpDataRefreshEvent
import events.DeviceConnectEvent as BpSyncNetworkDataEvent
import events.DtTempRecordEvent as DtMeasureResultEvent
import event.DeviceUpdateEvent as DtSetRefreshEvent
import events.DeviceSyncEvent as DtSyncNetworkDataEvent
import app.logging.Logger as AppLogger
import com.norribex.login.service.LoginFactory
import com.norribex.cemhealth.repository.AppInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import kotlin.random.Random

/**
 * 首页
 *
 */
@Route(path = "/app/home_fragment")
class HomeFragment :
    Hilt_HomeFragment<MainViewModel, FragmentHomeBinding>() {
    /**
     * Holds the selected device id and user id that nearly every method reads; the handlers
     * compare incoming device ids against it to ignore data for devices that are not selected.
     */
    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    /**
     * popupwindow 是帮助某一个view 做出一个显示的效果
     */
    private var devicePopup: MenuPopupWindow? = null

    /**
     * One instance kept for the fragment's life and changed in place by refresh, chart and
     * calendar code, so the time and period chosen on the blood-pressure row carry across reloads.
     */
    private var bpBean: HomeBpBean = HomeBpBean()

    /**
     * Temperature counterpart of bpBean; its selectDayTime decides which incoming measurements and
     * statistics are applied to the shown day chart.
     */
    private var dtBean: HomeDtBean = HomeDtBean()


    /**
     * Filled only by updateDeviceList with the supported devices, then handed to each
     * HomeDeviceBean built for the first row and to the device popup.
     */
    internal val deviceList = mutableListOf<DeviceBean>()

    /**
     * Created on first use in showCalendarDialog and reused afterwards.
     */
    private var calendarDialog: MonthCalendarDialog? = null


    /**
     * Used for the general statistics layout built by updateHomeStatistics.
     */
    private val homeAdapter by lazy {
        HomeAdapter(::onRecordItemClick)
    }

    private val bpAdapter by lazy {
        // Gets four callbacks from this fragment: row clicks, chart loading for a period, day
        // loading and opening the record screen. Both blood-pressure and temperature rows are
        // shown through it.
        BloodPressureHomeAdapter(
            ::onRecordItemClick,
            ::loadChartData,
            ::loadDataForDay,
            ::openRecordActivity,
        )
    }


    /**
     * Shows the grouped records built by updateEcgGroups; its group and child clicks arrive in
     * onRecordItemClick as types 8 and 9.
     */
    private val ecgAdapter by lazy {
        EcgHomeAdapter(
            ::onRecordItemClick,
        )
    }

    /**
     * 根据RecyclerView滚动距离，判断toolbar 背景是否显示
     */
    private val scrollThreshold by lazy { 40f.dpToPxFloat() }

    /**
     * Only a no-argument factory; the bundle it attaches carries no values.
     */
    companion object {
        fun newInstance() = HomeFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    /**
     * Registration is placed here and undone in onDestroyView so events reach the fragment only
     * while the view and binding exist; greenrobot EventBus throws if the same subscriber is
     * registered twice, so this pairing must stay.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Must follow every onCreateView registration; otherwise a later onCreateView would
        // register the same subscriber again and main-thread handlers could touch a destroyed
        // binding.
        EventBus.getDefault().unregister(this)
    }


    /**
     * bp数据刷新事件
     *
     * @param event BpDataRefreshEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBPDataRefreshEvent(event: BpDataRefreshEvent) {
        // Events for devices other than the selected one are dropped, so only the visible device's
        // rows are rebuilt.
        val record = event.record
        val deviceId = record.deviceId
        if (deviceId != appInfoRepository.getSelectDeviceId()) {
            return
        }
        refreshDeviceData(deviceId)
    }

    /**
     * dt 数据同步，刷新网络数据
     *
     * @param event DtSyncNetworkDataEvent
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventDtSyncNetworkDataEvent(event: DtSyncNetworkDataEvent) {
        // Runs on an EventBus background thread, so this path only asks the view model to sync and
        // does not touch views directly.
        AppLogger.i("receiver:DtSyncNetworkDataEvent")
        val deviceId = event.deviceId
        // Empty ids are skipped; otherwise the day list for that device is synced through
        // selectDtDevice.
        if (!TextUtils.isEmpty(deviceId)) {
            selectDtDevice(deviceId)
        }
    }

    /**
     * 监听血压数据同步,刷新网络数据
     *
     * @param event BpSyncNetworkDataEvent
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventBpSyncNetworkDataEvent(event: BpSyncNetworkDataEvent) {
        AppLogger.i("receiver:BpSyncNetworkDataEvent")
        val deviceId = event.deviceId
        if (!TextUtils.isEmpty(deviceId)) {
            // Also on a background thread. The two false flags differ from switchDevice, which
            // passes true, true for the same call when a device is selected.
            viewModel.getBpRemoteRecordList(deviceId, false, false)
        }
    }


    /**
     * 监听dt测量数据上传，即时刷新24小时图表
     *
     * @param event DtMeasureResultEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDtMeasureResultEvent(event: DtMeasureResultEvent) {
        // Alarm handling comes before the selected-device check, so any device with cached
        // temperature settings can start or stop the alarm, even if it is not shown.
        val data = event.record
        val bodyTemperature = data.bodyTemperature
        val timestamp = data.timestamp
        val deviceId = data.deviceId
        val deviceDb = viewModel.getCachedDtTempSetting(data.mac)
        // The sound flag gates both alarms: with high 37.5 and a reading of 38.0 the alarm plays;
        // with sound off, or a reading between low and high, stopAlarm runs instead.
        if (deviceDb != null) {
            /*高报*/
            if (deviceDb.sound && bodyTemperature >= deviceDb.highAlarmValue) {
                playAlarmSound()
            }
            //低温
            else if (deviceDb.sound && bodyTemperature <= deviceDb.lowAlarmValue) {
                playAlarmSound()
            } else {
                stopAlarm()
            }
        }

        // From here on only the selected device's readings update the chart.
        if (deviceId != appInfoRepository.getSelectDeviceId()) {
            return
        }
        // Builds the bounds of the day shown on the temperature chart; a reading is pushed into
        // the statistics only when its timestamp falls inside that day, so readings for other days
        // leave the displayed chart alone.
        val startOfDay = DateUtils2.getInstance().startOfDay(Date(dtBean.selectDayTime))
        val endOfDay = DateUtils2.getInstance().endOfDay(Date(dtBean.selectDayTime))
        if (timestamp >= startOfDay.time && timestamp <= endOfDay.time) {
            viewModel.refreshDtTempStatistics(
                TimePeriodEnum.DAY,
                ChartTimeRange(startOfDay.time, endOfDay.time),
                data
            )
        }
    }

    /**
     * 体温设备设置刷新事件
     *
     * @param event DtSetRefreshEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDtSetRefreshEvent(event: DtSetRefreshEvent) {
        val deviceId = event.deviceId
        if (deviceId != appInfoRepository.getSelectDeviceId()) {
            return
        }
        refreshDeviceData(deviceId)
    }

    /**
     * Stops the sound started under the same "tempAlarm" key in playAlarmSound.
     */
    private fun stopAlarm() {
        SoundPlayer.stopSound("tempAlarm")
    }

    private fun playAlarmSound() {
        // Needs an attached context; it is only called from a main-thread event handler while the
        // view exists.
        SoundPlayer.playSound(requireContext(), "tempAlarm", R.raw.alarm_sound)
    }

    /**
     *
     * 监听RecyclerView 的滚动来改变toolbar的背景色
     * @param mRecycleView
     */
    private fun updateScrollToolbar(mRecycleView: RecyclerView) {
        // The toolbar only reacts to scrolling while the device data view is shown; with the empty
        // layout visible it is left as set elsewhere.
        if (binding.deviceDataView.isVisible) {
            //返回顶部已滚动的像素（垂直偏移）。
            val scrollY = mRecycleView.computeVerticalScrollOffset()
            AppLogger.d("computeVerticalScrollOffset:$scrollY")
            // Threshold is 40dp in pixels, so at density 3 it is 120px: an offset of 150 sets the
            // transparent style and an offset of 100 sets the shaped one.
            if (scrollY > scrollThreshold) {
                setToolbarStyle(false)
            } else {
                setToolbarStyle(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val adapter = binding.rvHome.adapter
        // With at most one row there is nothing to scroll past, so the transparent style is used;
        // otherwise the style follows the current scroll offset.
        if (binding.deviceDataView.isVisible && adapter != null && adapter.itemCount > 1) {
            updateScrollToolbar(binding.rvHome)
        } else {
            setToolbarStyle(false)
        }
    }

    private fun setToolbarStyle(change: Boolean) {
        // Skipped when not resumed, so flows and events arriving in the background do not restyle
        // the host toolbar; onResume then sets the correct style.
        if (!isResumed) {
            return
        }
        // Assumes the host is a BaseActivity; a different host would fail this cast.
        val activity = getHostActivity() as BaseActivity<*, *>
        if (change) {
            // true gives the toolbar and the top image their shaped backgrounds; false makes both
            // transparent.
            activity.getToolbar().setBackgroundResource(R.drawable.bg_toolbar_top_shape)
            binding.ivHomeTopBg.setBackgroundResource(R.drawable.bg_home_top_shape)
        } else {
            activity.getToolbar().setBackgroundResource(R.color.transparent)
            binding.ivHomeTopBg.setBackgroundResource(R.color.transparent)
        }
    }

    /**
     * 可在这里进行初始化操作
     * @param savedInstanceState Bundle?
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // LoadMainModelJob runs on the IO dispatcher, off the main thread, while the rest of
        // initView continues.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // 在子线程执行
                LoadMainModelJob(this@HomeFragment).run()
            }
        }
        val log = "start:" + System.currentTimeMillis()
        println(log)
        // The login session is checked on the main thread between the two timing logs, which
        // measure only this call.
        LoginFactory.getInstance().iLoginService?.isToLogin()
        val log2 = "end:" + System.currentTimeMillis()
        println(log2)
        // Layout manager and homeAdapter are set before listeners and observers, so the first flow
        // emissions already find an adapter to compare against.
        binding.rvHome.layoutManager = OffsetLinearLayoutManager(requireContext())
        binding.rvHome.adapter = homeAdapter
        // Listeners come before autoRefresh so the refresh listener, which calls refreshData and
        // through it loadDeviceList, is registered when the first refresh starts.
        setupListeners()
        initObserver()
        //  自动刷新
        println("autoRefresh")
        binding.refreshLayout.autoRefresh(200)
        // Only pull-to-refresh is used; each update method ends the refresh with finishRefresh.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * ViewModel 可在这里绑定LiveData/Flow
     */
    fun initObserver() {
        // Entry point of the data path: the device list is filtered to supported pids, shared with
        // DeviceInfoTools and shown, while the full unfiltered list is saved. With three devices
        // of which one is unsupported, two are shown and all three are saved.
        viewModel.deviceList.onEach { deviceList ->
            println("deviceList:$deviceList")
            //这里统一处理一下设备 只显示指定几种设备即可
            val filterList = deviceList.filter { DevicePidMatcher.isSupportedDevice(it.pid) }
            DeviceInfoTools.updateDevices(filterList)
            updateDeviceList(filterList)
            viewModel.saveDeviceList(deviceList)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission pairs the blood-pressure records with their statistics and updates the
        // blood-pressure row.
        viewModel.getBpStatisticsFlow().onEach { pair ->
            println("bpRecordList:$pair")
            updateBpStatistics(pair)
        }.launchIn(viewLifecycleOwner.lifecycleScope)


        // repeatOnLifecycle(CREATED) restarts this job each time the view lifecycle reaches
        // CREATED and cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                PrintSelectedDeviceJob(this@HomeFragment).run()
            }
        }

        // After a delete the rows are rebuilt for the device in the pair's first value;
        // refreshDeviceData ignores it unless it is the selected device.
        viewModel.deleteFlow.onEach { pair ->
            refreshDeviceData(pair.first)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The first value is used as the dialog's current time and the second as the list of days
        // that have records.
        viewModel.syncStatusFlow.onEach { deviceId ->
            showCalendarDialog(deviceId.first, deviceId.second)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.dtStatisticsFlow2.onEach { pair ->
            println("dtRecordList:" + pair.first.size)
            updateDtStatistics(pair)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Grouped records from this flow switch the list to ecgAdapter.
        viewModel.dataRecordGroups.onEach { groups ->
            updateEcgGroups(groups)
        }.launchIn(viewLifecycleOwner.lifecycleScope)


        // Same restart rule as the job above; LoadStatisticsJob runs each time the view lifecycle
        // reaches CREATED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                LoadStatisticsJob(this@HomeFragment).run()
            }
        }

    }


    /**
     * 血压统计数据
     *
     * @param pair 血压historyRecord
     */
    private fun updateBpStatistics(pair: Pair<List<BloodPressureRecordBean>, HomeBpStatisticsBean>) {
        // Blood-pressure statistics are applied only when bpAdapter already has rows;
        // refreshDeviceData clears its records when switching, so statistics that arrive before
        // refreshBpRecordData has run are not shown.
        val currentRecords = bpAdapter.records
        val newRecords = mutableListOf<RecordData>()
        val (records, statistics) = pair
        bpBean.apply {
            this.`record` = records
            this.homeBpStatisticsBean = statistics
        }
        // Keeps row 0 and puts bpBean at row 1: rows [device, older bean, extra] become [device,
        // bpBean].
        if (currentRecords.isNotEmpty()) {
            newRecords.add(currentRecords[0])
            newRecords.add(1, bpBean)
            bpAdapter.setRecords(newRecords)
        }
    }

    /**
     * dt 统计数据
     *
     * @param pair dthistoryRecord
     */

    private fun updateDtStatistics(pair: Pair<List<DtTempRecordBean>, HomeDtStatisticsBean>) {
        val (records, statistics) = pair
        val chartTimeRange = statistics.chartTimeRange
        // Statistics for a device that is no longer selected are dropped.
        if (appInfoRepository.getSelectDeviceId() != statistics.deviceId) {
            return
        }
        // Statistics whose range does not contain the shown day are dropped: with the day at 12:00
        // and a range covering the previous day, nothing changes.
        if (dtBean.selectDayTime < chartTimeRange.startTime || dtBean.selectDayTime > chartTimeRange.endTime) {
            return
        }
        val currentRecords = bpAdapter.records
        val newRecords = mutableListOf<RecordData>()
        dtBean.apply {
            this.`record` = records
            this.homeDtStatisticsBean = statistics
        }

        if (currentRecords.isNotEmpty()) {
            newRecords.add(currentRecords[0])
            newRecords.add(1, dtBean)
            // With exactly two rows (device and temperature) the existing row is updated in place;
            // any other count replaces the rows with [device, dtBean].
            if (bpAdapter.itemCount == 2) {
                //执行update
                bpAdapter.updateHomeItem(dtBean)
            } else {
                bpAdapter.setRecords(newRecords)
            }
        }
    }

    /**
     * ECG 记录分组
     *
     * @param groups historyRecord
     */
    private fun updateEcgGroups(groups: List<DataRecordGroupBean>) {
        // Switches to ecgAdapter only if another adapter (or none) is attached, so repeated
        // updates keep the same adapter.
        val adapter = binding.rvHome.adapter
        if (adapter == null || adapter != ecgAdapter) {
            binding.rvHome.adapter = ecgAdapter
        }
        binding.refreshLayout.finishRefresh()
        val homeItems = mutableListOf<RecordData>()
        //首页第一个是 DeviceBean
        val homeDeviceBean = HomeDeviceBean()
        homeDeviceBean.devices = deviceList
        homeDeviceBean.selectDeviceId = appInfoRepository.getSelectDeviceId()

        homeItems.add(homeDeviceBean)
        // Rows are the device bean, then each date group followed by its children when expanded.
        // The first group is always opened: groups A (3 children) and B (2) give [device, A, a1,
        // a2, a3, B].
        if (groups.isNotEmpty()) {
            //手动展开一天
            if (groups.size > 0) {
                groups[0].isExpand = true
            }
            for (group in groups) {
                // 添加日期头部
                homeItems.add(group)
                // 添加子项（如果是展开状态）
                if (group.isExpand) {
                    homeItems.addAll(group.recordChildBeans)
                }
            }
            setToolbarStyle(true)
        } else {
            // No groups gives [device, EmptyBean]; the toolbar style is the same on both branches.
            homeItems.add(EmptyBean())
            setToolbarStyle(true)
        }
        ecgAdapter.replaceData(homeItems)
    }

    /**
     * 统计数据
     *
     * @param pair HomeStatisticsBean 与分组记录
     */
    internal fun updateHomeStatistics(pair: Pair<HomeStatisticsBean, List<DataRecordGroupBean>>) {
        // Same switching rule as updateEcgGroups, for homeAdapter.
        val adapter = binding.rvHome.adapter
        if (adapter == null || adapter != homeAdapter) {
            binding.rvHome.adapter = homeAdapter
        }
        binding.refreshLayout.finishRefresh()
        val homeStatistics = pair.first
        val groups = pair.second
        val homeItems = mutableListOf<RecordData>()
        //首页第一个是 DeviceBean
        val homeDeviceBean = HomeDeviceBean()
        homeDeviceBean.devices = deviceList
        homeDeviceBean.selectDeviceId = appInfoRepository.getSelectDeviceId()

        homeItems.add(homeDeviceBean)
        // Like updateEcgGroups, but the statistics row sits at index 1, right after the device
        // row: [device, statistics, A, a1, a2, a3, B]. The statistics row is left out when there
        // are no groups.
        if (groups.isNotEmpty()) {
            // 创建包含头部的完整列表
            homeItems.add(homeStatistics)
            //手动展开一天
            if (groups.size > 0) {
                groups[0].isExpand = true
            }
            for (group in groups) {
                // 添加日期头部
                homeItems.add(group)
                // 添加子项（如果是展开状态）
                if (group.isExpand) {
                    homeItems.addAll(group.recordChildBeans)
                }
            }
            setToolbarStyle(true)
        } else {
            homeItems.add(EmptyBean())
            setToolbarStyle(true)
        }
        homeAdapter.setData(homeItems)
    }

    /**
     * 更新设备list
     *
     * @param deviceList
     */
    private fun updateDeviceList(deviceList: List<DeviceBean>) {
        // The field is cleared and refilled instead of replaced, so it stays the same list object
        // that the other methods read.
        this.deviceList.clear()
        this.deviceList.addAll(deviceList)
        // A non-empty list shows the data view and picks a device; this is the only call path
        // shown for handleDeviceSelection, which needs at least one device.
        if (deviceList.isNotEmpty()) {
            binding.clEmptyLayout.root.visibility = View.INVISIBLE
            binding.deviceDataView.visibility = View.VISIBLE
            handleDeviceSelection(deviceList, appInfoRepository.getSelectDeviceId())
        } else {
            // 空数据
            binding.refreshLayout.finishRefresh()
            homeAdapter.setData(mutableListOf())
            binding.clEmptyLayout.root.visibility = View.VISIBLE
            binding.deviceDataView.visibility = View.INVISIBLE
            setToolbarStyle(false)
        }
    }

    /**
     * 选择对应的设备，默认传入的设备列表中第一个，如果有进行选择的设备，则按照当前设备进行选择
     *@param deviceList 设备列表
     *@param selectDeviceId 当前选择的设备
     * 处理设备选择逻辑
     *
     */
    internal fun handleDeviceSelection(deviceList: List<DeviceBean>, selectDeviceId: String) {
        // 查找当前选择的设备或默认第一个设备
        val targetDevice = deviceList.firstOrNull { device ->
            device.deviceId.let { !TextUtils.isEmpty(selectDeviceId) && it == selectDeviceId }
        } ?: deviceList[0].also { firstDevice ->
            appInfoRepository.saveSelectDeviceId(firstDevice.deviceId)
        }

        when {
            // The first matching pid branch wins; a device matching none of them leaves the list
            // unchanged. This branch shows the AI analysis button only when UrlConfig.debug is
            // set, and loads records through selectDeviceInList.
            DevicePidMatcher.isHxDevice(targetDevice.pid) -> {

                if (UrlConfig.debug) {
                    binding.ivAiAnalyse.isVisible = true
                } else {
                    binding.ivAiAnalyse.isVisible = false
                }
                selectDeviceInList(deviceList, appInfoRepository.getSelectDeviceId())
            }
            //血压设备
            DevicePidMatcher.isBpDevice(targetDevice.pid) -> {
                // The button is hidden for every other device type so it does not carry over after
                // switching away from the first branch.
                binding.ivAiAnalyse.isVisible = false
                switchDevice(targetDevice)
            }
            //体温设备
            DevicePidMatcher.isDtDevice(targetDevice.pid) -> {
                binding.ivAiAnalyse.isVisible = false
                // Temperature, ECG and the last type all start by syncing the device's list of
                // days; they differ only in the next refresh path.
                selectDtDevice(targetDevice.deviceId)
            }

            DevicePidMatcher.isEcgDevice(targetDevice.pid) -> {
                binding.ivAiAnalyse.isVisible = false
                selectDeviceOnly(targetDevice)
            }

            DevicePidMatcher.isBpc6801Device(targetDevice.pid) -> {
                binding.ivAiAnalyse.isVisible = false
                selectDeviceOnly(targetDevice)
            }
        }
    }

    private fun switchDevice(targetDevice: DeviceBean) {
        // Fetches the remote blood-pressure records for the selected device; the two true flags
        // differ from the sync event's false, false.
        viewModel.getBpRemoteRecordList(targetDevice.deviceId, true, true)
    }

    private fun selectDtDevice(deviceId: String) {
        viewModel.syncDataDaysList(deviceId)
    }

    private fun selectDeviceOnly(targetDevice: DeviceBean) {
        viewModel.syncDataDaysList(targetDevice.deviceId)
    }

    /**
     *@param deviceList 设备列表
     *@param selectDeviceId 当前选择的设备
     */
    private fun selectDeviceInList(deviceList: List<DeviceBean>, selectDeviceId: String) {
        // Uses the selected device if it is in the list, otherwise the first device; the caller
        // guarantees the list is not empty.
        val targetDevice = deviceList.firstOrNull { device ->
            device.deviceId.let { !TextUtils.isEmpty(selectDeviceId) && it == selectDeviceId }
        }
        // 选中 当前deviceId的设备
        if (targetDevice != null) {
            viewModel.getRecordList(targetDevice.deviceId)
        } else {
            viewModel.getRecordList(deviceList[0].deviceId)
        }
    }

    /**
     * 生成模拟体温记录，每 2 秒一条
     */
    fun createMockDtRecords() {
        // Builds seeded fake temperature data and writes it through MockDtDataJob; not called from
        // this fragment.
        val records = mutableListOf<DtTempRecordBean>()
        val userId = appInfoRepository.getUserId()
        val deviceId = appInfoRepository.getSelectDeviceId()
        val device = DeviceInfoTools.getDeviceById(deviceId)
        // A fixed seed gives the same sequence on every call. Each value is nextInt(3) (0 to 2)
        // plus 23 plus a float in [0, 1), so it lies in [23.0, 26.0).
        val random = Random(100)
        // The loop runs in seconds with step 2, giving (1734393600 - 1734364800) / 2 + 1 = 14401
        // records; time * 1000 turns each into milliseconds.
        for (time in 1734364800L..1734393600L step 2) {
            val temperature = random.nextInt(3) + 23.0f + random.nextFloat()
            records.add(
                DtTempRecordBean(
                    0L, userId, deviceId, device?.deviceIotId ?: "", time * 1000,
                    bodyTemperature = temperature
                )
            )
        }
        // Records are built on the calling thread and only the job runs on IO.
        lifecycleScope.launch(Dispatchers.IO) {
            MockDtDataJob(records.toMutableList<DtTempRecordBean?>()).run()
        }
    }

    /**
     * Builds one fake group of 11 children (0 to 10), where only the last is marked as bottom; not
     * called from this fragment.
     */
    private fun createMockBreatheGroup(time: Long): DataRecordGroupBean {
        val childBeans = mutableListOf<DataRecordChildBean<Any>>()
        for (i in 0..10) {
            val childBean = DataRecordChildBean<Any>()
            childBean.`data` = HomeBreatheBean(System.currentTimeMillis(), 7.6f)
            childBean.setBottom(i == 10)
            childBeans.add(childBean)
        }
        //添加一个分组
        val group = DataRecordGroupBean()
        group.day = time
        group.recordChildBeans = childBeans
        return group
    }

    internal fun loadDataForDay(time: Long) {
        // The range always runs from 0 to now, and time only names the day to select for the
        // selected device.
        val startTime = 0L
        val endTime = System.currentTimeMillis()
        val chartTimeRange = ChartTimeRange(startTime, endTime)
        viewModel.selectDataDays(appInfoRepository.getUserId(), appInfoRepository.getSelectDeviceId(), chartTimeRange, time)
    }

    /**
     * 打开查看记录设备
     */
    internal fun openRecordActivity() {
        val deviceId = appInfoRepository.getSelectDeviceId()
        // Without a selected device nothing opens; only blood-pressure and temperature devices
        // have a record screen here, and other types are ignored.
        if (TextUtils.isEmpty(deviceId)) {
            return
        }
        val deviceBean = DeviceInfoTools.getDeviceById(deviceId)
        val pid = deviceBean?.pid ?: ""
        if (DevicePidMatcher.isBpDevice(pid)) {
            ARouter.getInstance().build("/app/bp_record_activity")
                .withString("deviceId", deviceId).navigation()
        } else if (DevicePidMatcher.isDtDevice(pid)) {
            ARouter.getInstance().build("/app/dt_record_activity")
                .withString("deviceId", deviceId).navigation()
        }
    }

    /**
     * 初始化刷新、滚动与点击监听
     */
    private fun setupListeners() {
        // Pull-to-refresh reloads the whole device list, which then goes through initObserver and
        // handleDeviceSelection again.
        binding.refreshLayout.setOnRefreshListener {
            System.out.println("setOnRefreshListener")
            refreshData()
        }
        binding.rvHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                AppLogger.d("onScrollStateChanged:newState:$newState")
            }

            // Fires on every scroll step, so the style update is deferred to the animator.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                AppLogger.d("onScrolled:dx$dx,dy:$dy")
                //减少不必要的更新
                //等待当前动画执行完成
                binding.rvHome.itemAnimator?.isRunning {
                    AppLogger.d("onAnimationsFinished")
                    updateScrollToolbar(recyclerView)
                }
            }
        })
        /*
         * 空数据 添加手动入口
         */
        binding.clEmptyLayout.btnAdd.setThrottledClickListener {
            viewModel.notifyAddDeviceEvent()
        }
        binding.ivAiAnalyse.setThrottledClickListener {
            BreathAIAnalyseActivity.start(requireActivity())
        }
    }


    private fun refreshData() {
        // Reloads devices only; the record rows follow from the deviceList flow.
        viewModel.loadDeviceList()
    }


    /**
     * 此时需要先去获取当前最新设备，然后根据设备信息去获取相关的数据
     * @param deviceId String
     */
    private fun refreshDeviceData(deviceId: String) {
        // Only the selected device's rows are rebuilt.
        if (appInfoRepository.getSelectDeviceId() != deviceId) {
            return
        }
        val adapter = binding.rvHome.adapter
        // Clearing the old records before attaching bpAdapter makes updateBpStatistics and
        // updateDtStatistics skip until refreshBpRecordData or refreshDtRecordData has set
        // [device, bean].
        if (adapter == null || adapter != bpAdapter) {
            bpAdapter.records.clear()
            binding.rvHome.adapter = bpAdapter
        }
        val groups = mutableListOf<RecordData>()
        //首页第一个是 DeviceBean
        val homeDeviceBean = HomeDeviceBean()
        homeDeviceBean.devices = deviceList
        homeDeviceBean.selectDeviceId = appInfoRepository.getSelectDeviceId()
        groups.add(homeDeviceBean)
        val deviceBean = DeviceInfoTools.getDeviceById(deviceId)
        val pid = deviceBean?.pid ?: ""
        // Blood-pressure and temperature rebuild rows here; ECG and the last type only sync and
        // leave the rows to other flows.
        if (DevicePidMatcher.isBpDevice(pid)) {
            refreshBpRecordData(deviceId, groups)
        } else if (DevicePidMatcher.isDtDevice(pid)) {
            refreshDtRecordData(deviceId, groups)
        } else if (DevicePidMatcher.isEcgDevice(pid)) {
            viewModel.syncECGDataList(deviceId)
        } else if (DevicePidMatcher.isBpc6801Device(pid)) {
            viewModel.syncECGDataList(deviceId)
        }
    }


    private fun refreshDtRecordData(deviceId: String, groups: MutableList<RecordData>) {
        // For each emission the temperature row is reset to no records and the day is set to the
        // last record's time, or now if there is none; dtBean is then inserted at index 1 after
        // the device row and refreshing ends.
        viewModel.getLastDtRecord(deviceId).onEach { dtTempRecordBean ->
            dtBean.apply {
                this.record = listOf()
                this.selectDayTime =
                    if (dtTempRecordBean?.timestamp == null) System.currentTimeMillis() else dtTempRecordBean.timestamp
                this.deviceId = deviceId
            }
            groups.add(1, dtBean)
            bpAdapter.setRecords(groups)
            binding.refreshLayout.finishRefresh()
        }.launchIn(lifecycleScope)
    }

    /**
     * 刷新血压记录
     *
     * @param deviceId String
     * @param groups MutableList<RecordData> 相关的设备信息即刷新最新数据
     */
    private fun refreshBpRecordData(deviceId: String, groups: MutableList<RecordData>) {
        // Same as refreshDtRecordData, but day, week and month are all set to the last record's
        // time (or now), so every period opens around the latest reading.
        viewModel.getLastBpRecord(deviceId).onEach { bloodPressureRecordBean ->
            bpBean.apply {
                // 可能存在空数据的情况，需要判断定制
                this.`record` = listOf()
                this.selectDayTime =
                    if (bloodPressureRecordBean?.timestamp == null) System.currentTimeMillis() else bloodPressureRecordBean.timestamp
                this.selectWeekTime =
                    if (bloodPressureRecordBean?.timestamp == null) System.currentTimeMillis() else bloodPressureRecordBean.timestamp
                this.selectMonthTime =
                    if (bloodPressureRecordBean?.timestamp == null) System.currentTimeMillis() else bloodPressureRecordBean.timestamp
                this.deviceId = deviceId

            }
            // groups already holds the device row at index 0, so bpBean goes right after it.
            groups.add(1, bpBean)
            bpAdapter.setRecords(groups)
            binding.refreshLayout.finishRefresh()
        }.launchIn(lifecycleScope)
    }

    override fun isActivityScoped(): Boolean {
        return true
    }

    /**
     * 列表项点击
     *
     * @param view View
     * @param position Int
     * @param itemViewType Int
     * @param data RecordData
     */
    internal fun onRecordItemClick(view: View, position: Int, itemViewType: Int, data: RecordData) {
        // Dispatches on the adapter's view type numbers: 1 is the device row, 3 and 4 are
        // homeAdapter groups and records, 8 and 9 are ecgAdapter groups and records.
        when (itemViewType) {
            1 -> if (data is HomeDeviceBean) {
                //显示设备
                showDevicePopup(view, data)
            }

            3 -> {
                // Posted to run after the current layout pass. When the group is marked expanded
                // its children are inserted after it, otherwise removed: a group at position 2
                // with 3 children fills or frees positions 3 to 5. Groups with no children are
                // ignored.
                binding.rvHome.post {
                    if (data is DataRecordGroupBean) {
                        val recordChildBeans = data.recordChildBeans
                        if (recordChildBeans != null && recordChildBeans.size > 0) {
                            if (data.isExpand) {
                                homeAdapter.items.addAll(position + 1, recordChildBeans)
                                homeAdapter.notifyItemRangeInserted(
                                    position + 1, recordChildBeans.size
                                )
                            } else {
                                homeAdapter.items.removeAll(recordChildBeans)
                                homeAdapter.notifyItemRangeRemoved(
                                    position + 1, recordChildBeans.size
                                )
                            }
                        }
                    }
                }
            }

            4 -> {
                if (data is DataRecordChildBean<*>) {
                    if (data.`data` is RecordBean) {
                        val recordBean = data.`data` as RecordBean
                        // Opens the detail screen for a RecordBean child, keyed by device id and
                        // begin time; other child data is ignored.
                        ARouter.getInstance().build("/app/record_detail_activity")
                            .withString("deviceId", recordBean.deviceId)
                            .withLong("beginTime", recordBean.beginTime).navigation()
                    }
                }
            }

            /*ECG*/
            8 -> {
                // Same expand and collapse rule as type 3, applied to ecgAdapter.records.
                binding.rvHome.post {
                    if (data is DataRecordGroupBean) {
                        val recordChildBeans = data.recordChildBeans
                        if (recordChildBeans != null && recordChildBeans.size > 0) {
                            if (data.isExpand) {
                                ecgAdapter.records.addAll(position + 1, recordChildBeans)
                                ecgAdapter.notifyItemRangeInserted(
                                    position + 1, recordChildBeans.size
                                )
                            } else {
                                ecgAdapter.records.removeAll(recordChildBeans)
                                ecgAdapter.notifyItemRangeRemoved(
                                    position + 1, recordChildBeans.size
                                )
                            }
                        }
                    }
                }
            }

            9 -> {
                if (data is DataRecordChildBean<*>) {
                    if (data.`data` is EcgMeasureRecordBean) {
                        val recordBean = data.`data` as EcgMeasureRecordBean
                        // Opens the ECG record screen by record id, only for EcgMeasureRecordBean
                        // children.
                        ARouter.getInstance()
                            .build("/app/ecg_record_activity")
                            .withLong("recordId", recordBean.id).navigation()
                    }
                }
            }
        }
    }

    /**
     * 加载时间维度数据，比如按照 天 周月进行加载
     *
     * @param timePeriod 时间维度
     */
    private fun loadBpChartData(
        timePeriod: TimePeriodEnum,
        chartTimeRange: ChartTimeRange,
        dayTime: Long,
        weekTime: Long,
        monthTime: Long,
    ) {
        AppLogger.d("loadBpChartData:" + timePeriod.name + ",chartTimeRange:" + chartTimeRange)
        // All three times are stored even when only one period is loaded, so switching periods
        // later keeps each period's last choice.
        bpBean.apply {
            this.timePeriodEnum = timePeriod
            this.selectDayTime = dayTime
            this.selectWeekTime = weekTime
            this.selectMonthTime = monthTime
        }
        viewModel.loadBpChartData(timePeriod, chartTimeRange)
    }

    /**
     * 加载时间维度数据，比如按照 天 周月进行加载
     *
     * @param timePeriod 时间维度
     * @param deviceId 设备id
     */
    internal fun loadChartData(
        timePeriod: TimePeriodEnum,
        chartTimeRange: ChartTimeRange,
        dayTime: Long,
        weekTime: Long,
        monthTime: Long,
        deviceId: String
    ) {
        // Called by bpAdapter; routes by the device's pid. Blood pressure keeps day, week and
        // month times, temperature keeps only the period and day time, and other types load
        // nothing.
        AppLogger.d("loadChartData:" + timePeriod.name + ",chartTimeRange:" + chartTimeRange + ",deviceId:" + deviceId)

        val device = DeviceInfoTools.getDeviceById(deviceId)
        val pid = device?.pid ?: ""
        if (DevicePidMatcher.isBpDevice(pid)) {
            loadBpChartData(timePeriod, chartTimeRange, dayTime, weekTime, monthTime)
        } else if (DevicePidMatcher.isDtDevice(pid)) {
            dtBean.apply {
                this.timePeriodEnum = timePeriod
                this.selectDayTime = dayTime
            }
            viewModel.loadDtChartData(timePeriod, chartTimeRange)
        }
    }

    /**
     * 显示日历选择弹窗
     *
     * @param time 当前时间
     * @param haveRecordDays 有记录的日期
     */
    private fun showCalendarDialog(time: Long, haveRecordDays: List<String>) {
        // The dialog is created once; the selection and the callback are set again on every call,
        // so the callback uses the device selected at that moment.
        if (calendarDialog == null) {
            calendarDialog = MonthCalendarDialog(requireContext())
        }
        calendarDialog?.bindSelection(time, haveRecordDays)

        calendarDialog?.setOnSelectTimeCallback { time ->
            AppLogger.d("selectTime:$time")
            calendarDialog?.dismiss()
            // The chosen day is turned into start and end of day bounds before loading.
            val startOfDay = DateUtils2.getInstance().startOfDay(Date(time))
            val endOfDay = DateUtils2.getInstance().endOfDay(Date(time))
            //需要设备相关参数
            val deviceId = appInfoRepository.getSelectDeviceId()
            val device = DeviceInfoTools.getDeviceById(deviceId)
            val pid = device?.pid ?: ""
            if (DevicePidMatcher.isBpDevice(pid)) {
                // For blood pressure only the day period reacts to a picked date; in week or month
                // mode the dialog closes without a reload.
                if (bpBean.timePeriodEnum === TimePeriodEnum.DAY) {
                    bpBean.selectDayTime = time
                    viewModel.loadBpChartData(
                        bpBean.timePeriodEnum, ChartTimeRange(startOfDay.time, endOfDay.time)
                    )
                }
            } else if (DevicePidMatcher.isDtDevice(pid)) {
                // For temperature the chosen day is always stored and loaded with whatever period
                // dtBean holds.
                dtBean.selectDayTime = time
                viewModel.loadDtChartData(
                    dtBean.timePeriodEnum, ChartTimeRange(startOfDay.time, endOfDay.time)
                )
            }
        }
    }

    /**
     * 展示选择设备popup
     *
     * @param view View
     * @param homeDeviceBean HomeDeviceBean
     */
    private fun showDevicePopup(view: View, homeDeviceBean: HomeDeviceBean) {
        // Styling and listener are set only when the popup is first created; later calls reuse
        // them, including the HomeDeviceBean and view given to the listener.
        if (devicePopup == null) {
            devicePopup = MenuPopupWindow(requireContext())
            devicePopup?.setContentStyle(
                R.color.white, 15f.dpToPxFloat()
            )
            devicePopup?.setRootStyle(
                R.color.text_c6c6c6_color, 1.dpToPx(), 16f.dpToPxFloat()
            )
            devicePopup?.setColors(resources.getColor(R.color.bg_color_f7f7f7), Color.WHITE)

            // 设置事件监听
            devicePopup?.setListener(DeviceMenuListener(homeDeviceBean, view, this))
            devicePopup?.setBoldSelected(true)
        }

        val deviceBeans = homeDeviceBean.devices
        // With no devices the popup is not shown.
        if (deviceBeans.isNullOrEmpty()) {
            return;
        }
        val itemsSize = deviceBeans.size
        // 设置最大高度占屏幕比例
        devicePopup?.setMaxHeightRatio(if (itemsSize > 3) 3.7f else itemsSize.toFloat())
        // 设置菜单项
        devicePopup?.setItems(toMenuItems(deviceBeans))
        // 显示菜单
        devicePopup?.showAsDropDown(view)
        // 滚动定位到选中项(可选)
        devicePopup?.selectPosition(findSelectedIndex(deviceBeans))
    }

    /**
     * Enabled devices get icon 0 and the others get the unbind icon, in the same order as the
     * list, so popup positions match device indexes.
     */
    private fun toMenuItems(list: List<DeviceBean>): List<MenuItemBean> {
        val menuItemBeans = mutableListOf<MenuItemBean>()
        for (item in list) {
            menuItemBeans.add(
                MenuItemBean(
                    item.deviceName, if (item.enable) 0 else R.mipmap.ic_unbind_icon
                )
            )
        }
        return menuItemBeans
    }

    /**
     * Estimates the scroll offset as if every item above had the height of the first visible one:
     * position 3, height 200 and top -50 give 3 * 200 - (-50) = 650. With no visible view the
     * result is 0.
     */
    fun calculateScrollOffset(layoutManager: LinearLayoutManager): Int {
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition)
        return firstVisiblePosition * (firstVisibleView?.height
            ?: 0) - (firstVisibleView?.top ?: 0)
    }

    private fun findSelectedIndex(deviceBeans: List<DeviceBean>): Int {
        val selectDeviceId = appInfoRepository.getSelectDeviceId()
        var index = 0
        // Returns the index of the selected device, or 0 if none is selected or it is not in the
        // list.
        if (!TextUtils.isEmpty(selectDeviceId)) {
            for (bean in deviceBeans) {
                if (bean.deviceId == selectDeviceId) {
                    return index
                }
                index++
            }
        }
        return 0
    }

}
