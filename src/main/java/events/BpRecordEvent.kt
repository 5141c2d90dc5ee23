package events

import com.norribex.dblibrary.bean.BloodPressureRecordBean

/** A blood-pressure record saved in Room. */
class BpRecordEvent(val record: BloodPressureRecordBean)
