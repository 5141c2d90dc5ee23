package events

import state.MeasureState

class BpMeasureStateEvent(val state: MeasureState)
