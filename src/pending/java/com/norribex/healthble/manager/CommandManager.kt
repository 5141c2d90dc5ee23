/*
 * Sends commands to the device one at a time. addCommand queues a task and starts a single worker
 * loop that writes the head through HealthBleManager and keeps it REQUESTING until finishTask sets
 * COMPLETE or FAILURE, or until 2000 ms pass and it is failed with TaskTimeoutCallbacks notified.
 * Finished heads are polled, and then the next NONE task starts after its optional delay.
 */
package com.norribex.healthble.manager

import com.norribex.communication.StringUtil
import com.norribex.healthble.HealthBleManager
import com.norribex.healthble.callback.TaskTimeoutCallback
import com.velvonex.Tools.log
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

object CommandManager {
    private const val TAG = "CommandManager"

    private val mQueue = LinkedBlockingQueue<CommandTask>()
    private val mExecutors = Executors.newSingleThreadExecutor()

    /**
     * Set on the first successful add so that only one worker loop is submitted.
     */
    @Volatile
    private var mTaskIsStart = false

    private const val mTaskTimeout = 2000

    private val mRunnable = Runnable {
        while (true) {
            val peek = mQueue.peek()
            if (mQueue.size > 0) {
                // The head is still within its window, so the loop spins and checks again.
                if (peek?.state == CommandState.REQUESTING && System.currentTimeMillis() - peek.startTime <= mTaskTimeout) {
                    continue
                }

                // Example: a task started at 10000 ms and checked at 12001 ms has a gap of 2001,
                // which exceeds 2000, so it becomes FAILURE and is polled just below.
                if (peek?.state == CommandState.REQUESTING && System.currentTimeMillis() - peek.startTime > mTaskTimeout) {
                    val task = peek
                    log.e("任务超时:" + task.taskName)
                    peek.state = CommandState.FAILURE
                    for (callback in mTimeoutCallbacks) {
                        callback.onTaskTimeout(task.taskName)
                    }
                }

                if (peek?.state == CommandState.COMPLETE || peek?.state == CommandState.FAILURE) {
                    mQueue.poll()
                    log.e("任务结束:移除task " + peek?.taskName)
                }
                val nextTask = mQueue.peek()
                if (nextTask?.state == CommandState.NONE) {
                    nextTask.state = CommandState.REQUESTING
                    if (nextTask.delayTime > 0) {
                        log.e("任务延迟执行:taskName: ${nextTask.taskName}, delayTime:${nextTask.delayTime}")
                        Thread.sleep(nextTask.delayTime)
                    }
                    log.e("==================>>>>>>start<<<<<<======================")
                    log.e("任务开始执行:taskName ${nextTask.taskName}")
                    // startTime is set after the delay, so the delay never counts toward the
                    // timeout.
                    nextTask.startTime = System.currentTimeMillis()
                    executeTask(nextTask)
                    Thread.sleep(30)
                }
            }
        }
    }

    private fun executeTask(task: CommandTask) {
        log.e("executeTask:发送数据 " + StringUtil.printByte2Hex(task.commandData))
        HealthBleManager.instance.writeCommand(task.commandData)
    }

    @Synchronized
    fun addCommand(task: CommandTask): Boolean {
        val offer = mQueue.offer(task)
        if (offer && !mTaskIsStart) {
            mTaskIsStart = true
            mExecutors.execute(mRunnable)
        }
        return offer
    }

    @Synchronized
    fun cancelAllCommand() {
        // Drops every task, including the head in flight, so a late finishTask marks whatever head
        // is queued afterwards.
        mQueue.clear()
    }

    @Synchronized
    fun finishTask(state: CommandState) {
        // Marks only the head, and an empty queue makes this a no-op. Passing COMPLETE or FAILURE
        // lets the worker poll it.
        val size = mQueue.size
        if (size > 0) {
            val peek = mQueue.peek()
            peek?.state = state
        }
    }

    private val mTimeoutCallbacks: ArrayList<TaskTimeoutCallback> = ArrayList()

    fun addTaskTimeoutCallback(callback: TaskTimeoutCallback) {
        mTimeoutCallbacks.add(callback)
    }

    fun removeTaskTimeoutCallback(callback: TaskTimeoutCallback) {
        mTimeoutCallbacks.remove(callback)
    }

}
