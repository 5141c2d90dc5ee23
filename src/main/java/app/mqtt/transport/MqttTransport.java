/*
 * Abstracts the byte streams, client id and start/stop lifecycle of a connection that carries MQTT
 * traffic.
 */
package app.mqtt.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.paho.client.mqttv3.MqttException;

public interface MqttTransport {
    OutputStream openOutputStream() throws IOException;

    InputStream openInputStream() throws IOException;

    String getClientId();

    void start() throws IOException, MqttException;

    void stop() throws IOException;

}
