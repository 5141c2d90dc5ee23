/*
 * MQTT PUBCOMP, type 7, carrying only a message id that is given, copied from a publish, or
 * decoded from received data.
 */
package mqtt;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * An on-the-wire representation of an MQTT PUBCOMP.
 */
public class PubCompPacket extends MqttWireMessage {

	public PubCompPacket(int msgId) {
		super((byte) 7);
		this.msgId = msgId;
	}

	public PubCompPacket(PublishPacket publish) {
		super((byte) 7);
		this.msgId = publish.getMessageId();
	}
	
	@Override
	public byte[] getPayload() throws MqttException {
		return encodeMessageId();
	}
	

	public PubCompPacket(byte info, byte[] data) throws IOException {
		super((byte) 7);
		ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(byteStream);
		// Reads an unsigned big-endian short from the first two bytes: 0x00 0x2A gives 42, and any
		// bytes after them are ignored.
		this.msgId = dis.readUnsignedShort();
		dis.close();
	}

}
