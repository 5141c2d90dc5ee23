package state

/** Which ECG electrodes are touched: bit 0 the hand, bit 1 the foot (BleDataListener.onEcgElectrodeStatus). */
enum class ElectrodeState {
    NONE, HAND_TOUCH, FOOT_TOUCH, HAND_AND_FOOT_TOUCH;

    companion object {
        fun fromValue(value: Int): ElectrodeState = values()[value and 3]
    }
}
