/*
 * Keeps one Bluetooth LE session with a single remembered device: it scans, connects by MAC, finds
 * a service that has both a notify and a write characteristic, subscribes to it, and then queues
 * read and write commands through CommandManager. A successful connect leads to findService, then
 * requestMTU and a delayed startSubscribeData; onNotifySuccess then starts readDeviceConfig.
 * Notification bytes go to ParseHandler on a background thread with meterBreatheData.
 * meterBreatheData is registered to report back through meterRealDataChanged, which feeds
 * ParseResponse, and the parsed results arrive in the BreatheDataCallback overrides. The MAC held
 * in bleInfoRepository.lastMac filters every GATT event and command. init must run before any
 * other call.
 */
package com.norribex.healthble

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.norribex.communication.BreatheModeEm
import com.norribex.communication.MeterBreatheData
import com.norribex.communication.MeterBreatheInfo
import com.norribex.communication.StringUtil
import com.norribex.communication.callback.MeterDataCallback
import com.norribex.communication.convert.toHexString
import com.norribex.healthble.bean.DeviceSNInfo
import com.norribex.healthble.callback.BleConnectStateCallback
import com.norribex.healthble.callback.BleScanDeviceCallback
import com.norribex.healthble.callback.BreatheDataCallback
import com.norribex.healthble.callback.DeviceDistributionCallback
import com.norribex.healthble.callback.DeviceModeCallback
import com.norribex.healthble.callback.DeviceMonitorCallback
import com.norribex.healthble.callback.DeviceSNInfoCallback
import com.norribex.healthble.callback.TaskTimeoutCallback
import com.norribex.healthble.handler.ParseHandler
import com.norribex.healthble.manager.CommandManager
import com.norribex.healthble.manager.CommandTask
import com.norribex.healthble.parse.ParseResponse
import com.norribex.healthble.repository.BleInfoRepository
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.exception.ConnectException
import com.clj.fastble.scan.BleScanRuleConfig
import com.tencent.mmkv.MMKV
import com.velvonex.Tools.log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Registers itself in init as the callback for raw meter bytes, parsed command results and command
 * timeouts, so all device answers come back into this one object.
 */
