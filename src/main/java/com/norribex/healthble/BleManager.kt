package com.norribex.healthble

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
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import app.ble.command.CommandManager
import app.ble.command.CommandTask
import app.callback.BaseListener
import app.callback.BluetoothListener
import app.callback.ControlListener
import app.callback.ConnectListener
import app.callback.DeviceDataListener
import app.callback.ExtendedListener
import app.callback.FlagListener
import app.callback.FullListener
import app.callback.PairListener
import app.callback.ResultListener
import app.callback.ScanCallback
import app.callback.SnCallback
import app.callback.StatusListener
import app.callback.SuperListener
import app.data.DataLogger3Data
import app.data.RealMeterData
import app.device.response.BreatheResponseParser
import app.device.response.DeviceResponseParser
import app.device.response.EcgResponseParser
import app.device.response.TempResponseParser
import app.logging.Logger
import app.model4.BpMeasureData
import callback.BleDataListener
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.norribex.healthble.bean.DeviceSNInfo
import command.DeviceCommand
import device.DeviceType
import error.ErrorCode
import protocol.CommandSender
import protocol.DeviceCommands
import protocol.MeterMode
import protocol.MeterResponse
import temperature.TempUnit
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArraySet
import com.clj.fastble.BleManager as FastBle

/**
 * The app's one way to its BLE devices: BP cuffs, DT thermometers, ECG recorders and HX
 * ventilators. It scans and connects one device at a time through FastBle, queues the protocol's
 * command frames on app.ble.command.CommandManager, hands every notification to the parser of its
 * frame (DeviceResponseParser for the cuff's frames, the D5 parsers by protocol byte 5/6/7) and
 * reports the parsed events to the registered listeners: every listener gets the events of each
 * app.callback interface (or callback.BleDataListener) it implements.
 */
@SuppressLint("MissingPermission")
class BleManager private constructor() {

    companion object {
        private val INSTANCE: BleManager by lazy { BleManager() }

        fun getInstance(): BleManager = INSTANCE
        fun getClient(): BleManager = INSTANCE
        fun client(): BleManager = INSTANCE
        fun instance(): BleManager = INSTANCE

        @get:JvmName("clientValue")
        val client: BleManager get() = INSTANCE

        @get:JvmName("instanceValue")
        val instance: BleManager get() = INSTANCE

        private const val PREFS = "ble_manager"
        private const val SCAN_TIMEOUT = 6_000L
    }

    /** The same client; screens reach the device state through `client.manager`. */
    val manager: BleManager get() = this

    private val fastBle = FastBle.getInstance()
    private var context: Application? = null
    private val listeners = CopyOnWriteArraySet<Any>()
    private val slots = HashMap<String, Any>()

    private var deviceIdValue = ""
    private var macValue = ""
    private var lastMac = ""
    private var lastName = ""

    private var targetMac = ""
    private var family = DeviceType.UNKNOWN_DEVICE
    private var state = ConnectionState.NONE
    private var serviceUuid = ""
    private var notifyUuid = ""
    private var writeUuid = ""

    private val hxCommands = CommandSender()
    private val dtCommands = DeviceCommands()
    private val ecgCommands = object : CommandSender() {
        override val typeCode: Byte get() = 6
    }

    private var sn = ""
    private var key = ""
    private var pid = ""
    private var vid = ""
    private var distributing = false
    private var syncing = false
    private var syncFrom = 0L
    private var syncTotal = 0L
    private val syncData = ArrayList<DataLogger3Data>()
    private var maxBodyTemperature = Float.NaN
    private val bpResult = BpMeasureData()

    init {
        DeviceResponseParser.INSTANCE.setListener(BpEvents())
        TempResponseParser.registerCallback(DtEvents())
        EcgResponseParser.registerCallback(EcgEvents())
        BreatheResponseParser.registerCallback(HxEvents())
    }

    fun init(application: Application) {
        context = application
        fastBle.init(application)
        fastBle.enableLog(false)
        fastBle.initScanRule(BleScanRuleConfig.Builder().setScanTimeOut(SCAN_TIMEOUT).build())
        val prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        lastMac = prefs.getString("lastMac", "") ?: ""
        lastName = prefs.getString("lastName", "") ?: ""
        deviceIdValue = prefs.getString("deviceId", "") ?: ""
        macValue = prefs.getString("mac", "") ?: ""
    }

