/*
 * Receives each incoming MQTT message as its topic and its payload decoded to a String.
 */
package app.mqtt2;

public interface MessageListener {
    void onMessage(String topic, String message);
}
