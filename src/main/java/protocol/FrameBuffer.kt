package protocol

/**
 * Generic frame parsing buffer:
 * - shared by all devices that use the same frame format
 * - device differences are supplied by subclasses
 */
abstract class FrameBuffer {

    // Shared receive buffer
    val buffer = ByteList()
    val pendingCommands = ArrayList<MeterCommand>()
    // Default frame format
    val header: Byte = 0xD5.toByte()
    open val typeCode: Byte = 7 // subclasses may override
    val footer: Byte = 0x0D
    val lock = Any()

    val size: Int get() = buffer.size

    init {
        // Let the subclass choose its parsing strategy
        scheduleParse()
    }

    abstract fun scheduleParse()

    fun appendData(newData: ByteArray?) {
        if (newData != null) {
            buffer.addBytes(newData)

            if (buffer.size > 0) {
                processBuffer()
            }
        }
    }

    val pendingList: List<MeterCommand> get() = pendingCommands

    fun processBuffer() {
        parseFrames()
    }

    fun parseFrames() {
        if (buffer.size <= 6) return

        if (buffer[0] != header) {
            while (buffer.isNotEmpty() && buffer[0] != header) {
                buffer.removeAt(0)
            }
            if (buffer.size > 6) {
                parseFrames()
            }
            return
        }

        // Length field occupies bytes 2..5; a whole frame is length + 7 bytes
        val bigEndianLen = typeCode == 5.toByte() || typeCode == 7.toByte()
        val length = ByteConverter.bytesToInt(byteArrayOf(buffer[2], buffer[3], buffer[4], buffer[5]), bigEndianLen)

        if (length <= 0 || length > Int.MAX_VALUE - 7) {
            buffer.removeAt(0)
            return
        }

        val totalSize = length + 7
        if (buffer.size < totalSize) return

        if (buffer[totalSize - 1] != footer) {
            buffer.removeAt(0)
            parseFrames()
            return
        }

        val frame = buffer.takeBytes(totalSize)

        handleFrame(frame)

        parseFrames()
    }

    /**
     * Handles one complete frame; implemented by subclasses
     */
    abstract fun handleFrame(frame: ByteArray)
}
