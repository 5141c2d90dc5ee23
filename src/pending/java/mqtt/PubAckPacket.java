/*
 * MQTT PUBACK, type 4, carrying only a message id, which getPayload encodes.
 */
package mqtt;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.eclipse.paho.client.mqttv3.MqttException;

public class PubAckPacket extends MqttWireMessage {

	public PubAckPacket(int msgId) {
		super((byte) 4);
		this.msgId = msgId;
	}

	public PubAckPacket(PublishPacket publish) {
		super((byte) 4);
		this.msgId = publish.getMessageId();
	}

	@Override
	public byte[] getPayload() throws MqttException {
		return encodeMessageId();
	}

	public PubAckPacket(byte info, byte[] data) throws IOException {
		super((byte) 4);
		ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(byteStream);
		// Reads the first two bytes as a big-endian value, so {0x01, 0x02} gives id 258; fewer
		// than two bytes throw EOFException.
		this.msgId = dis.readUnsignedShort();
		dis.close();
	}
}
