package app.listener;

/**
 * Type of HealthMqttClient.callbackHandler, which nothing sets or calls.
 */
public interface CallbackHandler {
}
