package com.norribex.health.mqtt.obj;

/**
 * Alarm payload published on pushAlarmData; it carries the common device fields.
 */
public class MqttWarnInfo extends DataBaseObj {
}
