/*
 * An Android Handler that routes raw byte frames to one of six optional receivers, chosen by the
 * message's arg1 code. Receivers are passed in at construction and held in read-only fields, so
 * the routing is fixed for the handler's lifetime. handleFrame runs on the looper's thread, so
 * frames are handled one at a time in queue order.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import android.os.Message
import protocol.CommandSender
import protocol.DeviceCommandSetA
import protocol.DeviceCommandSetB
import protocol.DeviceCommandSetC
import protocol.DeviceCommands
import framing.FrameHandler

class MessageDispatchHandler(
    looper: Looper,
    listener1: CommandSender?,
    listener2: FrameHandler?,
    listener3: DeviceCommandSetC?,
    listener4: DeviceCommands?,
    listener5: DeviceCommandSetB?,
    listener6: DeviceCommandSetA?,

    ) : Handler(looper) {
    val listener1: CommandSender?;
    val listener2: FrameHandler?;
    val listener3: DeviceCommandSetC?;
    val listener4: DeviceCommands?;
    val listener5: DeviceCommandSetB?;
    val listener6: DeviceCommandSetA?;


    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Messages whose obj is null or is not a byte array are dropped without notice.
        if (msg.obj !is ByteArray ) {
            return;
        }
        val frame = msg.obj as ByteArray
        // Codes 1 to 6 pick receivers in constructor order, so arg1 = 3 goes to listener3. Any
        // other code, or a null receiver for that code, drops the frame.
        if (msg.arg1 == 1) {
            if (listener1 != null) {
                listener1.handleFrame(frame)
            }
        } else if (msg.arg1 == 2) {
            if (listener2 != null) {
                listener2.handleFrame(frame)
            }
        } else if (msg.arg1 == 3) {
            if (listener3 != null) {
                listener3.handleFrame(frame)
            }
        } else if (msg.arg1 == 4) {
            if (listener4 != null) {
                listener4.handleFrame(frame)
            }
        } else if (msg.arg1 == 5) {
            if (listener5 != null) {
                listener5.handleFrame(frame)
            }
        } else if (msg.arg1 == 6) {
            if (listener6 != null) {
                listener6.handleFrame(frame)
            }
        }

    }

    /**
     * The vals have no initializers, so this block alone assigns each one from its matching
     * constructor argument.
     */
    init {
        this.listener1 = listener1
        this.listener2 = listener2
        this.listener3 = listener3
        this.listener4 = listener4
        this.listener5 = listener5
        this.listener6 = listener6

    }
}
