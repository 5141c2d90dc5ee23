/*
 * Connection states that MqttManager reports through ConnectionCallback.onStateChanged.
 */
package app.mqtt2;

public enum ConnectionState {
    None,
    Connecting,
    Connected,
    DisConnect,
    ConnectFail,
}
