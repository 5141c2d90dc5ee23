/*
 * Describes one queued command: its name, the bytes to send, its lifecycle state, an optional
 * delay before sending and the start time the timeout is measured from.
 */
package com.norribex.healthble.manager

/**
 * state and startTime are var because CommandManager updates them while the task waits in its
 * queue.
 */
data class CommandTask(
    val taskName: String,                   //命令名称
    val commandData: ByteArray,             //命令数据
    val id: Long = System.currentTimeMillis(),
    var state: CommandState = CommandState.NONE,
    val delayTime: Long = 0,                //延迟执行时间
    var startTime: Long = 0                 //任务执行的时间
) {
    // Compares the command bytes by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommandTask

        // id defaults to creation time in milliseconds, so otherwise identical tasks created a
        // millisecond apart are unequal.
        if (id != other.id) return false
        if (taskName != other.taskName) return false
        if (!commandData.contentEquals(other.commandData)) return false
        if (state != other.state) return false
        if (delayTime != other.delayTime) return false
        if (startTime != other.startTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + taskName.hashCode()
        result = 31 * result + commandData.contentHashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + delayTime.hashCode()
        result = 31 * result + startTime.hashCode()
        return result
    }
}
