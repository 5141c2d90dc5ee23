package events

import com.norribex.dblibrary.bean.DtTempRecordBean

/** A thermometer reading saved in Room. */
class DtTempRecordEvent(val record: DtTempRecordBean)
