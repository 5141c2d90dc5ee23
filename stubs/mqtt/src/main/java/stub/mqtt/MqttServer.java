/* Stand-in for the app's MQTT server side: a served broker (Moquette, embedded) on 127.0.0.1 and
 * the server's half of the history handshake, answered from what the app publishes. */
package stub.mqtt;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Topics are those of src/main/res/values/mqtt.xml. A check-server-status request
 * (.../commands/checkserverstatus/request) is answered on .../commands/checkserverstatus, a
 * history report or batch (.../state/history) on .../state/history/response; each answer carries
 * the request's device_id and correlationId, type "C2D" and code "200", or "503" while
 * {@link #busyReplies} is above zero (each busy answer counts it down). Every message on
 * cemhealth/# is kept in {@link #received}.
 */
public class MqttServer implements MqttCallback {
    public static final int PORT = 1883;

    public final List<String[]> received = new CopyOnWriteArrayList<>();
    public volatile int busyReplies;
    private final Server broker = new Server();
    private final ExecutorService replies = Executors.newSingleThreadExecutor();
    private MqttClient client;

    public MqttServer start(int port) throws Exception {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("netty.mqtt.message_size", String.valueOf(4 << 20));
        broker.startServer(new MemoryConfig(p));
        client = new MqttClient("tcp://127.0.0.1:" + port, "cem-server-standin", new MemoryPersistence());
        client.setCallback(this);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        for (int tries = 1; ; tries++) {
            try {
                client.connect(options);
                break;
            } catch (MqttException e) {
                // a broker just started in a cold JVM may drop the first connection
                if (tries == 3) throw e;
                Thread.sleep(300);
            }
        }
        client.subscribe("cemhealth/#", 1);
        return this;
    }

    public void stop() throws Exception {
        replies.shutdownNow();
        if (client.isConnected()) client.disconnect();
        client.close();
        broker.stopServer();
    }

    /** Payloads received on a topic, oldest first. */
    public List<String> payloads(String topic) {
        return received.stream().filter(m -> m[0].equals(topic)).map(m -> m[1]).toList();
    }

    /** Waits up to 20 s for a condition, e.g. a message on a topic. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(50);
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        String payload = new String(message.getPayload());
        received.add(new String[]{topic, payload});
        System.out.println("[mqtt] " + topic + " " + (payload.length() > 300 ? payload.substring(0, 300) + "..." : payload));
        if (topic.endsWith("/commands/checkserverstatus/request")) {
            reply(topic.substring(0, topic.length() - "/request".length()), payload, true);
        } else if (topic.endsWith("/state/history")) {
            reply(topic + "/response", payload, false);
        }
    }

    /** Paho's callback thread must not publish and wait, so answers go out from their own thread. */
    private void reply(String topic, String request, boolean statusCheck) {
        JsonObject in = JsonParser.parseString(request).getAsJsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("device_id", topic.split("/")[2]);
        out.addProperty("dir", "response");
        out.addProperty("type", "C2D");
        out.add("correlationId", in.get("correlationId"));
        boolean busy = statusCheck && busyReplies > 0;
        if (busy) busyReplies--;
        out.addProperty("code", busy ? "503" : "200");
        replies.execute(() -> {
            try {
                client.publish(topic, out.toString().getBytes(), 1, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void connectionLost(Throwable cause) {
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    /** Runs the broker and the server's answers until killed; prints "listening on" when ready. */
    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("cem.mqtt.port", PORT);
        MqttServer server = new MqttServer();
        server.busyReplies = Integer.getInteger("cem.mqtt.busy", 0);
        server.start(port);
        System.out.println("MQTT broker and server stand-in listening on tcp://127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
