package com.norribex.health.mqtt.obj;

import app.mqtt3.MqttChannel;

/**
 * A server reply on one of the reply channels. The server marks its messages with type "C2D";
 * code "200" means it accepts (idle, window or data taken), any other code that it is busy or
 * refuses.
 */
public class ResMqtt extends BaseServerReq {
    private String code;
    private transient MqttChannel mqttResEnum;

    public boolean isServerResponce() {
        return "C2D".equals(getType());
    }

    public boolean isSuccessful() {
        return "200".equals(code);
    }

    public void setMqttResEnum(MqttChannel mqttResEnum) {
        this.mqttResEnum = mqttResEnum;
    }
}