    private fun save(key: String, value: String) {
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()?.putString(key, value)?.apply()
    }

    // ---- listeners ----

    /** Registers a listener of any of the app.callback interfaces or BleDataListener. */
    fun addListener(listener: Any) {
        listeners.add(listener)
    }

    fun removeListener(listener: Any) {
        listeners.remove(listener)
    }

    fun addConnectListener(listener: Any) = addListener(listener)
    fun addDataListener(listener: Any) = addListener(listener)
    fun removeDataListener(listener: Any) = removeListener(listener)
    fun addResultListener(listener: ResultListener) = addListener(listener)
    fun removeResultListener(listener: ResultListener) = removeListener(listener)
    fun addPairListener(listener: PairListener) = addListener(listener)
    fun removePairListener(listener: PairListener) = removeListener(listener)

    private fun setSlot(name: String, listener: Any?) = synchronized(slots) {
        if (listener == null) slots.remove(name) else slots[name] = listener
    }

    fun setCallback(listener: ControlListener?) = setSlot("callback", listener)
    fun setBleListener(listener: Any?) = setSlot("ble", listener)
    fun setDataListener(listener: BleDataListener?) = setSlot("data", listener)
    fun setSnCallback(listener: SnCallback?) = setSlot("sn", listener)
    fun setFlagListener(listener: FlagListener?) = setSlot("flag", listener)
    fun setListener(listener: BluetoothListener?) = setSlot("scan", listener)

    private inline fun <reified T> report(event: (T) -> Unit) {
        val all = LinkedHashSet<Any>(listeners).apply { synchronized(slots) { addAll(slots.values) } }
        all.filterIsInstance<T>().forEach(event)
    }

    // ---- stored device ----

    val deviceId: String get() = deviceIdValue
    fun setDeviceId(id: String) {
        deviceIdValue = id
        save("deviceId", id)
    }

    fun getMac(): String = macValue
    fun setMac(mac: String) {
        macValue = mac
        save("mac", mac)
    }

    fun lastConnectMac(): String = lastMac
    fun setLastConnectMac(mac: String) {
        lastMac = mac
        save("lastMac", mac)
    }

    fun setLastConnectDeviceName(name: String) {
        lastName = name
        save("lastName", name)
    }

    fun clearLastConnect() {
        setLastConnectMac("")
        setLastConnectDeviceName("")
    }

    /** True once a device has been connected and remembered. */
    val isLogin: Boolean get() = lastMac.isNotEmpty()

    fun renameDevice(mac: String, name: String) {
        if (mac == lastMac) setLastConnectDeviceName(name)
    }

    // ---- Bluetooth ----

    fun isBluetoothOn(): Boolean = fastBle.isBlueEnable
    fun isBluetoothEnabled(): Boolean = fastBle.isBlueEnable

