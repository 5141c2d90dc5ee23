/*
 * MQTT PUBREC, type 5, built from a publish's message id or decoded from received data; getPayload
 * encodes the id.
 */
package mqtt;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * An on-the-wire representation of an MQTT PUBREC.
 */
public class PubRecPacket extends MqttWireMessage {
	public PubRecPacket(PublishPacket publish) {
		super((byte) 5);
		this.msgId = publish.getMessageId();
	}

	@Override
	public byte[] getPayload() throws MqttException {
		return encodeMessageId();
	}
	
	public PubRecPacket(byte info, byte[] data) throws IOException {
		super((byte) 5);
		ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(byteStream);
		// Data shorter than two bytes makes readUnsignedShort throw EOFException, and construction
		// fails.
		this.msgId = dis.readUnsignedShort();
		dis.close();
	}
}
