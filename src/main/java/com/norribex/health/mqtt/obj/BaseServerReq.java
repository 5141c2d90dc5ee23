/*
 * Base request or response envelope holding a device id, a direction, a type and a correlation id.
 */
package com.norribex.health.mqtt.obj;

import java.util.UUID;

public class BaseServerReq {
    private String device_id;
    /**
     * Direction and type default to response and D2C until a setter changes them.
     */
    private String dir="response";
    private String type="D2C";
    /**
     * Each instance gets its own random UUID, so two requests never share an id unless
     * setCorrelationId copies one over.
     */
    private String correlationId= UUID.randomUUID().toString();


    public String getCorrelationId() {
        return correlationId;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDir() {
        return dir;
    }

    public String getType() {
        return type;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setType(String type) {
        this.type = type;
    }
}
