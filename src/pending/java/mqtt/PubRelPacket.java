/*
 * MQTT PUBREL, type 6, persistable through MqttAck. It reuses a PUBREC's message id or decodes one
 * from received data.
 */
package mqtt;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * An on-the-wire representation of an MQTT PUBREL. A PUBREL is response to a
 * PUBREC.
 */
public class PubRelPacket extends MqttAck {

	public PubRelPacket(PubRecPacket ack) {
		super((byte) 6);
		this.setMessageId(ack.getMessageId());
	}

	public PubRelPacket(byte info, byte[] data) throws IOException {
		super((byte) 6);
		ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(byteStream);
		this.msgId = dis.readUnsignedShort();
		dis.close();
	}

	@Override
	public byte[] getPayload() throws MqttException {
		return encodeMessageId();
	}

	@Override
	public byte getQos() {
		// Bit 1 is always set and bit 3 marks a duplicate, giving 2 normally and 10 when duplicate
		// is true.
		return (byte) (2 | (duplicate ? 8 : 0));
	}

	@Override
	public String toString() {
		return super.toString() + " msgId " + msgId;
	}
}
