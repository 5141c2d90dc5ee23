/*
 * Converts between WsChannelMsg objects and the protobuf bytes of a Frame using the Wire library.
 * decode parses bytes with Frame.ADAPTER and copies each field into a new WsChannelMsg, putting
 * defaults in place of absent fields. encode goes the other way through Frame.FrameBuilder and
 * Frame.ADAPTER.encode. In both directions headers are mapped one by one as key/value pairs, and
 * the two methods share no state.
 */
package com.bytedance.common.wschannel.converter;

import com.bytedance.common.wschannel.model.Frame;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.squareup.wire.Wire;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

public class ProtoMsgConverter implements MsgConverter {
    @Override
    public WsChannelMsg decode(byte[] bytes) throws IOException {
        // Malformed input makes the adapter throw IOException, which reaches the caller unchanged.
        Frame frame = Frame.ADAPTER.decode(bytes);
        // Wire.get returns its second argument when the field is null, so a frame without a seqid
        // yields Frame.DEFAULT_SEQID instead of failing on unboxing; the next lines follow the
        // same rule.
        long seqId = Wire.get(frame.seqid, Frame.DEFAULT_SEQID).longValue();
        long logId = Wire.get(frame.logid, Frame.DEFAULT_LOGID).longValue();
        int service = Wire.get(frame.service, Frame.DEFAULT_SERVICE).intValue();
        int method = Wire.get(frame.method, Frame.DEFAULT_METHOD).intValue();
        // A frame with no headers gives an empty list, so the decoded message ends up with an
        // empty header list rather than none.
        List<Frame.FrameHeader> headers = Wire.get(frame.headers, Collections.emptyList());
        String payloadEncoding = Wire.get(frame.payload_encoding, "");
        String payloadType = Wire.get(frame.payload_type, "");
        byte[] payload = Wire.get(frame.payload, Frame.DEFAULT_PAYLOAD).toByteArray();
        WsChannelMsg wsChannelMsg = new WsChannelMsg();
        wsChannelMsg.setLogId(logId);
        wsChannelMsg.setSeqId(seqId);
        wsChannelMsg.setService(service);
        wsChannelMsg.setMethod(method);
        if (headers != null && headers.size() >= 0) {
            ArrayList<WsChannelMsg.MsgHeader> arrayList = new ArrayList<>();
            for (Frame.FrameHeader frameHeader : headers) {
                WsChannelMsg.MsgHeader msgHeader = new WsChannelMsg.MsgHeader();
                // An absent key or value becomes "", so readers of the message see strings, never
                // null.
                msgHeader.setKey(Wire.get(frameHeader.key, ""));
                msgHeader.setValue(Wire.get(frameHeader.value, ""));
                arrayList.add(msgHeader);
            }
            wsChannelMsg.setMsgHeaders(arrayList);
        }
        wsChannelMsg.setPayloadEncoding(payloadEncoding);
        wsChannelMsg.setPayloadType(payloadType);
        wsChannelMsg.setPayload(payload);
        return wsChannelMsg;
    }

    @Override
    public byte[] encode(WsChannelMsg wsChannelMsg) {
        ByteString payload;
        // A null message encodes to null instead of throwing.
        if (wsChannelMsg == null) {
            return null;
        }
        // A null payload is sent as an empty byte string.
        if (wsChannelMsg.getPayload() != null) {
            payload = ByteString.of(wsChannelMsg.getPayload());
        } else {
            payload = ByteString.EMPTY;
        }
        Frame.FrameBuilder builder = new Frame.FrameBuilder();
        builder.logid = wsChannelMsg.getLogId();
        builder.seqid = wsChannelMsg.getSeqId();
        builder.service = wsChannelMsg.getService();
        builder.payload_encoding = wsChannelMsg.getPayloadEncoding();
        builder.payload_type = wsChannelMsg.getPayloadType();
        builder.payload = payload;
        builder.method = wsChannelMsg.getMethod();
        List<WsChannelMsg.MsgHeader> msgHeaders = wsChannelMsg.getMsgHeaders();
        ArrayList<Frame.FrameHeader> arrayList = new ArrayList<>();
        if (msgHeaders != null) {
            for (WsChannelMsg.MsgHeader msgHeader : msgHeaders) {
                Frame.FrameHeader.FrameHeaderBuilder headerBuilder = new Frame.FrameHeader.FrameHeaderBuilder();
                headerBuilder.key = msgHeader.getKey();
                headerBuilder.value = msgHeader.getValue();
                arrayList.add(headerBuilder.build());
            }
        }
        // The headers field is set only when at least one header exists; otherwise the builder
        // keeps its own default.
        if (!arrayList.isEmpty()) {
            // Wire requires that a repeated field hold no null element; this throws if one does.
            Internal.checkElementsNotNull(arrayList);
            builder.headers = arrayList;
        }
        return Frame.ADAPTER.encode(builder.build());
    }
}
