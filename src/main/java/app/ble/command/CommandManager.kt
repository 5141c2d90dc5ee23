/*
 * Sends queued BLE commands one at a time. A single background thread checks the head of the queue
 * every 20 ms and sends the head's bytes once its state is NONE. It removes the head once the head
 * is COMPLETE or FAILURE. The first successful submit starts this loop, which has no exit
 * condition. A task that expects a reply stays REQUESTING until updateHeadState changes it or 3000
 * ms pass; on timeout it fails and every listener receives its task name.
 */
package app.ble.command

import app.callback.ReturnListener
import app.logging.Logger
import com.norribex.healthble.BleManager
import protocol.ByteUtils
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

object CommandManager {


    private val TAG = "CommandManager"
    // 使用阻塞队列保存任务
    private val taskQueue = LinkedBlockingQueue<CommandTask>()
    private val executor = Executors.newSingleThreadExecutor()

    @Volatile
    var running = false
    private val processLoop = Runnable {
        processQueue()
    }

    private val taskTimeoutMs = 3000  // 超时时间 3s

    /**
     * Copy-on-write lets the loop thread iterate while other threads add or remove listeners.
     */
    private val callbacks = CopyOnWriteArrayList<ReturnListener>()
    fun addCallback(callback: ReturnListener) {
        callbacks.add(callback)
    }

    fun processQueue() {
        while (true) {
            val task = taskQueue.peek()

            // Acts only when the head is idle, finished, or past its timeout. Example: a task
            // started at 1000 is timed out at 4001 (3001 > 3000) but still waits at 4000.
            if (taskQueue.size > 0 && (task?.state != RequestState.REQUESTING || System.currentTimeMillis() - task!!.startTime > taskTimeoutMs)) {

                //任务超时
                if (task?.state == RequestState.REQUESTING && System.currentTimeMillis() - task!!.startTime > taskTimeoutMs) {
                    Logger.error("任务超时:${task.taskName}")
                    // Marking FAILURE lets the removal step below drop it in the same pass.
                    task.state = RequestState.FAILURE

                    callbacks.forEach {
                        it.onReturn(task.taskName)
                    }
                }
                //任务完成或者失败，执行下一个
                if (task?.state == RequestState.COMPLETE || task?.state == RequestState.FAILURE) {
                    taskQueue.poll() //poll方法会直接移除任务
                    Logger.error("任务结束:移除task ${task?.taskName}")
                }
                val headTask = taskQueue.peek()
                // Only a NONE head starts, so a head that is still REQUESTING blocks everything
                // behind it.
                if (headTask?.state == RequestState.NONE) {
                    headTask!!.state = RequestState.REQUESTING
                    if (headTask.delayTime > 0) {
                        Logger.error("任务延迟执行:taskName: ${headTask.taskName}, delayTime:${headTask.delayTime}")
                        Thread.sleep(headTask.delayTime)
                    }
                    Logger.error("==================>>>>>>start<<<<<<======================")
                    Logger.error("任务开始执行:taskName ${headTask.taskName}")
                    // Set after the delay sleep, so the timeout counts from sending rather than
                    // from queuing.
                    headTask.startTime = System.currentTimeMillis()
                    executeTask(headTask) //执行任务耗时操作

                    // Tasks without a reply finish immediately and are removed on the next pass.
                    if (!headTask.isReply) {
                        headTask.state = RequestState.COMPLETE
                    }
                }


            }
            Thread.sleep(20L) // 可选：防止CPU空转
        }
    }

    /**
     * Does nothing on an empty queue. Setting COMPLETE or FAILURE lets the loop remove the head.
     */
    @Synchronized
    fun updateHeadState(state: RequestState) {
        if (taskQueue.size > 0) {
            val task = taskQueue.peek()
            task?.state = state
        }
    }

    fun removeCallback(callback: ReturnListener) {
        callbacks.remove(callback)
    }

    //加队列，直接发送加到队尾就行了，队列处理机会自动发送
    @Synchronized
    fun submit(task: CommandTask): Boolean {

        // LinkedBlockingQueue is unbounded here, so offer succeeds.
        val offer = taskQueue.offer(task)
        if (offer && !running) {
            running = true
            executor.execute(processLoop)
        }
        return offer
    }


    @Synchronized
    fun clear() {
        // Also drops the in-flight head. The loop keeps running and picks up later submits.
        taskQueue.clear()
    }

    fun executeTask(task: CommandTask) {
        Logger.error("executeTask:发送数据 ${ByteUtils.bytesToHexList(task.commandData)}")
        BleManager.instance().sendCommand(task.commandData)
    }
}
