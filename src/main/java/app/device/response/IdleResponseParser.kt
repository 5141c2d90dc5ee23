/*
 * Accepts frames whose second byte is 5 but drops real-time, logger and other-command data;
 * commands the base parser handles still dispatch.
 */
package app.device.response

object IdleResponseParser: ResponseParser() {
    override var dataOffset: Int = 5

    override fun parseRealData(bytes: ByteArray) {

    }

    override fun parseOtherData(cmd: Byte, length: Int, bytes: ByteArray) {

    }

    override fun parseLoggerData(bytes: ByteArray) {

    }
}
