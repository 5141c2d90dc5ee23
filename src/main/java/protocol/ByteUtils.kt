package protocol

/** Frame bytes as a list of two-digit hex strings, for the logs. */
fun ByteArray.bytesToHexList(): List<String> = map { String.format("%02X", it) }

object ByteUtils {
    @JvmStatic
    fun bytesToHexList(bytes: ByteArray): List<String> = bytes.bytesToHexList()
}
