package com.norribex.health.mqtt.obj;

/**
 * A period setting of a device state; written like MqttClockBean as one flat attribute key.
 */
public class MqttPeriodBean {
    private String period;
    private String frequency;

    public String getFrequency() {
        return frequency;
    }

    /**
     * Period "sedentary" gives "attributes.period_sedentary".
     */
    public String getJsonKey() {
        return "attributes.period_" + period;
    }
}
