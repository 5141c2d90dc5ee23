/*
 * An Android service that receives Bluetooth device callbacks and EventBus events, saves blood
 * pressure and temperature readings to the Room database, and publishes records, device info and
 * history over MQTT, with a GPS position when one can be found. onCreate registers the service
 * with EventBus and the BleManager and starts a first upload. onStartCommand starts a repeating
 * history push and promotes the service to the foreground. The `location` field is shared state: a
 * one-shot lookup through getCurLocation fills it, and later uploads reuse it. Background work
 * runs in one IO scope that onDestroy cancels, and pendingSaves lets the end of a sync wait for
 * saves still in flight.
 */
package com.norribex.cemhealth.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import app.callback.ControlListener
import app.callback.PairListener
import app.callback.ResultListener
import app.callback.ScanCallback
import error.ErrorCode
import events.BpMeasureResultEvent
import events.BpMeasureStateEvent
import events.BpRecordEvent
import events.DeviceConnectEvent
import events.DeviceSyncEvent
import events.DtTempRecordEvent
import events.EcgPushEvent
import app.events.AddDeviceEvent
import app.logging.Logger as AppLogger
import app.mqtt.AndroidMqttTools
import app.mqtt.HistoryUploader
import app.model4.BpMeasureData
import com.norribex.cemhealth.repository.AppInfoRepository
import state.MeasureState
import temperature.TempUnit
import com.norribex.cemhealth.R
import com.norribex.cemhealth.tools.DBTools
import com.norribex.cemhealth.tools.DeviceInfoTools
import com.norribex.cemhealth.tools.GpsLocation
import com.norribex.core.tools.LocationHelper
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import com.norribex.dblibrary.bean.DTDeviceSyncBean
import com.norribex.dblibrary.bean.DtTempRecordBean
import com.norribex.device.tools.DevicePidMatcher
import com.norribex.healthble.BleManager
import com.norribex.healthble.ConnectionState
import device.DeviceType
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timer.RepeatingTimer
import app.data.DataLogger3Data

/**
 * The BleManager registrations in onCreate pass this instance for each of the listener roles it
 * implements, so every device callback below arrives here.
 */
