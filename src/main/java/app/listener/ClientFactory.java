package app.listener;

/**
 * Type of HealthMqttClient.clientFactory, which nothing sets or calls.
 */
public interface ClientFactory {
}
