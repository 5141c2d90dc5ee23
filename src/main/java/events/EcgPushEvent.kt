package events

import com.norribex.dblibrary.bean.EcgRecordAndMeterBean

/** An ECG record saved in Room, to be sent over MQTT. */
class EcgPushEvent(val record: EcgRecordAndMeterBean)
