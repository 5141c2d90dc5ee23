/*
 * Splits the buffered byte stream into frames. Each frame is laid out as header 0xD5, a protocol
 * byte, a 4-byte length, a payload of that length, and a tail byte 0x0D. The protocol byte selects
 * the byte order used to read the length. Bytes before a header are dropped and reported through
 * onMessage, and so is a frame whose tail is wrong. A good frame is passed to onPacket. Parsing
 * then recurses on the remaining data.
 */
package app.protocol;

import app.listener.DataListener;
import app.logging.Logger;
import java.nio.ByteOrder;
import java.util.ArrayList;

public abstract class PacketDecoder extends FrameParser {

    public DataListener listener;

    public final int HEADER_BYTE =  0xD5;
    public final int TAIL_BYTE   =  0x0D;
    public int frameLength = 4;

    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    @Override
    public void parseBuffer() {
        // Seven bytes is the smallest possible frame: header, protocol, length and tail with an
        // empty payload.
        if (buffer.size() < 7) {
            return;
        }
        int header = buffer.get(0) & 0xFF;
        if (header != HEADER_BYTE) {
            Logger.debug("数据头错误,移除非数据头的byte");
            ArrayList<Byte> tmp = new ArrayList<>();
            // If no header byte is found, the buffer empties and the recursive call returns at the
            // size check.
            while (buffer.size() > 0) {
                if ((buffer.get(0) & 0xFF) == HEADER_BYTE) {
                    break;
                }
                tmp.add(buffer.remove(0));
            }
            byte[] buff = new byte[tmp.size()];
            for (int i = 0; i < tmp.size(); i++) {
                buff[i] = tmp.get(i);
            }
            onMessage("数据头错误,移除非数据头的byte", buff);
            parseBuffer();
            return;
        }

        int protocolByte = buffer.get(1) & 0xFF;
        // Any other protocol value keeps the byte order left by the previous frame.
        switch (protocolByte) {
            case 5:
            case 7:
                this.byteOrder = ByteOrder.BIG_ENDIAN;
                break;
            case 6:
            case 8:
                this.byteOrder = ByteOrder.LITTLE_ENDIAN;
                break;
        }
        // 帧总长 = 长度字段(第2~5字节)的值 + 7 个固定字节
        frameLength = readInt(buffer.subBytes(2, 4)) + 7;
        // This happens for negative length values or for values that overflow when 7 is added; a
        // length field of 0xFFFFFFF9 (-7) gives 0.
        if (frameLength <= 0) {
            String msg = "数据长度错误,清除所有数据";
            Logger.error(msg);
            onMessage(msg, buffer.takeBytes(buffer.size()));
            this.buffer.clear();
            return;
        }
        // Example: a length field of 3 needs a 10-byte frame, whose tail is at index 9.
        if (buffer.size() < frameLength) {
            //等待分包拼接
            return;
        }
        //判断数据尾,不是数据尾丢弃整帧数据
        if (buffer.get(frameLength - 1) != TAIL_BYTE) {
            byte[] raw = buffer.subBytes(0, frameLength);
            buffer.discardRange(0, frameLength);
            String msg = "校验数据尾错误，移除前" + raw.length + "个字节";
            Logger.error(msg);
            onMessage("数据尾错误", raw);
            return;
        }
        byte[] frame = buffer.takeBytes(frameLength);
        Logger.debug("处理协议：" + bytesToHex(frame));
        onPacket(frame);
        // Handles further frames that are already buffered without waiting for more input.
        parseBuffer();
    }

    public abstract void onPacket(byte[] frame);

    public abstract void onMessage(String msg, byte[] raw);
}
