/*
 * Adapts a packet to the Persistable interface. Header and payload come from getHeader and
 * getBody, and the message id, offset and flags default to zero.
 */
package mqtt;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;

import app.persistence.Persistable;

/**
 * Base class for packets that can be persisted.
 * 
 */
public abstract class MqttAck extends MqttPacket implements Persistable {

	public MqttAck(byte type) {
		super(type);
	}

	@Override
	public int getPayloadLength() throws MqttPersistenceException {
		// This calls getBody on every call just to take its length.
		return getPayloadChecked().length;
	}

	@Override
	public int getDefaultMessageId() throws MqttPersistenceException {
		return 0;
	}

	@Override
	public int getDefaultOffset() throws MqttPersistenceException {
		return 0;
	}

	@Override
	public int getDefaultFlags() throws MqttPersistenceException {
		return 0;
	}

	@Override
	public byte[] getPayloadChecked() throws MqttPersistenceException {
		try {
			return getBody();
		} catch (MqttException ex) {
			// The wrapping MqttException is dropped; only its cause is passed on in the new
			// exception.
			throw new MqttPersistenceException(ex.getCause());
		}
	}

	@Override
	public byte[] getHeaderChecked() throws MqttPersistenceException {
		try {
			return getHeader();
		} catch (MqttException ex) {
			throw new MqttPersistenceException(ex.getCause());
		}
	}
}
