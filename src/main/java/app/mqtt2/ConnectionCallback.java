/*
 * Receives MqttManager's connection-state changes and completed publish deliveries.
 */
package app.mqtt2;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;

public interface ConnectionCallback {
    void onStateChanged(ConnectionState state);
    void onDeliveryComplete(IMqttDeliveryToken token);
}
