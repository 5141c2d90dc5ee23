/*
 * Describes one queued BLE command: its bytes, its lifecycle state, an optional delay before
 * sending, and whether it waits for a reply. CommandManager changes state and startTime while the
 * task sits in the queue.
 */
package app.ble.command

data class CommandTask(
    val taskName: String,
    val commandData: ByteArray,
    val id: Long = System.currentTimeMillis(),
    @Volatile var state: RequestState = RequestState.NONE,
    val delayTime: Long = 0,
    var startTime: Long = 0,
    var isReply: Boolean = true,
) {
    // Compares the command bytes by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommandTask

        // Equality covers the mutable state and startTime, so equals and hashCode change as the
        // task advances. The millisecond id separates tasks that have identical bytes.
        if (id != other.id) return false
        if (taskName != other.taskName) return false
        if (!commandData.contentEquals(other.commandData)) return false
        if (state != other.state) return false
        if (delayTime != other.delayTime) return false
        if (startTime != other.startTime) return false
        return isReply == other.isReply
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + taskName.hashCode()
        result = 31 * result + commandData.contentHashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + delayTime.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + isReply.hashCode()
        return result
    }
}
