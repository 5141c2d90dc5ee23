/*
 * Buffers raw serial bytes and cuts them into frames of head, protocol, four-byte length, command,
 * data and tail, passing each complete frame to the subclass's analysisMeterData. Bytes before a
 * head, or a frame whose tail byte is wrong, are dropped until the stream lines up again.
 */
package com.norribex.communication

//数据获取基类
abstract class MeterDataBase {

    protected val head: Byte = 0xD5.toByte()
    protected val protocol: Byte = 0x07

    protected val tail: Byte = 0x0D

    protected val byteArray: ByteArrayList = ByteArrayList()
    protected val cmdList: ArrayList<MeterCMD> = ArrayList()

    init {
        // Runs before the subclass's property initializers, so an override must not rely on the
        // subclass's own fields.
        initCMD()
    }

    //添加串口数据
    fun addBuffer(bytes: ByteArray?) {
        if (bytes == null) {
            return
        }
        byteArray.addRange(bytes)
        if (byteArray.size > 0) {
            handleMeterData()
        }
    }

    //处理设备数据
    private fun handleMeterData() {
        processData()
    }

    private fun processData() {
        if (byteArray.size > 6) {
            if (byteArray[0] == head) {
                val dataLengthBytes = byteArrayOf(
                    byteArray[2],
                    byteArray[3],
                    byteArray[4],
                    byteArray[5]
                )
                var dataLength = MeterTools.getDataLength(dataLengthBytes)
                // Only a positive length is framed; a zero or negative length (top bit set) drops
                // the head byte and waits for the next addBuffer.
                if (dataLength > 0) {
                    // Adds the six header bytes and the tail: a length of 1 means an 8-byte frame
                    // with the tail at index 7.
                    dataLength += 1 + 6
                    if (byteArray.size >= dataLength) {//长度已够
                        if(byteArray[dataLength - 1] != tail) {
                            byteArray.removeAt(0)
                            processData()
                            return
                        }
                        analysisMeterData(byteArray.copyTo(dataLength))
                        processData()
                    }
                }
                else
                    byteArray.removeAt(0)
            } else {
                while (byteArray.size > 0 && byteArray[0] != head) {
                    byteArray.removeAt(0)
                }
                if (byteArray.size > 6) {
                    processData()
                }
            }
        }
    }

    //数据解析
    protected abstract fun analysisMeterData(bytes: ByteArray)

    protected abstract fun initCMD()

    fun getCmdListAsList(): List<MeterCMD> {
        return cmdList
    }

    fun getSize(): Int {
        return byteArray.size
    }

}
