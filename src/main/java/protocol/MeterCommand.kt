/*
 * Pairs a command name with its bytes, comparing, hashing and printing the bytes by content
 * because a data class would otherwise use the array's reference.
 */
package protocol

/*
 * MeterCommand: describes one command (name + data)
 * */
data class MeterCommand(val name: String, val cmd: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MeterCommand

        if (name != other.name) return false
        if (!cmd.contentEquals(other.cmd)) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the same content as equals, so equal commands hash equally.
        return name.hashCode() * 31 + cmd.contentHashCode()
    }

    override fun toString() = "MeterCMD(name=$name, cmd=${cmd.contentToString()})"
}
