/*
 * Decodes each frame the device sends and turns it into a call on one static FullListener.
 * parseResponse logs the frame header and marks the head request in CommandManager complete. It
 * then takes one of two paths: a 5-byte configuration reply keyed on byte 1, or a general frame
 * where byte 0 sets the payload size, byte 2 picks the reply type and the payload starts at index
 * 3. State shared across calls is the listener set through setListener and the first key half held
 * in pendingKey between two replies.
 */
package app.device.response;

import app.ble.command.CommandManager;
import app.ble.command.RequestState;
import app.callback.BaseListener;
import app.callback.FullListener;
import app.logging.Logger;
import com.norribex.communication.convert.ByteArrayExtKt;
import command.DeviceCommand;
import error.ErrorCode;
import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import protocol.ByteUtils;

/**
 * <pre>
 *     desc   : 设备回复数据解析器
 *              设备回复数据解析
 * </pre>
 */
public final class DeviceResponseParser {
    /**
     * 全局监听器实例，用于接收解析结果回调
     * 可通过 setListener 设置新监听器（可能为空）
     */
    @Nullable
    public static FullListener listener;

    /**
     * Instance used to reach parseResponse; all state is static, so every instance sees the same
     * listener and pending key.
     */
    @NotNull
    public static final DeviceResponseParser INSTANCE = new DeviceResponseParser();

    /**
     * 用于临时保存设备返回的密钥第一段数据，
     * 当收到完整密钥两个命令后做拼接处理。
     */
    @NotNull
    public static byte[] pendingKey = new byte[0];