class HealthBleManager private constructor() :
    MeterDataCallback, BreatheDataCallback, TaskTimeoutCallback {

    /**
     * Null until init. While it is null, toConnect does nothing.
     */
    private var context: Application? = null

    companion object {
        @Volatile
        private var INSTANCE: HealthBleManager? = null
        fun getInstance(): HealthBleManager {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = HealthBleManager()
                    }
                }
            }
            return INSTANCE!!
        }
    }


    /**
     * Set by startScan. stopScan cancels only once a scan has been started through this class.
     */
    @Volatile
    private var isScan: Boolean = false
    /**
     * Created in init. Any notification that arrives before init would find this property
     * uninitialised.
     */
    private lateinit var parseHandler: ParseHandler

    @Volatile
    private var isNotifying: Boolean = false

    /**
     * Counts unrequested disconnects and sets the next reconnect delay in seconds. Only the
     * two-argument connect resets it.
     */
    @Volatile
    private var retryConnectCount = 0
    /**
     * Main-thread handler for reconnect and delayed-subscribe posts. Each
     * removeCallbacksAndMessages(null) call drops both kinds at once.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set by every toConnect. retryConnect schedules nothing while it is false.
     */
    @Volatile
    private var isAutoConnect: Boolean = true
    /**
     * Duplicates are allowed, and each copy is notified for every event. remove drops only the
     * first matching entry.
     */
    private val bleConnectStateCallbacks = mutableListOf<BleConnectStateCallback>()
    private var bluetoothNotifyCallback: BleNotifyCallback = BluetoothNotifyCallback()
    private var bluetoothGattCallback: BleGattCallback = BluetoothGattCallback()
    private var bluetoothScanCallback: BleScanCallback = BluetoothScanCallback()
    private var bluetoothStateReceiver: BluetoothStateChangeReceiver = BluetoothStateChangeReceiver()
    /**
     * Builds the command byte arrays and is also handed to ParseHandler, so commands and parsing
     * share one instance.
     */
    private var meterBreatheData: MeterBreatheData = MeterBreatheData()
    private var bleScanDeviceCallback: BleScanDeviceCallback? = null
    private var deviceDistributionCallback: DeviceDistributionCallback? = null
    private var deviceMonitorCallback: DeviceMonitorCallback? = null
    private var deviceSNInfoCallback: DeviceSNInfoCallback? = null
    private var deviceModeCallback: DeviceModeCallback? = null

    /**
     * True from startDistributionNet until the first outcome. syncDistributionNetState reports
     * that outcome and clears the flag.
     */
    @Volatile
    private var isDistributing: Boolean = false

    /**
     * Empty until findService picks a service. The three-argument isConnected treats an empty UUID
     * as "not ready", so commands are dropped until discovery finishes.
     */
    @Volatile
    private var serviceUUID: String = ""

    @Volatile
    private var notifyCharacterUUID: String = ""

    @Volatile
    private var writeCharacterUUID: String = ""

    /**
     * Lazy, so MMKV.defaultMMKV() runs on first use, which must come after MMKV.initialize in
     * init.
     */
    private val bleInfoRepository: BleInfoRepository by lazy {
        val mmkv: MMKV = MMKV.defaultMMKV()
        BleInfoRepository.getInstance(mmkv)
    }


    private val healthScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        log.e("CoroutineExceptionHandler:${Unit}")
    })

     /**
      * Started in init. Its looper drives parseHandler, so notification parsing runs off the main
      * thread.
      */
     private val handlerThread = HandlerThread(this.javaClass.simpleName)



    /**
     * Changed only by events for the lastMac device or by Bluetooth turning off. getConnectState
     * returns this value.
     */
    private var lastDeviceState: DeviceState = DeviceState.DISCONNECTED

    /**
     * Order matters here: MMKV is initialised before anything touches bleInfoRepository, and
     * handlerThread is started before its looper is passed to ParseHandler. Scans stop after 6 *
     * 1000 = 6000 ms. The receiver registered here is unregistered in destory.
     */
    fun init(application: Application) {
        context = application
        val mmkvPath: String = application.filesDir.absolutePath + "/b_mmkv"
        MMKV.initialize(application, mmkvPath)
        val scanRuleConfig: BleScanRuleConfig.Builder = BleScanRuleConfig.Builder()
        scanRuleConfig.setScanTimeOut(6 * 1000L)
        val bleManager: BleManager = BleManager.getInstance()
        bleManager.init(application)
        bleManager.enableLog(false)
        bleManager.initScanRule(scanRuleConfig.build())
        val intentFilter: IntentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        application.registerReceiver(bluetoothStateReceiver, intentFilter)

        meterBreatheData.setMeterDataCallback(this)
        ParseResponse.setBreatheDataCallback(this)
        CommandManager.addTaskTimeoutCallback(this)
        handlerThread.start()
        parseHandler = ParseHandler(handlerThread.looper, meterBreatheData)
        log.logPath = "${application.externalCacheDir?.absolutePath}/log_${System.currentTimeMillis()}.txt"
        log.logToPath=true
    }

    /**
     * Returns the timeout set in init, 6000 ms.
     */
    fun getScanTime() = BleManager.getInstance().scanRuleConfig.scanTimeOut

    fun disableBluetooth() = BleManager.getInstance().disableBluetooth()
    fun isBlueEnable(): Boolean = BleManager.getInstance().isBlueEnable

    /**
     * On API 31 (S) and above, Bluetooth is switched on through the system request dialog, and
     * nothing happens if launcher is null. Older versions enable the adapter directly.
     */
    @SuppressLint("MissingPermission")
    fun openBle(launcher: ActivityResultLauncher<Intent>?) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            val intent: Intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            launcher?.launch(intent)
        } else {
            BleManager.getInstance().enableBluetooth()
        }
    }

    fun startScan() {
        isScan = true
        BleManager.getInstance().scan(bluetoothScanCallback)
    }

    fun stopScan() {
        if (isScan) {
            BleManager.getInstance().cancelScan()
        }
    }

    /**
     * If the device is already connected, this only fills an empty lastMac. Otherwise it connects
     * with auto-reconnect on, keeping the stored SN, key, pid and vid and the discovered UUIDs.
     */
    fun connect(mac: String) {
        if (!isConnected(mac)) {
            toConnect(mac, true)
        } else {
            if (TextUtils.isEmpty(bleInfoRepository.lastMac)) {
                bleInfoRepository.lastMac = mac
            }
            log.e("already connected mac:${mac}")
        }
    }

    /**
     * Starts a fresh connection. It clears the stored identity values, the retry counter, the
     * UUIDs and any pending reconnect or subscribe post, so values from an earlier device cannot
     * be used for this one.
     */
    fun connect(mac: String, autoConnect: Boolean) {
        bleInfoRepository.sn = ""
        bleInfoRepository.key = ""
        bleInfoRepository.pid = ""
        bleInfoRepository.vid = ""
        retryConnectCount = 0
        notifyCharacterUUID = ""
        writeCharacterUUID = ""
        serviceUUID = ""
        handler.removeCallbacksAndMessages(null)
        toConnect(mac, autoConnect)
    }

    /**
     * Returns without a word when mac is empty, when init has not run, or when BLUETOOTH_CONNECT
     * is denied on API 31 and above. lastMac is stored before connecting so that the GATT
     * callbacks for this device pass the lastMac filter. The connect call follows the enable
     * request at once and does not wait for the adapter to come on.
     */
    @SuppressLint("MissingPermission")
    private fun toConnect(mac: String, autoConnect: Boolean) {
        log.e("toConnect:mac:${mac},autoConnect:${autoConnect}")
        if (!TextUtils.isEmpty(mac) && context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                    == PackageManager.PERMISSION_DENIED
                ) {
                    return
                }
            }
            if (!isBlueEnable()) {
                BleManager.getInstance().enableBluetooth()
            }
            isAutoConnect = autoConnect
            bleInfoRepository.lastMac = mac
            if (!BleManager.getInstance().isConnected(mac)) {
                BleManager.getInstance().connect(mac, bluetoothGattCallback)
            }
        }
    }

    /**
     * The delay is retryConnectCount seconds. For example, the third unrequested disconnect in a
     * row gives a count of 3 and a reconnect after 3000 ms. Each call replaces any reconnect
     * already pending.
     */
    private fun retryConnect() {
        if (isAutoConnect) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                toConnect(bleInfoRepository.lastMac, true)
            }, (retryConnectCount) * 1000L)
        }
    }

    /**
     * Queued commands and pending reconnects are cancelled before the disconnect, so nothing
     * writes or reconnects afterwards.
     */
    fun disConnectAll() {
        CommandManager.cancelAllCommand()
        handler.removeCallbacksAndMessages(null)
        BleManager.getInstance().disconnectAllDevice()
    }

    fun disConnect() {
        disConnected(bleInfoRepository.lastMac)
    }

    /**
     * getRemoteDevice throws IllegalArgumentException for a malformed address. An empty mac is
     * skipped.
     */
    fun disConnected(mac: String) {
        if (!TextUtils.isEmpty(mac)) {
            val remoteDevice =
                BleManager.getInstance().bluetoothAdapter.getRemoteDevice(mac)
            remoteDevice?.let {
                BleManager.getInstance().disconnect(BleDevice(remoteDevice))
            }
        }
    }

    fun isConnected(mac: String) = BleManager.getInstance().isConnected(mac)
    /**
     * The mac is checked only for being empty. Any other mac gets the state recorded for the
     * lastMac device.
     */
    fun getConnectState(mac: String): DeviceState {
        if (TextUtils.isEmpty(mac)) return DeviceState.DISCONNECTED
        return lastDeviceState
    }

    /**
     * Services are tried in order. The notify and write UUIDs are collected across one service's
     * characteristics, and one characteristic with both properties counts for both. For example,
     * properties 0x18 matches WRITE (0x08) and NOTIFY (0x10). If no service qualifies, the
     * characteristic UUIDs stay empty and every ready check fails.
     */
    private fun findService(device: BleDevice?, gatt: BluetoothGatt?) {
        if (bleInfoRepository.lastMac != device?.mac) return
        gatt?.run {
            // Use the first service that has both a notify and a write characteristic
            for (bluetoothGattService in gatt.services) {
                serviceUUID = bluetoothGattService.uuid.toString()
                log.e("serviceUUID:${serviceUUID}")
                var notifyUUID = ""
                var writeUUID = ""
                for (characteristic in bluetoothGattService.characteristics) {
                    if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                        notifyUUID = characteristic.uuid.toString()
                        log.e("notifyCharacterUUID:${notifyUUID}")
                    }
                    if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE > 0) {
                        writeUUID = characteristic.uuid.toString()
                        log.e("writeCharacterUUID:${writeUUID}")
                    }
                    if (!TextUtils.isEmpty(notifyUUID) && !TextUtils.isEmpty(writeUUID)) {
                        notifyCharacterUUID = notifyUUID
                        writeCharacterUUID = writeUUID
                        requestMTU(device)
                        handler.postDelayed({
                            startSubscribeData(device?.mac)
                        }, 300L)
                        return
                    }
                }
            }
        }

    }

    /**
     * Asks for an MTU of 512. Both outcomes are only logged, and nothing waits for them.
     */
    private fun requestMTU(device: BleDevice?) {
        BleManager.getInstance().setMtu(device, 512, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException) {
                log.e("onSetMTUFailure:${exception}")
            }

            override fun onMtuChanged(mtu: Int) {
                log.e("onMtuChanged:mtu:${mtu}")
            }
        })
    }


    /**
     * lastMac is checked again because 300 ms have passed since discovery and another device may
     * have been chosen meanwhile.
     */
    private fun startSubscribeData(mac: String?) {
        if (bleInfoRepository.lastMac != mac) return
        if (isConnected(mac, serviceUUID, notifyCharacterUUID)) {
            val remoteDevice =
                BleManager.getInstance().bluetoothAdapter.getRemoteDevice(mac)
            remoteDevice?.let {
                BleManager.getInstance().notify(
                    BleDevice(remoteDevice),
                    serviceUUID,
                    notifyCharacterUUID,
                    bluetoothNotifyCallback
                )
            }
        }
    }

    /**
     * Stops notifications on the lastMac device. It does nothing unless the service and notify
     * UUIDs are known.
     */
    fun stopSubscribeData() {
        val mac: String? = bleInfoRepository.lastMac
        if (isConnected(mac, serviceUUID, notifyCharacterUUID)) {
            val remoteDevice =
                BleManager.getInstance().bluetoothAdapter.getRemoteDevice(mac)
            remoteDevice?.let {
                val bleDevice = BleManager.getInstance().convertBleDevice(remoteDevice)
                BleManager.getInstance()
                    .stopNotify(bleDevice, serviceUUID, notifyCharacterUUID)
            }
        }

    }

    /**
     * Sends the bytes to the write characteristic of the lastMac device. The false argument turns
     * off the library's packet splitting, so the array goes out as one write. When the link is not
     * ready, the bytes are dropped and nothing is logged.
     */
    fun writeCommand(byteArray: ByteArray) {
        val mac: String? = bleInfoRepository.lastMac
        if (isConnected(mac, serviceUUID, writeCharacterUUID)) {
            val remoteDevice = BleManager.getInstance().bluetoothAdapter.getRemoteDevice(mac)
            remoteDevice?.let {
                val bleDevice: BleDevice = BleManager.getInstance().convertBleDevice(remoteDevice)
                BleManager.getInstance().write(
                    bleDevice,
                    serviceUUID,
                    writeCharacterUUID,
                    byteArray,
                    false,
                    object : BleWriteCallback() {
                        override fun onWriteSuccess(
                            current: Int,
                            total: Int,
                            justWrite: ByteArray?
                        ) {
                            log.e("onWriteSuccess ${Thread.currentThread().name}")
                        }

                        override fun onWriteFailure(exception: BleException?) {
                            log.e("onWriteFailure:${exception} ${Thread.currentThread().name}")
                        }
                    })
            }
        }
    }

    /**
     * Example: with a connected mac and a service UUID but an empty characteristic UUID, the
     * result is false.
     */
    private fun isConnected(mac: String?, serviceUUID: String?, characterUUID: String?): Boolean {
        return !TextUtils.isEmpty(mac)
                && BleManager.getInstance().isConnected(mac)
                && (!TextUtils.isEmpty(serviceUUID) && !TextUtils.isEmpty(characterUUID))
    }

    /**
     * 开始配网
     */
    fun startDistributionNet(ssid: String, password: String): Boolean {
        // Returns false at once if the link is not ready. Otherwise it queues the SSID write and
        // then the password write with a 50 ms delay. The single result reaches
        // deviceDistributionCallback after a failed write, a timeout, a network-state read, a
        // disconnect or Bluetooth turning off.
        if (isConnected(
                bleInfoRepository.lastMac,
                serviceUUID,
                notifyCharacterUUID
            )
        ) {
            isDistributing = true
            //发送配网指令
            CommandManager.addCommand(
                CommandTask(
                    "writeSSID",
                    meterBreatheData.getWriteWifiSSIDCommand(ssid)
                )
            )
            CommandManager.addCommand(
                CommandTask(
                    "writePassword",
                    meterBreatheData.getWriteWifiPswCommand(password),
                    delayTime = 50L
                )
            )
            return true
        }
        return false
    }

    fun setDeviceDistributionCallback(callback: DeviceDistributionCallback?) {
        this.deviceDistributionCallback = callback
    }

    /**
     * 获取设备配网状态
     */
    fun getDeviceNetworkState() {
        // The answer comes in onReadNetworkResult. It reaches the distribution callback only while
        // isDistributing is true.
        if (isConnected(
                bleInfoRepository.lastMac,
                serviceUUID,
                notifyCharacterUUID
            )
        ) {
            CommandManager.addCommand(
                CommandTask(
                    "readNetState",
                    meterBreatheData.readNetworkStateCommand
                )
            )
        }
    }

    /**
     * Queues a mode write when the link is ready, and otherwise drops it.
     */
    fun setDeviceMode(breatheModeEm: BreatheModeEm) {
        if (isConnected(
                bleInfoRepository.lastMac,
                serviceUUID,
                notifyCharacterUUID
            )
        ) {
            CommandManager.addCommand(
                CommandTask(
                    "writeDeviceMode",
                    meterBreatheData.getWriteWorkModeCommand(breatheModeEm)
                )
            )
        }
    }

    /**
     * The SN result reaches deviceSNInfoCallback only after all four reads, when the vid answer
     * arrives.
     */
    fun getDeviceSNInfo() {
        readDeviceConfig()
    }

    fun setDeviceSNInfoCallback(callback: DeviceSNInfoCallback?) {
        deviceSNInfoCallback = callback
    }

    fun getLastConnectDeviceMac(): String {
        return bleInfoRepository.lastMac
    }

    fun setLastConnectDeviceMac(mac: String) {
        bleInfoRepository.lastMac = mac
    }

    fun addBleConnectStateCallback(bleConnectStateCallback: BleConnectStateCallback) {
        bleConnectStateCallbacks.add(bleConnectStateCallback)
    }

    fun removeBleConnectStateCallback(bleConnectStateCallback: BleConnectStateCallback) {
        bleConnectStateCallbacks.remove(bleConnectStateCallback)
    }

    fun setBleScanDeviceCallback(bleScanDeviceCallback: BleScanDeviceCallback?) {
        this.bleScanDeviceCallback = bleScanDeviceCallback
    }

    fun setDeviceMonitorCallback(deviceMonitorCallback: DeviceMonitorCallback?) {
        this.deviceMonitorCallback = deviceMonitorCallback
    }

    fun setDeviceModeCallback(deviceModeCallback: DeviceModeCallback?) {
        this.deviceModeCallback = deviceModeCallback
    }

    /**
     * Undoes init. init cannot be called again afterwards, because the same HandlerThread cannot
     * be started twice.
     */
    fun destory() {
        handlerThread.quitSafely()
        handler.removeCallbacksAndMessages(null)
        context?.unregisterReceiver(bluetoothStateReceiver)
        BleManager.getInstance().destroy()
    }

    /**
     * Queues four reads, with vid last. onReadVidResult builds DeviceSNInfo from whatever SN, key
     * and pid are stored by then, so it relies on that order.
     */
    fun readDeviceConfig() {
        val mac: String? = bleInfoRepository.lastMac
        log.e("readDeviceConfig:mac:${mac}")
        if (isConnected(mac, serviceUUID, notifyCharacterUUID)) {
            CommandManager.addCommand(
                CommandTask(
                    "readSN",
                    meterBreatheData.readSNCommand,
                    delayTime = 50L
                )
            )
            CommandManager.addCommand(
                CommandTask(
                    "readKey",
                    meterBreatheData.readKeyCommand,
                    delayTime = 100L
                )
            )
            CommandManager.addCommand(
                CommandTask(
                    "readPid",
                    meterBreatheData.readPidCommand,
                    delayTime = 100L
                )
            )
            CommandManager.addCommand(
                CommandTask(
                    "readVid",
                    meterBreatheData.readVidCommand,
                    delayTime = 100L
                )
            )
        } else {
            log.e("readDeviceConfig:设备未连接")
        }
    }

    /**
     * Maps the stored ordinal back to the enum. For example, a stored 99 matches no constant and
     * gives CPAP.
     */
    fun getWorkMode(): BreatheModeEm {
        val workMode: Int = bleInfoRepository.workMode
        BreatheModeEm.values().forEach {
            if (it.ordinal == workMode) {
                return it
            }
        }
        return BreatheModeEm.CPAP
    }

    /**
     * The answer arrives in onReadWorkModeResult, which stores it and notifies deviceModeCallback.
     */
    fun readWorkMode() {
        val mac: String? = bleInfoRepository.lastMac
        log.e("readWorkMode:mac:${mac}")
        if (isConnected(mac, serviceUUID, notifyCharacterUUID)) {
            CommandManager.addCommand(
                CommandTask(
                    "readWorkMode",
                    meterBreatheData.readWorkModeCommand
                )
            )
        } else {
            log.e("readWorkMode:设备未连接")
        }
    }

    /**
     * The recorded state, the reconnect and the provisioning result apply only to the lastMac
     * device, but listeners are told about every device. A GATT 133 failure is still counted and
     * retried, because that block runs before the early return.
     */
    private fun onConnectStateChanged(
        bleDevice: BleDevice?,
        deviceState: DeviceState,
        bleException: BleException?,
        isActiveDisConnected: Boolean = false
    ) {
        if (bleDevice?.mac == bleInfoRepository.lastMac) {
            lastDeviceState = deviceState
            if (deviceState == DeviceState.DISCONNECTED && !isActiveDisConnected && isBlueEnable()) {
                //蓝牙模块的打开是持续的，所以要考虑关闭蓝牙，是无需重连的
                retryConnectCount = retryConnectCount + 1
                retryConnect()
            }
            if (deviceState == DeviceState.DISCONNECTED) {
                syncDistributionNetState(false)
            }
        }
        // GATT status 133 (GATT_ERROR) is not reported to listeners
        if (bleException is ConnectException && 133 == bleException.gattStatus) {
            return
        }
        for (bleConnectStateCallback in bleConnectStateCallbacks) {
            bleConnectStateCallback?.onConnectStateChanged(bleDevice?.mac, deviceState)
        }
    }

    /**
     * Passes the raw bytes to ParseResponse. Its results come back through the BreatheDataCallback
     * methods below.
     */
    override fun meterRealDataChanged(byteArray: ByteArray) {
        ParseResponse.parseResponseData(byteArray)
    }

    override fun onBreatheRealDataChange(meterBreatheInfo: MeterBreatheInfo) {
        log.e("onBreatheRealDataChange:${meterBreatheInfo}")
        deviceMonitorCallback?.onRealDataChanged(meterBreatheInfo)
    }

    /**
     * A failed SSID write ends provisioning with false. A success waits for the password and
     * network-state results.
     */
    override fun onWriteWifiSSIDResult(state: Boolean) {
        log.e("onWriteWifiSSIDResult:${state}")
        if (!state) {
            syncDistributionNetState(false)
        }
    }

    override fun onReadWifiSSIDResult(byteArray: ByteArray?) {
        log.e("onReadWifiSSIDResult:${byteArray?.toHexString()}")
    }

    /**
     * A failed password write ends provisioning the same way.
     */
    override fun onWriteWifiPswResult(state: Boolean) {
        log.e("onWriteWifiPswResult:${state}")
        if (!state) {
            syncDistributionNetState(false)
        }
    }

    override fun onReadWifiPswResult(byteArray: ByteArray?) {
        log.e("onReadWifiPswResult:${byteArray?.toHexString()}")
    }

    /**
     * Passes the read state straight through as the provisioning result. It has an effect only
     * while provisioning is in progress.
     */
    override fun onReadNetworkResult(state: Boolean) {
        log.e("onReadNetworkResult:${state}")
        if (!state) {
            syncDistributionNetState(false)
        } else {
            syncDistributionNetState(true)
        }
    }

    /**
     * String(ByteArray) decodes the bytes as UTF-8. The value is kept in persistent storage until
     * the two-argument connect clears it.
     */
    override fun onReadSNResult(byteArray: ByteArray?) {
        log.e("onReadSNResult:${byteArray?.toHexString()}")
        byteArray?.let {
            bleInfoRepository.sn = String(it)
        }
    }

    override fun onReadKeyResult(byteArray: ByteArray?) {
        log.e("onReadKeyResult:${byteArray?.toHexString()}")
        byteArray?.let {
            bleInfoRepository.key = String(it)
        }
    }

    override fun onReadPidResult(byteArray: ByteArray?) {
        log.e("onReadPidResult:${byteArray?.toHexString()}")
        byteArray?.let {
            bleInfoRepository.pid = String(it)
        }
    }

    /**
     * Fields whose reads failed keep their earlier values, or the empty strings set by the
     * two-argument connect.
     */
    override fun onReadVidResult(byteArray: ByteArray?) {
        log.e("onReadVidResult:${byteArray?.toHexString()}")
        byteArray?.let {
            bleInfoRepository.vid = String(it)
        }
        val deviceSNInfo: DeviceSNInfo = DeviceSNInfo(
            bleInfoRepository.sn, bleInfoRepository.key,
            bleInfoRepository.pid, bleInfoRepository.vid
        )
        deviceSNInfoCallback?.onDeviceSNInfoResult(deviceSNInfo)
    }

    /**
     * Stores the ordinal, so reordering BreatheModeEm would change how getWorkMode maps stored
     * values.
     */
    override fun onReadWorkModeResult(breatheModeEm: BreatheModeEm) {
        log.e("onReadWorkModeResult:${breatheModeEm.name},${breatheModeEm.ordinal}")
        bleInfoRepository.workMode = breatheModeEm.ordinal
        deviceModeCallback?.onDeviceModeChanged(breatheModeEm)
    }

    /**
     * Reports at most once per provisioning attempt, because the flag is cleared before the
     * callback is called.
     */
    private fun syncDistributionNetState(state: Boolean) {
        if (isDistributing) {
            isDistributing = false
            deviceDistributionCallback?.onDistributionNetworkState(state)
        }
    }

    /**
     * Only the two provisioning writes end provisioning on timeout. Other timed-out tasks are just
     * logged.
     */
    override fun onTaskTimeout(taskName: String) {
        log.e("onTaskTimeout:${taskName}")
        if (taskName == "writeSSID" || taskName == "writePassword") {
            syncDistributionNetState(false)
        }
    }

    /**
     * Unwraps the library's BleDevice into the platform BluetoothDevice. A null result list gives
     * an empty list.
     */
    private inner class BluetoothScanCallback : BleScanCallback() {
        override fun onScanStarted(success: Boolean) {
            bleScanDeviceCallback?.onScanStarted(success)
        }

        override fun onScanning(bleDevice: BleDevice?) {
            bleScanDeviceCallback?.onScanning(bleDevice?.device)
        }

        override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
            val bluetoothDevices = mutableListOf<BluetoothDevice>()

            scanResultList?.forEach {
                bluetoothDevices.add(it.device)
            }
            bleScanDeviceCallback?.onScanFinished(bluetoothDevices)
        }

    }

    /**
     * STATE_OFF tears down the connections and tells listeners BLUETOOTH_OFF with an empty mac.
     * STATE_ON reconnects after retryConnectCount seconds, and only when auto-connect is on.
     */
    private inner class BluetoothStateChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            log.e("onReceive:${intent?.action}")
            if (intent != null && BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                if (BluetoothAdapter.STATE_OFF == blueState) {
                    log.e("onReceive:BluetoothAdapter.STATE_OFF")
                    disConnectAll()
                    lastDeviceState = DeviceState.BLUETOOTH_OFF
                    bleConnectStateCallbacks.forEach {
                        it?.run {
                            onConnectStateChanged("", DeviceState.BLUETOOTH_OFF)
                        }
                    }
                    //取消本地已经开始的配网
                    syncDistributionNetState(false)
                } else if (BluetoothAdapter.STATE_ON == blueState) {
                    log.e("onReceive:BluetoothAdapter.STATE_ON")
                    retryConnect()
                } else if (BluetoothAdapter.STATE_TURNING_OFF == blueState) {
                    log.e("onReceive:BluetoothAdapter.STATE_TURNING_OFF")
                } else if (BluetoothAdapter.STATE_TURNING_ON == blueState) {
                    log.e("onReceive:BluetoothAdapter.STATE_TURNING_ON")
                }
            }
        }
    }


    /**
     * A successful subscribe starts the identity reads at once, so connecting is enough to refresh
     * SN, key, pid and vid.
     */
    private inner class BluetoothNotifyCallback : BleNotifyCallback() {
        override fun onNotifySuccess() {
            log.e("onNotifySuccess")
            isNotifying = true
            readDeviceConfig()
        }

        override fun onNotifyFailure(exception: BleException?) {
            log.e("onNotifyFailure:${exception?.description}")
            isNotifying = false
        }

        /**
         * Each notification is sent to parseHandler's thread as a message with the byte array
         * attached and arg1 set to 1.
         */
        override fun onCharacteristicChanged(byteArray: ByteArray?) {
            log.e("onCharacteristicChanged:${StringUtil.byte2Hex(byteArray)}:${Thread.currentThread().name}")
            val message: Message = parseHandler.obtainMessage()
            message.obj = byteArray
            message.arg1 = 1
            message.sendToTarget()
        }

    }


    /**
     * Turns each connection event into a DeviceState. Only a successful connect goes on to service
     * discovery.
     */
    private inner class BluetoothGattCallback : BleGattCallback() {

        override fun onStartConnect(bleDevice: BleDevice?) {
            log.e("onStartConnect:${bleDevice?.mac}")
            onConnectStateChanged(bleDevice, DeviceState.CONNECTING, null)
        }

        override fun onConnectFail(device: BleDevice?, exception: BleException?) {
            log.e("onConnectFail:$ ${device?.mac} ${exception}")
            onConnectStateChanged(device, DeviceState.DISCONNECTED, exception)
        }

        override fun onConnectSuccess(device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            log.e("onConnectSuccess:$ ${device?.mac}")
            onConnectStateChanged(device, DeviceState.CONNECTED, null)
            findService(device, gatt)
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int
        ) {
            log.e("onDisConnected:${isActiveDisConnected} ${device?.mac}")
            onConnectStateChanged(device, DeviceState.DISCONNECTED, null, isActiveDisConnected)
        }
    }

}