class HealthService : Hilt_HealthService(),PairListener, ControlListener, ResultListener,
    ScanCallback {
    private val bleManager: BleManager by lazy {
        BleManager.getInstance()
    }

    /**
     * The SupervisorJob keeps one failing child, such as a database insert or an upload, from
     * cancelling its siblings or the scope. The handler logs uncaught failures instead of letting
     * them crash the process.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO +
                CoroutineExceptionHandler { _, exception ->
                    AppLogger.info("healthScope CoroutineExceptionHandler:${exception.stackTraceToString()}")
                }
    )


    @Inject
    lateinit var database: HealthRoomDatabase

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    /**
     * Returns a cold, one-shot flow. Each collection registers its own callback and starts a new
     * location request, and it ends after the first location callback or after a failure.
     */
    private fun getCurLocation(): Flow<Location> {
        return callbackFlow {
            val locationTools = LocationHelper.getInstance()
            val locationCallback = object : LocationHelper.LocationCallback {
                override fun onLocationFailed() {
                    AppLogger.info("locationFailed")
                    // Cancelling the producer ends awaitClose, so a collector gets an exception
                    // instead of waiting forever.
                    cancel(CancellationException("locationFailed"))
                }

                override fun onLocationChanged(location: Location?) {
                    AppLogger.info("onLocationChanged: longitude:${location?.longitude} latitude:${location?.latitude}")
                    location?.let {
                        // Sends the non-null location to the collector. If the channel can no
                        // longer take it, the flow is cancelled as a failure.
                        trySendBlocking(it).onFailure {
                            cancel(CancellationException("locationFailed"))
                        }
                    }
                    if (location == null) {
                        cancel(CancellationException("locationFailed"))
                    }
                    // The flow closes after the first callback either way. A null location
                    // cancels it like a location failure, so a collector's catch runs.
                    close()
                }

            }
            // The callback is set before startLocation so that a result delivered right away is
            // not missed.
            locationTools.setCallback(locationCallback)
            locationTools.startLocation()
            // Keeps the producer alive until close() or cancel() runs. The callback is then
            // removed so the helper does not keep calling into a finished flow.
            awaitClose {
                AppLogger.info("awaitClose")
                locationTools.removeCallback(locationCallback)
            }
        }
    }


    /**
     * Cached position. It is null until the first successful lookup, and the shown code only ever
     * assigns it non-null values. Once it is set, startUploadMqtt and onEcgPushEvent skip the
     * lookup.
     */
    private var location: GpsLocation? = null


    /**
     * This order runs once per service instance. EventBus and BleManager registration happen
     * first, so no callback is missed. The channel must exist before onStartCommand builds its
     * notification. Passing a null record to startUploadMqtt uploads only history.
     */
    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        bleManager.addListener(this)
        bleManager.setCallback(this)
        bleManager.addConnectListener(this)
        bleManager.addDataListener(this)

        createNotificationChannel2()
        DBTools.startSavingData()
        scope.launch {
            startUploadMqtt(null)
        }

    }


    /**
     * Cancelling the scope stops pending saves, lookups and uploads. stopMeasure ends the
     * repeating timer, which runs outside the scope.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        scope.cancel()
        bleManager.removeListener(this)
        bleManager.setCallback(null)
        bleManager.removeDataListener(this)
        stopMeasure()


    }

    /**
     * Repeating timer that pushes blood pressure history. It is null when stopped.
     */
    private var measurer: RepeatingTimer? = null

    /**
     * Does nothing while a timer is running, so repeated calls from onStartCommand and
     * onTempMeasured keep a single timer. Each tick uploads history with the cached location,
     * which may still be null, and does no lookup.
     */
    private fun startMeasure() {
        if (measurer?.isRunning == true) return
        measurer = RepeatingTimer(20000)
        measurer?.start()
        measurer?.setListener { _, _, _ ->
            pushBpHistoryToMqtt(location)

        }
    }

    /**
     * Clearing the field lets the next startMeasure build a fresh timer.
     */
    private fun stopMeasure() {
        if (measurer?.isRunning == true) {
            measurer?.stop()
        }
        measurer = null
    }


    /**
     * Only logs the new state. Every branch is empty.
     */
    override fun onConnectStateChanged(deviceId: String?, deviceState: ConnectionState) {
        AppLogger.info("onConnectStateChanged:" + deviceState.name)
        when (deviceState) {
            ConnectionState.CONNECTING -> {


            }

            ConnectionState.CONNECTED -> {

            }

            ConnectionState.DISCONNECTED, ConnectionState.BLUETOOTH_OFF -> {



            }

            else -> {}

        }
    }


    override fun onUnitChanged(unit: TempUnit) {
    }

    /**
     * Posts the error state and then a failed result event that carries a null reading and the
     * error code, so listeners see both the state and the cause.
     */
    override fun onMeasureError(errorEnum: ErrorCode) {
        postMeasureStatus(MeasureState.MEASURE_ERROR)
        EventBus.getDefault().post(
            BpMeasureResultEvent(
                false,
                null, errorEnum
            )
        )
    }

    /**
     * Turns the groups from a temperature sync into records. An empty list only disconnects.
     * Otherwise the code resets the sync state, looks up the device by the connected MAC, and
     * returns with the link still open if the device has no IoT id or its pid is not a DT device.
     * Only then does it disconnect and build records. A group is kept only when it has at least
     * three values and its count equals its list size. The first three values fill the three
     * reading fields of the record.
     */
    override fun onSyncDataComplete(state: Boolean, syncData: List<DataLogger3Data>) {
        if (syncData.isEmpty()) {
            BleManager.getInstance().disconnect()
            return
        }
        BleManager.getInstance().resetSyncState()
        val uid = appInfoRepository.getUserId()
        val rawMac = BleManager.getInstance().connectedMac
        val deviceBean = DeviceInfoTools.getFirstDeviceByMac(rawMac)
        val size = syncData.size
        val currentTimeMillis = System.currentTimeMillis()
        val serverDeviceId = deviceBean?.deviceId ?: ""
        AppLogger.info("onSyncComplete:currentTimeMillis:${currentTimeMillis},size:$size")
        val iotId = deviceBean?.deviceIotId
        if (TextUtils.isEmpty(iotId)) {
            return
        }
        val pid = deviceBean?.pid ?: ""
        if (!DevicePidMatcher.isDtDevice(pid)) {
            return
        }
        BleManager.getInstance()
            .disconnect()
        val dtList = mutableListOf<DtTempRecordBean>()
        for ((index, data1) in syncData.withIndex()) {
            val dataCount = data1.dataCount
            val dataList = data1.value2

            if (dataCount<3){
                continue
            }
            if (dataCount != dataList.size) {
                continue
            }
            // Groups are spaced 10 s apart, ending 10 s before now. Example with size 3 and now
            // 1_000_005_500: index 0 gets 999_975_500, index 1 gets 999_985_500 and index 2 gets
            // 999_995_500. The stored value is then truncated to whole seconds, so index 0 becomes
            // 999_975_000.
            val recordTime = currentTimeMillis - (size - index) * 10 * 1000
            AppLogger.info("recordTime:$recordTime,index:$index,size:$size")
            dtList.add(
                DtTempRecordBean(
                    0L,
                    uid,
                    serverDeviceId,
                    deviceBean?.deviceIotId ?: "",
                    (recordTime / 1000) * 1000,
                    deviceBean?.mac ?: "",
                    dataList[0].value2!!,
                    dataList[1].value2!!,
                    dataList[2].value2!!,
                    0f,
                    0
                )

            )
        }
        // The last group's groupNumber is stored even if that group was skipped; the list is known
        // to be non-empty here. Both inserts run whatever the value of state. Only a successful
        // sync then posts the sync event, submits the newest stored record and uploads history.
        val lastSyncCount = syncData[size - 1].groupNumber.toLong()
        scope.launch {
            database.dtDeviceSyncDao().insertDtDeviceSyncInfo(
                DTDeviceSyncBean(
                    0L, uid, serverDeviceId,
                    lastSyncCount, rawMac
                )
            )
            database.dtTempRecordDao().insertRecords(dtList)
            if (!state) {
                return@launch
            }
            val dtTempRecordBean = DBTools.getLastDtTempRecord(uid, serverDeviceId)
            if (dtTempRecordBean != null) {
                EventBus.getDefault().post(DeviceSyncEvent(serverDeviceId))
                AndroidMqttTools.submitDtTemp(dtTempRecordBean, location)
                startUploadMqtt(null)
            }


        }


    }

    override fun onShutDown() {
        postMeasureStatus(MeasureState.SHUT_DOWN)
    }

    override fun onProgressChanged(progress: Int) {
    }

    override fun onMeasureStart() {
        postMeasureStatus(MeasureState.MEASURING)
    }

    /**
     * The device lookup runs on the IO scope. Disabled or unknown devices are ignored, and only
     * the blood pressure type starts a sync here.
     */
    override fun onPrepareSync(deviceTypeEnum: DeviceType) {
        AppLogger.info("onPrepareSync")
        val uid = appInfoRepository.getUserId()
        val mac = BleManager.getInstance().connectedMac
        scope.launch {
            val deviceBean = database.deviceDao().getDeviceByMac(uid, mac)
            if (deviceBean?.enable != true) return@launch
            if (deviceTypeEnum == DeviceType.BP_DEVICE_TYPE) {
                BleManager.getInstance().startBpSync()
            }


        }
    }

    override fun onMeasureResume() {
        postMeasureStatus(MeasureState.MEASURING)
    }

    override fun onStopMeasure() {
        postMeasureStatus(MeasureState.STOP_MEASURE)
    }

    private fun postMeasureStatus(state: MeasureState) {
        EventBus.getDefault().post(BpMeasureStateEvent(state))
    }

    override fun onMeasureStarted() {
        postMeasureStatus(MeasureState.MEASURING)
    }

    /**
     * 测温信息
     */
    override fun onTempMeasured(
        envTemperature: Float,
        envTemperatureUnit: String,
        humidity: Float,
        humidityUnit: String,
        bodyTemperature: Float,
        bodyTemperatureUnit: String,
        maxTemperature: Float,
        maxTemperatureUnit: String,
        timestamp: Long
    ) {
        // Reads the device synchronously from DeviceInfoTools, not from the database. The reading
        // is dropped unless the device is enabled and has an IoT id. When DBTools returns null,
        // nothing is posted or sent. The MQTT submit uses the cached location as it is, with no
        // lookup.
        val uid = appInfoRepository.getUserId()
        val mac = BleManager.getInstance().connectedMac
        val deviceBean = DeviceInfoTools.getFirstDeviceByMac(mac)
        if (deviceBean?.enable != true) {
            return
        }
        if (deviceBean.deviceIotId.isNullOrEmpty()) {
            return
        }
        val serverDeviceId = deviceBean.deviceId ?: ""
        val mqttDeviceId = deviceBean.deviceIotId ?: ""

        val dtTempRecord = DBTools.createDtTempRecord(
            envTemperature, envTemperatureUnit, humidity, humidityUnit, bodyTemperature, bodyTemperatureUnit,
            maxTemperature, maxTemperatureUnit,
            timestamp, uid, mac, serverDeviceId, mqttDeviceId
        )
        if (dtTempRecord != null) {
            EventBus.getDefault().post(DtTempRecordEvent(dtTempRecord))
            AndroidMqttTools.submitDtTemp(dtTempRecord, location)
            startMeasure()
        }

    }

    /**
     * For an enabled DT device this begins the sync with a total of one. The stored lastSyncCount
     * is read here but not passed on.
     */
    override fun onPrepareSyncDevice(mac: String, deviceTypeEnum: DeviceType) {
        AppLogger.info("onPrepareSync:$mac,deviceTypeEnum:$deviceTypeEnum")
        val uid = appInfoRepository.getUserId()
        val rawMac = BleManager.getInstance().connectedMac
        scope.launch {

            val deviceBean = database.deviceDao().getDeviceByMac(uid, rawMac)
            if (deviceBean?.enable != true) return@launch
            if (deviceTypeEnum == DeviceType.DT_TEMP_DEVICE_TYPE) {

                val lastSyncCount = database.dtDeviceSyncDao()
                    .getDtDeviceSyncInfo(uid, deviceBean.deviceId)
                    ?.lastSyncCount

                BleManager.getInstance().beginSync()
                BleManager.getInstance().setSyncTotal(1)

            }

        }

    }


    /**
     * Ignores both arguments and always reports MEASURING.
     */
    override fun onMeasuringState(measuring: Boolean, dataCnt: Int) {
        postMeasureStatus(MeasureState.MEASURING)
    }

    override fun onCountChanged(count: Int) {
    }

    /**
     * Always posts MEASURE_COMPLETE. The result event is suppressed while a sync is running, but
     * the reading is still saved. Records saved during a sync are announced once, in
     * onSyncComplete.
     */
    override fun onMeasureResult(bpMeasureData: BpMeasureData) {
        postMeasureStatus(MeasureState.MEASURE_COMPLETE)
        val syncing = BleManager.getInstance().isSyncing
        AppLogger.info("onMeasureResult: syncing:$syncing")
        if (!syncing) {
            EventBus.getDefault().post(BpMeasureResultEvent(true, bpMeasureData, null))
        }
        saveMeasureResult(bpMeasureData)
    }

    /**
     * Hands the stored sync count (0 when no sync info exists) and the device's count to the
     * BleManager. Only enabled DT devices take part.
     */
    override fun onStartSyncNum(mac: String, deviceTypeEnum: DeviceType, num: Long) {

        val uid = appInfoRepository.getUserId()
        val rawMac = BleManager.getInstance().connectedMac
        scope.launch {


            val deviceBean = database.deviceDao().getDeviceByMac(uid, rawMac)
            if (deviceBean?.enable != true) return@launch
            if (deviceTypeEnum == DeviceType.DT_TEMP_DEVICE_TYPE) {

                val lastSyncCount = database.dtDeviceSyncDao()
                    .getDtDeviceSyncInfo(uid, deviceBean.deviceId)
                    ?.lastSyncCount ?: 0L

                BleManager.getInstance().updateSyncCount(lastSyncCount, num)

            }

        }
    }

    /**
     * A failed sync does nothing. On success the current saves are copied under the lock and
     * joined, so the latest record read afterwards includes every reading saved during the sync.
     * That record is then posted and uploaded.
     */
    override fun onSyncComplete(success: Boolean) {
        AppLogger.info("onSyncComplete:$success")
        if (success) {
            val saves = synchronized(pendingSaves) { pendingSaves.toList() }
            scope.launch {
                saves.joinAll()
                //获取最新数据
                val uid = appInfoRepository.getUserId()
                val bean = DBTools.getLastBloodPressureRecord(database, uid)
                if (bean != null) {
                    EventBus.getDefault().post(BpRecordEvent(bean))
                    startUploadMqtt(bean)
                }


            }
        }

    }



    /** Saves still running; the sync's end waits for them before it reads the last record. */
    private val pendingSaves = mutableSetOf<Job>()

    /**
     * Reads isSyncing again inside the coroutine, which can differ from the value read in
     * onMeasureResult. Only a save made outside a sync that returns a record posts an event and
     * uploads right away.
     */
    private fun saveMeasureResult(bpMeasureData: BpMeasureData) {
        val save = scope.launch {
            val uid = appInfoRepository.getUserId()
            val deviceMac = BleManager.getInstance().connectedMac
            val syncing = BleManager.getInstance().isSyncing
            val saveResult = DBTools.saveBloodPressureRecordFromMeasure(
                database,
                bpMeasureData,
                uid,
                deviceMac,
                syncing
            )
            if (!syncing&&saveResult!=null){
                EventBus.getDefault().post(BpRecordEvent(saveResult))
                startUploadMqtt(saveResult)
            }

        }
        // The job is added before invokeOnCompletion is registered. A job that has already
        // finished runs its handler at once, and because the add came first, the removal still
        // clears it. In the reverse order the job would stay in the set.
        synchronized(pendingSaves) { pendingSaves += save }
        save.invokeOnCompletion { synchronized(pendingSaves) { pendingSaves -= save } }
    }

    /**
     * Publishes the record first, then waits 2 s on the caller's coroutine before starting the
     * history upload.
     */
    private suspend fun pushMqtt(
        gaoDeGpsLocation: GpsLocation?,
        bloodPressureRecordBean: BloodPressureRecordBean?
    ) {
        pushBpRecord(gaoDeGpsLocation, bloodPressureRecordBean)
        delay(2000)
        pushBpHistoryToMqtt(gaoDeGpsLocation)
    }

    /**
     * Suspends until the lookup finishes when no position is cached. A failed lookup uploads with
     * a null location. A successful one caches the position and then uploads. A null record means
     * only history is sent.
     */
    private suspend fun startUploadMqtt(bloodPressureRecordBean: BloodPressureRecordBean?) {
        if (location == null) {
            getCurLocation()
                .catch {
                    AppLogger.info("curLocation:$it")
                    pushMqtt(null, bloodPressureRecordBean)
                }
                .collect {

                    location = GpsLocation(it.latitude, it.longitude)
                    AppLogger.info("curLocation: latitude:${it.latitude},longitude:${it.longitude}")
                    pushMqtt(
                        GpsLocation(it.latitude, it.longitude), bloodPressureRecordBean
                    )

                }
        } else {
            pushMqtt(location, bloodPressureRecordBean)
        }
    }

    /**
     * A null record publishes nothing.
     */
    private fun pushBpRecord(
        gpsLocation: GpsLocation?,
        bloodPressureRecordBean: BloodPressureRecordBean?
    ) {
        bloodPressureRecordBean?.let {
            AndroidMqttTools.publishBloodPressure(bloodPressureRecordBean, gpsLocation)
        }
    }

    /**
     * Called both from pushMqtt and from the timer listener, which runs outside the coroutine
     * scope.
     */
    private fun pushBpHistoryToMqtt(gpsLocation: GpsLocation?) {
        AppLogger.info("pushBpHistoryToMqtt")
        val uid = appInfoRepository.getUserId()

        HistoryUploader.getInstance().startUpload(gpsLocation, database, uid)
    }

    /**
     * Runs on the main thread and moves all work to the IO scope. Unknown devices and HX, 4G or
     * placeholder pids are ignored. A DT device starts its sync before the lookup. A new location
     * lookup always runs here, even when a position is cached. DT and ECG devices both publish
     * through publishDtDeviceInfo with 0, and BP108B devices publish through publishBpDeviceInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAddDeviceEvent(event: AddDeviceEvent) {
        val deviceId = event.deviceId
        AppLogger.debug("receiver:AddDeviceEvent:${deviceId}")
        scope.launch {
            val uid = appInfoRepository.getUserId()
            val deviceBean = database.deviceDao().getDevice(uid, deviceId)
            AppLogger.info("device:$deviceBean")
            deviceBean ?: return@launch
            val pid = deviceBean.pid

            if (DevicePidMatcher.isHxDevice(pid)) return@launch
            if (DevicePidMatcher.is4GDevice(pid)) return@launch
            if (DevicePidMatcher.isPlaceholderDevice(pid)) return@launch
            if (DevicePidMatcher.isDtDevice(pid)) {
                BleManager.getInstance().startDtSync()
            }

            //推送设备
            getCurLocation()
                .catch {
                    AppLogger.info("getCurLocation:$it")
                    //推送设备信息
                    if (DevicePidMatcher.isDtDevice(pid)) {
                        AndroidMqttTools.publishDtDeviceInfo(
                            deviceBean,
                            null,
                            0
                        )
                    } else if (DevicePidMatcher.isBp108BDevice(pid)) {
                        AndroidMqttTools.publishBpDeviceInfo(deviceBean, null)
                    } else if (DevicePidMatcher.isEcgDevice(pid)) {
                        AndroidMqttTools.publishDtDeviceInfo(deviceBean, null, 0)
                    }

                }
                .collect {
                    location = GpsLocation(it.latitude, it.longitude)
                    AppLogger.info("getCurLocation: latitude:${it.latitude},longitude:${it.longitude}")
                    //推送设备信息
                    val gaoDeGpsLocation = GpsLocation(it.latitude, it.longitude)
                    if (DevicePidMatcher.isDtDevice(pid)) {
                        AndroidMqttTools.publishDtDeviceInfo(
                            deviceBean,
                            gaoDeGpsLocation,
                            0
                        )
                    } else if (DevicePidMatcher.isBp108BDevice(pid)) {

                        AndroidMqttTools.publishBpDeviceInfo(deviceBean, gaoDeGpsLocation)
                    } else if (DevicePidMatcher.isEcgDevice(pid)) {
                        AndroidMqttTools.publishDtDeviceInfo(deviceBean, gaoDeGpsLocation, 0)
                    }


                }


            // Runs after the lookup flow has ended, whether it succeeded or not. A BP108B device
            // posts the connect event and starts its sync 5000 ms later. A DT device starts a DT
            // sync a second time.
            AppLogger.info("onEventAddDeviceEvent:$pid")
            if (DevicePidMatcher.isBp108BDevice(pid)) {
                EventBus.getDefault().post(DeviceConnectEvent(deviceId))
                delay(5000)
                BleManager.getInstance().startBpSync()
            } else
                if (DevicePidMatcher.isDtDevice(pid)) {
                    BleManager.getInstance().startSync(DeviceType.DT_TEMP_DEVICE_TYPE)
                }
        }
    }

    /**
     * Only API 26 and above have channels. The id must match the one onStartCommand uses for the
     * foreground notification.
     */
    private fun createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "health_channel_id"
            val channelName = getString(R.string.health_data_service)
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(channelId, channelName, importance)
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(channel)
        }
    }

    /**
     * The service is started, not bound, so it returns no binder.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Uses the cached position when there is one. Otherwise it runs a lookup on the IO scope. On
     * failure it submits with the `location` field read at that moment, which another lookup may
     * have filled in the meantime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEcgPushEvent(event: EcgPushEvent) {
        val record = event.record
        val currentLocation = location
        if (currentLocation==null){
            val curLocation = getCurLocation()
            scope.launch {
                curLocation
                    .catch {
                        AppLogger.info("curLocation:$it")
                        AndroidMqttTools.submitEcg(record, location)
                    }
                    .collect {
                        location = GpsLocation(it.latitude, it.longitude)
                        AppLogger.info("curLocation: latitude:${it.latitude},longitude:${it.longitude}")
                        AndroidMqttTools.submitEcg(
                            record, GpsLocation(it.latitude, it.longitude)
                        )
                    }
            }
        }else{
            AndroidMqttTools.submitEcg(record, currentLocation)
        }

    }

    /**
     * Each start command makes sure the timer is running and posts an ongoing notification with id
     * 1 on the channel made in onCreate. API 34 and above also receive the connected-device
     * service type. If startForeground throws, the exception is printed and START_STICKY is still
     * returned.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startMeasure()
        // 显示前台通知
        val notification = NotificationCompat.Builder(this, "health_channel_id")
            .setContentTitle(getString(R.string.cem_health_monitoring))
            .setContentText(getString(R.string.health_monitoring))
            .setSmallIcon(R.drawable.ic_notification_small_icon)
            .setOngoing(true)
            .build()

        // 调用 startForeground
        try {
            if (Build.VERSION.SDK_INT >= 34) {
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE)
            } else {
                startForeground(1, notification)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return START_STICKY // 让系统尝试重启服务
    }
}