    /** From Android 12 only the system dialog may turn Bluetooth on. */
    fun requestEnableBluetooth(launcher: ActivityResultLauncher<Intent>?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            launcher?.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            fastBle.enableBluetooth()
        }
    }

    fun enableBluetooth(launcher: ActivityResultLauncher<Intent>?) = requestEnableBluetooth(launcher)

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                BluetoothAdapter.STATE_OFF -> {
                    CommandManager.clear()
                    setState("", ConnectionState.BLUETOOTH_OFF)
                }
                BluetoothAdapter.STATE_ON -> setState("", ConnectionState.BLUETOOTH_ON)
            }
        }
    }

    /** Reports Bluetooth turning off or on while [context] is bound. */
    fun bindBle(context: Context) {
        context.registerReceiver(stateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    fun unbindBle(context: Context) {
        runCatching { context.unregisterReceiver(stateReceiver) }
    }

    // ---- scan ----

    fun scanTimeout(): Long = fastBle.scanRuleConfig.scanTimeOut

    fun startScan() {
        fastBle.scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                report<BluetoothListener> { it.onScanStatus(success) }
            }

            override fun onScanning(bleDevice: BleDevice?) {
                report<BluetoothListener> { it.onDevice(bleDevice?.device) }
            }

            override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
                // Only the list: a listener clears what it gathered on a status change.
                val devices = scanResultList?.map { it.device }?.toMutableList()
                report<BluetoothListener> { it.onDeviceList(devices) }
            }
        })
    }

    fun stopScan() {
        fastBle.cancelScan()
    }

    // ---- connection ----

    val connectedMac: String
        @JvmName("connectedMacValue") get() = if (state == ConnectionState.CONNECTED) targetMac else ""

    fun getConnectedMac(): String = connectedMac
    fun connectedMac(): String = connectedMac
    fun getCurrentMac(): String = targetMac

    fun getConnectState(mac: String?): ConnectionState =
        if (!mac.isNullOrEmpty() && mac == targetMac) state else ConnectionState.DISCONNECTED

    fun isConnected(mac: String?): Boolean = !mac.isNullOrEmpty() && fastBle.isConnected(mac)
    fun isDeviceConnected(mac: String?): Boolean = isConnected(mac) && mac == connectedMac

    /**
     * Connects [mac]; [name] (the advertised name, e.g. "BP-108") tells the device family. The
     * main screen reconnects its stored device as connect(deviceId, mac): with a MAC in second
     * place, that is the one connected, under the name it was last connected with.
     */
    fun connect(mac: String, name: String) {
        if (BluetoothAdapter.checkBluetoothAddress(name)) return connect(name, if (name == lastMac) lastName else "")
        if (mac.isEmpty() || isConnected(mac)) return
        targetMac = mac
        family = DeviceType.fromPrefix(name)
        // the stored device (a BLE device's id is its MAC), which the main screen reconnects when it opens again
        setDeviceId(mac)
        setMac(mac)
        setLastConnectMac(mac)
        setLastConnectDeviceName(name)
        if (!fastBle.isBlueEnable) fastBle.enableBluetooth()
        fastBle.connect(mac, gattCallback)
    }

    fun connect() = connectLast()

    fun connectLast() {
        if (lastMac.isNotEmpty()) connect(lastMac, lastName)
    }

    fun disconnect() {
        CommandManager.clear()
        val mac = targetMac.ifEmpty { return }
        fastBle.bluetoothAdapter?.getRemoteDevice(mac)?.let { fastBle.disconnect(BleDevice(it)) }
    }

    /** Drops the link and what was read from the device, before connecting another one. */
    fun reset() {
        disconnect()
        sn = ""; key = ""; pid = ""; vid = ""
        resetSyncState()
    }

    private fun setState(mac: String, newState: ConnectionState) {
        if (mac == targetMac || mac.isEmpty()) state = newState
        report<PairListener> { it.onConnectStateChanged(mac, newState) }
    }

    private val gattCallback = object : BleGattCallback() {
        override fun onStartConnect(bleDevice: BleDevice?) {
            setState(bleDevice?.mac ?: "", ConnectionState.CONNECTING)
        }

        override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
            Logger.error("onConnectFail:${bleDevice?.mac} $exception")
            setState(bleDevice?.mac ?: "", ConnectionState.DISCONNECTED)
        }

        override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            val device = bleDevice ?: return
            if (!findService(gatt)) {
                Logger.error("no notify/write service on ${device.mac}")
                fastBle.disconnect(device)
                return
            }
            fastBle.notify(device, serviceUuid, notifyUuid, notifyCallback)
        }

        override fun onDisConnected(active: Boolean, bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            CommandManager.clear()
            distributing = false
            syncing = false
            setState(bleDevice?.mac ?: "", ConnectionState.DISCONNECTED)
        }
    }

    /** The first service with both a notify and a write characteristic carries the protocol. */
    private fun findService(gatt: BluetoothGatt?): Boolean {
        for (service in gatt?.services.orEmpty()) {
            val notify = service.characteristics.firstOrNull {
                it.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0
            }
            val write = service.characteristics.firstOrNull {
                it.properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or
                        BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
            }
            if (notify != null && write != null) {
                serviceUuid = service.uuid.toString()
                notifyUuid = notify.uuid.toString()
                writeUuid = write.uuid.toString()
                return true
            }
        }
        return false
    }

    private val notifyCallback = object : BleNotifyCallback() {
        override fun onNotifySuccess() {
            maxBodyTemperature = Float.NaN
            setState(targetMac, ConnectionState.CONNECTED)
            onReady()
        }

        override fun onNotifyFailure(exception: BleException?) {
            Logger.error("onNotifyFailure:${exception?.description}")
            disconnect()
        }

        override fun onCharacteristicChanged(data: ByteArray?) {
            dispatch(data ?: return)
        }
    }

    /** A D5 frame goes to the parser of its protocol byte, any other frame is a cuff's. */
    fun dispatch(bytes: ByteArray) {
        if (bytes.size > 1 && bytes[0] == 0xD5.toByte()) {
            when (bytes[1].toInt()) {
                5 -> TempResponseParser.parse(bytes)
                6 -> EcgResponseParser.parse(bytes)
                7 -> BreatheResponseParser.parse(bytes)
            }
        } else {
            DeviceResponseParser.INSTANCE.parseResponse(bytes)
        }
    }

    /** Reads the device's identity, sets its clock and lets the listeners start their syncs. */
    private fun onReady() {
        val mac = targetMac
        when (family) {
            DeviceType.BP_DEVICE_TYPE, DeviceType.BP_CEM_DEVICE_TYPE, DeviceType.BP_4G_DEVICE_TYPE -> {
                val now = Calendar.getInstance()
                send("writeTime", DeviceCommand.APP_WRITE_TIME.frame(
                    (now.get(Calendar.YEAR) - 2000).toByte(), (now.get(Calendar.MONTH) + 1).toByte(),
                    now.get(Calendar.DAY_OF_MONTH).toByte(), now.get(Calendar.HOUR_OF_DAY).toByte(),
                    now.get(Calendar.MINUTE).toByte(), now.get(Calendar.SECOND).toByte()))
                send("readSN", DeviceCommand.APP_READ_SN.frame())
                send("readKey", DeviceCommand.APP_READ_KEY.frame())
                send("readPid", DeviceCommand.APP_READ_PID.frame())
                send("readVid", DeviceCommand.APP_READ_VID.frame())
                report<ControlListener> { it.onPrepareSync(DeviceType.BP_DEVICE_TYPE) }
            }
            DeviceType.DT_TEMP_DEVICE_TYPE -> {
                send("syncTime", dtCommands.syncTime())
                readIdentity(dtCommands)
                send("startMeasure", dtCommands.startMeasure())
                report<ScanCallback> { it.onPrepareSyncDevice(mac, DeviceType.DT_TEMP_DEVICE_TYPE) }
            }
            DeviceType.ECG_DEVICE_TYPE, DeviceType.BPC_DEVICE_TYPE -> readIdentity(ecgCommands)
            else -> readIdentity(hxCommands)
        }
    }

    private fun readIdentity(commands: CommandSender) {
        send("readFirmware", commands.readFirmwareVersion())
        send("readSN", commands.readSn())
        send("readKey", commands.readKey())
        send("readPid", commands.readPid())
        send("readVid", commands.readVid())
    }

    private fun send(name: String, bytes: ByteArray) {
        CommandManager.submit(CommandTask(name, bytes))
    }

    /** Writes one frame to the connected device (CommandManager's executor calls this). */
    fun sendCommand(bytes: ByteArray) {
        val mac = connectedMac.ifEmpty { return }
        val device = fastBle.bluetoothAdapter?.getRemoteDevice(mac) ?: return
        fastBle.write(BleDevice(device), serviceUuid, writeUuid, bytes, false, WriteCallback())
    }

    // ---- BP cuff ----

    /** Starts a measurement when a cuff is connected and not syncing. */
    fun checkDeviceReady(): Boolean {
        if (connectedMac.isEmpty() || syncing) return false
        send("startMeasure", DeviceCommand.APP_START_MEASURE.frame())
        return true
    }

    fun stopMeasure() {
        if (connectedMac.isNotEmpty()) send("stopMeasure", DeviceCommand.APP_STOP_MEASURE.frame())
    }

    // ---- syncs ----

    val isSyncing: Boolean @JvmName("isSyncingValue") get() = syncing
    fun isSyncing(): Boolean = syncing

    fun startBpSync() = startSync(DeviceType.BP_DEVICE_TYPE)
    fun startDtSync() = startSync(DeviceType.DT_TEMP_DEVICE_TYPE)

    fun startSync(type: DeviceType) {
        if (connectedMac.isEmpty()) return
        syncing = true
        syncData.clear()
        if (type == DeviceType.DT_TEMP_DEVICE_TYPE) {
            send("readLoggerNum", dtCommands.readDataLoggerNum(0))
        } else {
            send("syncData", DeviceCommand.APP_SYNC_DATA.frame())
        }
    }

    fun beginSync() = startSync(family)

    fun setSyncTotal(total: Int) {
        syncTotal = total.toLong()
    }

    /** Fetches the thermometer's records after [lastSyncCount] up to [num]. */
    fun updateSyncCount(lastSyncCount: Long, num: Long) {
        syncFrom = lastSyncCount
        syncTotal = num - lastSyncCount
        syncData.clear()
        if (syncTotal <= 0) {
            syncing = false
            report<ScanCallback> { it.onSyncDataComplete(true, emptyList()) }
        } else {
            send("getLogger", dtCommands.getDataLogger(lastSyncCount, syncTotal))
        }
    }

    fun resetSyncState() {
        syncing = false
        syncTotal = 0
        syncData.clear()
    }

    // ---- ECG recorder ----

    /** Starts the recorder's real-time stream (one lead; the reply reports the lead count). */
    fun startDataStream() {
        send("realDataOn", ecgCommands.buildCommand(protocol.CommandCode.REAL_DATA_SWITCH, byteArrayOf(0, 1)))
    }

    fun stopCollect() {
        send("realDataOff", ecgCommands.buildCommand(protocol.CommandCode.REAL_DATA_SWITCH, byteArrayOf(0, 0)))
    }

    fun setAmplifierEnabled(enabled: Boolean) {
        val on: Byte = if (enabled) 1 else 0
        send("amplifier", ecgCommands.buildCommand(protocol.CommandCode.MODE_SWITCH, byteArrayOf(0, on)))
    }

    // ---- HX network provisioning ----

    /** Writes the Wi-Fi name and password to the connected ventilator. */
    fun connectDevice(ssid: String, password: String): Boolean {
        if (connectedMac.isEmpty()) return false
        distributing = true
        send("writeSSID", hxCommands.setWifiSsid(ssid))
        send("writePassword", hxCommands.setWifiPassword(password))
        return true
    }

    /** Asks the ventilator whether it joined the network; the answer goes to the FlagListener. */
    fun startDistributing() {
        if (distributing) send("readNetState", hxCommands.readNetworkState())
    }

    private fun distributionResult(success: Boolean) {
        if (!distributing) return
        distributing = false
        report<FlagListener> { it.onFlag(success) }
    }

    // ---- parsed events ----

    /** Identity, firmware and provisioning replies, common to every family. */
    private open inner class Events : BaseListener {
        override fun onValue(value: String) {
            sn = value
        }

        override fun onKey(key: String) {
            this@BleManager.key = key
        }

        override fun onInfo(hex: String) {
            pid = hex
        }

        /** VID is read last, so its reply completes the identity. */
        override fun onName(address: String) {
            vid = address
            val info = DeviceSNInfo(sn, key, pid, vid)
            report<SnCallback> { it.onSnInfo(info) }
        }

        override fun onEvent(value: String) {
            report<StatusListener> { it.onFirmwareVersionRead(value) }
        }

        override fun onStep(progress: Int) {
            report<BleDataListener> { it.onBatteryLevel(progress) }
        }

        override fun onToggle(isFirstConnect: Boolean) {
            if (!isFirstConnect) distributionResult(false)
        }

        override fun onState(enabled: Boolean) {
            if (!enabled) distributionResult(false)
        }

        override fun onReady(enabled: Boolean) = distributionResult(enabled)
        override fun onRange(battery: Int, batteryType: Int) {}
        override fun onPassword(password: String) {}
        override fun onText(value: String) {}
    }

    private inner class BpEvents : Events(), FullListener {
        override fun onSync(value1: Byte, value2: Byte) {}
        override fun onIdle() {}
        override fun onStop() = report<ControlListener> { it.onMeasureStarted() }
        override fun onOpen() = report<ControlListener> { it.onStopMeasure() }
        override fun onFinish() = report<ControlListener> { it.onMeasureStart() }
        override fun onClose() = report<ControlListener> { it.onMeasureResume() }
        override fun onStart() = report<ControlListener> { it.onShutDown() }
        override fun onThrow(statusFlag: Int) = report<BleDataListener> { it.onBatteryLevel(statusFlag) }
        override fun onGroup() {}
        override fun onNew(b: Boolean, value: Int) = report<ControlListener> { it.onMeasuringState(b, value) }

        override fun onCount(startValue: Int, actualNumber: Int, recordCount: Int) {
            bpResult.yearValue = startValue
            bpResult.monthValue = actualNumber
            bpResult.day = recordCount
        }

        override fun onRetry(retryCount: Int, errorType: Int) {
            bpResult.hourValue = retryCount
            bpResult.minute = errorType
        }

        /** Systolic, diastolic and pulse; date and time came in the frames before. */
        override fun onHeart(sessionFlag: Boolean, currentPersonId: Int, bloodSugar: Int, readingIndex: Int) {
            val data = bpResult.copy(highPressureValue = currentPersonId, lowPressureValue = bloodSugar,
                heartRate = readingIndex)
            report<ControlListener> { it.onMeasureResult(data) }
        }

        override fun onSession(errorCodeEnum: ErrorCode) = report<ControlListener> { it.onMeasureError(errorCodeEnum) }

        override fun onWhile() {
            syncing = false
            report<ControlListener> { it.onSyncComplete(true) }
        }

        override fun onMode(isMmol: Boolean, operationType: Int, errorCode: Int, dataState: Int, timestamp: Long,
                            errorCodeEnum: ErrorCode) {}
        override fun onJump(value: Short) {}
        override fun onMessage(hex: String) {}
        override fun onPublic(is4Bit: Boolean, bloodGlucose: Int, measurementPos: Int, refusal: Int, timestamp: Long) {}
        override fun onKey2(value: Int) {}
        override fun onThrows(needSpecialDataTypeManage: Boolean) {}
        override fun onSuper(isDivide: Boolean) {}
        override fun onProtect(isFirstAccess: Boolean) {}
        override fun onStrict(value: Int) {}
    }

    private inner class DtEvents : Events(), DeviceDataListener {
        /** Values: ambient temperature, humidity, body temperature[, maximum]. */
        override fun onUser(realMeterData: RealMeterData) {
            val values = realMeterData.value2 ?: return
            if (values.size < 3) return
            val body = values[2].value2
            maxBodyTemperature = if (maxBodyTemperature.isNaN()) body else maxOf(maxBodyTemperature, body)
            val max = values.getOrNull(3)?.value2 ?: maxBodyTemperature
            val maxUnit = (values.getOrNull(3) ?: values[2]).showUnit
            report<ResultListener> {
                it.onTempMeasured(values[0].value2, values[0].showUnit, values[1].value2, values[1].showUnit,
                    body, values[2].showUnit, max, maxUnit, System.currentTimeMillis())
            }
        }

        override fun onRecord(tempUnit: TempUnit) = report<ResultListener> { it.onUnitChanged(tempUnit) }
        override fun onFlag(allDataReceived: Boolean) {}
        override fun onCount(currentCount: Int) = report<ResultListener> { it.onCountChanged(currentCount) }

        /** Number of records the thermometer holds. */
        override fun onTimeout(timeout: Long) {
            val mac = connectedMac
            report<ScanCallback> { it.onStartSyncNum(mac, DeviceType.DT_TEMP_DEVICE_TYPE, timeout) }
        }

        override fun onSample(data: DataLogger3Data) {
            syncData.add(data)
            val total = syncTotal.coerceAtLeast(1)
            report<ResultListener> { it.onProgressChanged((syncData.size * 100 / total).toInt()) }
            if (syncData.size >= total) {
                val list = ArrayList(syncData)
                syncing = false
                report<ScanCallback> { it.onSyncDataComplete(true, list) }
            }
        }
    }

    private inner class EcgEvents : Events(), SuperListener {
        override fun onThis(realMeterData: RealMeterData) = report<BleDataListener> { it.onRealMeterData(realMeterData) }
        override fun onIf(regDataCategory: Int) = report<BleDataListener> { it.onCollectStatus(regDataCategory) }
        override fun onCatch(count: Int) = report<BleDataListener> { it.onEcgElectrodeStatus(count) }
    }

    private inner class HxEvents : Events(), ExtendedListener {
        /** A ventilator's real-time frame goes to the monitor screen. */
        override fun onSync(result: MeterResponse) = report<ConnectListener> { it.onConnect(result) }
        override fun onDataReady(data: MeterMode) {}
    }
}
