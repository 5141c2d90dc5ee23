package app.listener;

import com.norribex.health.mqtt.obj.ResMqtt;

/**
 * Receives the server replies HealthMqttClient reads from the reply channels.
 */
public interface ResponseListener {
    void onResponse(ResMqtt res);
}
