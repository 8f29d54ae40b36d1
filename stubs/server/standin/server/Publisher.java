// Stand-in for the app's REST backend: the hook through which it would publish live updates (MQTT topic + JSON payload).
package standin.server;

public interface Publisher {
    Publisher NONE = (topic, payload) -> { };

    void publish(String topic, String payload);
}