    /**
     * 解析设备回复数据
     */
    public final void parseResponse(@Nullable byte[] data) {
        // Every non-empty frame, recognised or not, completes the head request before dispatch,
        // while null or empty input completes nothing. Any exception from decoding or from a
        // listener callback is caught below and only printed.
        try {
            // 基础校验：数据非空、长度非零
            if (data != null && !(data.length == 0)) {
                // 记录原始响应数据日志（十六进制字符串）. Only the header: key replies carry the key.
                Logger.error("parseResponseData:" + ByteUtils.bytesToHexList(ArraysKt.copyOfRange(data, 0, Math.min(data.length, 3))));

                // 通知指令管理器：头指令完成（释放等待的指令队列）
                CommandManager.INSTANCE.updateHeadState(RequestState.COMPLETE);

                // 处理设备配置码回复（特定长度+指令）
                if (data.length == 5 && data[1] == (byte) DeviceCommand.DEVICE_REPLY_CONFIG_CODE.getCmd()) {
                    // 调用监听器onSync方法，传递回复中的两个字节
                    FullListener listener = DeviceResponseParser.listener;
                    // This check runs first and compares byte 1, not byte 2, so a 5-byte frame
                    // with the config code never reaches the reply-type dispatch. Here and in each
                    // branch the static listener is read once into a local, so the null check and
                    // the call use the same reference.
                    if (listener != null) {
                        listener.onSync(data[2], data[3]);
                    }
                }
                // 处理常规响应数据（至少4字节）
                // 拆分响应字段：协议头、指令、数据payload
                else if (data.length >= 4) {
                    byte head = data[0];
                    byte cmd = data[1];
                    // Each comparison below casts the command code to byte so codes above 0x7F
                    // match the signed value, e.g. 0xA1 compares as -95 on both sides.
                    byte replyCmd = data[2];

                    // 计算payload长度（首字节 - 4）
                    int payloadLen = head - 4;

                    // 提取payload字节数组
                    byte[] payload;
                    // The payload is head minus 4 bytes from index 3, so head 7 copies data[3..5].
                    // A head of 4 or less, or 0x80 and above (negative as a byte), gives an empty
                    // payload. A head that asks for more bytes than the frame holds makes
                    // arraycopy throw, which the outer catch prints and swallows.
                    if (payloadLen > 0) {
                        // 创建payload数组（长度=payloadLen）
                        payload = new byte[payloadLen];
                        // 从索引3开始复制payload
                        System.arraycopy(data, 3, payload, 0, payloadLen);
                    } else {
                        payload = new byte[0]; // payload长度<=0时返回空数组
                    }

                    if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_SN.getCmd()) {
                        Logger.error("onReadSNResult:" + ByteArrayExtKt.toHexString(payload, true));
                        BaseListener listener = DeviceResponseParser.listener;
                        if (listener != null) {
                            // SN, PID and VID replies decode the payload as UTF-8 and pass the
                            // text to onValue, onInfo and onName respectively.
                            listener.onValue(new String(payload, Charsets.UTF_8));
                        } // SN消息处理

                    } else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_KEY1.getCmd()) {
                        // The first key half is held only until the next KEY2 reply; a second KEY1
                        // before that replaces it rather than appending to it.
                        pendingKey = payload; // 密钥第一段

                    } else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_KEY2.getCmd()) {
                        // 拼接完整密钥并回调
                        byte[] fullKey = ArraysKt.plus(pendingKey, payload);
                        // Joins whatever KEY1 left with this payload; with no KEY1 first,
                        // pendingKey is empty and only the second half is delivered. The log line
                        // carries no key bytes.
                        Logger.error("onReadKeyResult");
                        BaseListener listener = DeviceResponseParser.listener;
                        if (listener != null) {
                            listener.onKey(new String(fullKey, Charsets.UTF_8));
                        }
                        // Reset after the callback, even when no listener is set, so the next key
                        // exchange starts from an empty first half.
                        pendingKey = new byte[0];  // 清空缓存

                    } else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_PID.getCmd()) {
                        Logger.error("onReadPidResult:" + ByteArrayExtKt.toHexString(payload, true));
                        BaseListener listener = DeviceResponseParser.listener;
                        if (listener != null) {
                            listener.onInfo(new String(payload, Charsets.UTF_8));
                        } // PID

                    } else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_VID.getCmd()) {
                        Logger.error("onReadVidResult:" +ByteArrayExtKt.toHexString(payload, true));
                        BaseListener listener = DeviceResponseParser.listener;
                        if (listener != null) {
                            listener.onName(new String(payload, Charsets.UTF_8));
                        } // VID

                    } else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLY_WRITE_TIME.getCmd()) {
                        // Write-time, start, stop, zero, shutdown, low-battery and sync-complete
                        // replies ignore the payload and only fire their callback.
                        FullListener listener = DeviceResponseParser.listener;
                        if (listener != null) {
                            listener.onIdle();
                        } // 时间写入完成

                    }
                    else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_START_MEASURE.getCmd()) {
                        FullListener listener = DeviceResponseParser.listener;
                        if (listener != null) {
                            listener.onStop();
                        }
                    }
                    else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_STOP_MEASURE.getCmd()) {
                        FullListener listener = DeviceResponseParser.listener;
                        if (listener != null) {
                            listener.onOpen();
                        }
                    }
                    else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_ON_ZERO.getCmd()) {
                        FullListener listener = DeviceResponseParser.listener;
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                    else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_ZERO_END.getCmd()) {
                        FullListener listener = DeviceResponseParser.listener;
                        if (listener != null) {
                            listener.onClose();
                        }
                    }
                    else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_BATTERY.getCmd()) {
                        // The battery level is the first payload byte read unsigned, so 0xC8 gives
                        // 200 instead of -56; extra bytes are ignored and an empty payload sends
                        // nothing.
                        if (!(payload.length == 0)) {
                            // 转换为无符号整数（Java默认有符号，需与0xFF处理）
                            int batteryLevel = payload[0] & 0xFF; // 转换为无符号整数

                            FullListener listener1 = DeviceResponseParser.listener;
                            if (listener1 != null) {
                                listener1.onThrow(batteryLevel);
                            } // 调用电池回调

                        }
                    }
                    else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_SHUTDOWN.getCmd()) {
                        FullListener callback = DeviceResponseParser.listener;
                        if (callback != null) {
                            callback.onStart();
                        }
                    }
                    else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_LOW_BATTERY.getCmd()) {
                        FullListener callback = DeviceResponseParser.listener;
                        if (callback != null) {
                            callback.onGroup();
                        }
                    }
                    /**测量进度结果**/
                    else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_MEASURE_PROGRESS_RESULT.getCmd()) {
                        // Progress replies must carry exactly two bytes; any other length is
                        // dropped without a callback.
                        if (payload.length == 2) {
                            byte flags = payload[0];

                            // 在Java中，Byte转Int时需使用 & 0xFF 确保无符号（0-255范围）
                            int wave = flags >> 4 & 0xFF; // 转换为无符号整数
                            // flags is sign-extended before the shift, and the mask keeps 8 bits:
                            // 0x1F gives 1 and sets isDetect, while 0x91 gives 0xF9 and clears it.
                            boolean isDetect = wave == 1; // 高4位是否为1

                            // Only bit 0 of flags is kept, giving 0 or 1, and it is placed ahead
                            // of payload[1] in the two bytes handed to toInt.
                            byte isPos = (byte) ((flags & 0x01) & 0xFF); // 取最低位
                            // 将 isPos 和 payload[1] 转换为长为2的字节数组
                            byte[] byteArray = new byte[]{isPos, payload[1]};
                            int newEcg = ByteArrayExtKt.toInt(byteArray, 0); // 传入转换后的字节数组

                            FullListener callback = DeviceResponseParser.listener;
                            if (callback != null) {
                                callback.onNew(isDetect, newEcg);
                            }
                        }
                    }

                    /**测量结果**/
                    else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_MEASURE_RESULT.getCmd()) {
                        // Returning ends parseResponse, but nothing follows the dispatch, so this
                        // only skips the branch.
                        if (payload.length != 4) {
                            return;
                        }

                        // flags & 0x80 is 0 or 128 even for a negative byte, and the shift turns
                        // that into 0 or 1. Bit 0 is rebuilt as 0x01 or 0x00 ahead of payload[1]
                        // before toInt, as in progress replies.
                        byte flags = payload[0];

                        // 提取标志位（无符号处理）
                        boolean technicalError = ((flags & 0x80) >> 7) == 1; // 最高位标志

                        boolean isPos = (flags & 0x01) == 1; // 最后一位标志

                        // 将 isPos 和 payload[1] 转换为长为2的字节数组
                        byte[] byteArray = new byte[]{isPos ? (byte) 0x01 : 0x00, payload[1]};
                        int heatEcg = ByteArrayExtKt.toInt(byteArray, 0);

                        // payload[2] 转换为无符号整数
                        int heatResult = payload[2] & 0xFF;  // 转换为无符号整数（0-255）
                        // payload[3] 转换为无符号整数
                        int heatNum = payload[3] & 0xFF;     // 转换为无符号整数（0-255）

                        FullListener callback = DeviceResponseParser.listener;
                        if (callback != null) {
                            callback.onHeart(technicalError, heatEcg, heatResult, heatNum);
                        }
                    }

                    /**测量错误码**/
                    else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_MEASURE_ERROR.getCmd()) {
                        if (!(payload.length == 0)) {
                            byte errorByte = payload[0];

                            // 转换为无符号整数（0-255）并获取ErrorCode
                            int unsignedError = errorByte & 0xFF;
                            // The byte is masked before lookup, so 0xFF is looked up as 255 rather
                            // than -1; any further payload bytes are ignored.
                            ErrorCode errorCode = ErrorCode.Companion.fromCode(unsignedError);

                            FullListener callback = DeviceResponseParser.listener;
                            if (callback != null) {
                                callback.onSession(errorCode); // 错误回调
                            }
                        }
                    }

                    /**测量日期**/
                    else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_MEASURE_DATE.getCmd()) {
                        // Exactly three bytes are needed. Masking means a first byte of 0xFF adds
                        // 255, not -1, to the 2000 base.
                        if (payload.length == 3) {
                            // 将负数转换为无符号整数（0-255）
                            int year = (payload[0] & 0xFF) + 2000; // 年份为 2000 + 无符号值
                            int month = payload[1] & 0xFF;         // 转换为无符号整数
                            int day = payload[2] & 0xFF;           // 转换为无符号整数

                            FullListener callback = DeviceResponseParser.listener;
                            if (callback != null) {
                                callback.onCount(year, month, day);
                            }
                        }
                    }

                    /**测量时间**/
                    else if (replyCmd == (byte) DeviceCommand.DEVICE_REPLAY_MEASURE_TIME.getCmd()) {
                        // Two or three bytes are accepted, but only the first two are read; a
                        // third byte is ignored.
                        if (payload.length == 2 || payload.length == 3) {
                            int minute = payload[0] & 0xFF;      // 将负数转换为无符号整数（0-255）
                            int second = payload[1] & 0xFF;      // 转换为无符号整数
                            FullListener callback = DeviceResponseParser.listener;
                            if (callback != null) {
                                callback.onRetry(minute, second);
                            }
                        }
                    }
                    else if (replyCmd == (byte) DeviceCommand.DEVICE_SYNC_COMPLETE.getCmd()) {
                        // A reply type that matches no branch falls through, with only the log and
                        // head-state update already done.
                        FullListener callback = DeviceResponseParser.listener;
                        if (callback != null) {
                            callback.onWhile();
                        }
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the single static listener for every caller; null turns all callbacks off, while
     * frames are still parsed and requests still completed.
     */
    public final void setListener(@Nullable FullListener listener) {
        DeviceResponseParser.listener = listener;
    }
}
