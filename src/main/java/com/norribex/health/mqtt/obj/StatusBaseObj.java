package com.norribex.health.mqtt.obj;

/**
 * Supertype of the device status payloads; they carry the common device fields.
 */
public class StatusBaseObj extends DataBaseObj {
}
