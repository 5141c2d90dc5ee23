package events

import app.model4.BpMeasureData
import error.ErrorCode

/** A cuff's measurement: [data] when it succeeded, else the device's [error]. */
class BpMeasureResultEvent(val isSuccess: Boolean, val data: BpMeasureData?, val error: ErrorCode?)
