package callback

import app.data.RealMeterData

/**
 * An ECG recorder's stream, as BleManager reports it to the monitor screen.
 */
interface BleDataListener {
    /** Lead count the recorder collects: 1 single lead, 2 six lead, 0 stopped. */
    fun onCollectStatus(status: Int)

    fun onEcgElectrodeStatus(status: Int)

    fun onRealMeterData(meter: RealMeterData)

    fun onBatteryLevel(status: Int)
}
