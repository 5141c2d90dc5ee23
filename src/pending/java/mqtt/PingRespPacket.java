/*
 * Incoming MQTT PINGRESP, type 13. The info and data arguments are ignored, the payload is empty,
 * and it is never retained.
 */
package mqtt;

import org.eclipse.paho.client.mqttv3.MqttException;

public class PingRespPacket extends MqttWireMessage {

	public static final String PING_NAME = "Ping";

	public PingRespPacket(byte info, byte[] data) {
		super((byte) 13);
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
	public String getName()
	{
		return PING_NAME;
	}
}
