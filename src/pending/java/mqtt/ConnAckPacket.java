package mqtt;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * An on-the-wire representation of an MQTT CONNACK.
 */
public class ConnAckPacket extends MqttWireMessage {

	public static final String CONNECT_NAME = "Con";

	public boolean sessionPresent;
	public int returnCode;

	public int getReturnCode() {
		return returnCode;
	}

	public boolean isSessionPresent() {
		return sessionPresent;
	}

	/**
	 * Constructor for an on the wire MQTT ack
	 *
	 * @param info
	 *            - flags
	 * @param data
	 *            - remaining variable header
	 * @throws IOException
	 *             if there is a problem reading the packet
	 */
	public ConnAckPacket(byte info, byte[] data) throws IOException {
		// data must hold at least two bytes, or readUnsignedByte throws EOFException.
		super((byte) 2);
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bais);

		// Only bit 0 of the acknowledge flags is read; all other bits are ignored.
		sessionPresent = (dis.readUnsignedByte() & 0x01) == 0x01;
		// In MQTT, 0 means the connection was accepted and any other value is a refusal.
		returnCode = dis.readUnsignedByte();
		dis.close();
	}

	@Override
	public byte[] getPayload() throws MqttException
	{
		return new byte[0];
	}

	@Override
	public boolean isRetained()
	{
		return false;
	}

	@Override
	public String getName() {
		return CONNECT_NAME;
	}

	@Override
	public String toString() {
		return super.toString() + " session present:" + sessionPresent+" return code: "+returnCode;
	}

}
