package mqtt;

/**
 * An on-the-wire representation of an MQTT message.
 */
public abstract class MqttWireMessage extends MqttPacket {

	public MqttWireMessage(byte type) {
		super(type);
	}

	/**
	 * Wire messages report QoS 0 unless a subclass overrides this method.
	 */
	@Override
	public byte getQos() {
		return 0;
	}

	@Override
	public String toString() {
		return super.toString() + " msgId " + msgId;
	}
}
