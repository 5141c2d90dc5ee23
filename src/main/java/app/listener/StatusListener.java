package app.listener;

import app.mqtt2.ConnectionState;

/**
 * Receives HealthMqttClient's connection states and delivery results.
 */
public interface StatusListener {
    void onDeliveryComplete(boolean complete);

    void onStateChanged(ConnectionState state);
}
