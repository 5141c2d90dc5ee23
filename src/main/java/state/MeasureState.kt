package state

/** A measurement's state as the BLE callbacks report it (HealthService, the BP and ECG screens). */
enum class MeasureState {
    NONE, MEASURING, STOP_MEASURE, SHUT_DOWN, MEASURE_ERROR, MEASURE_COMPLETE
}
