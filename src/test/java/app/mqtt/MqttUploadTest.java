package app.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.room.Room;
import app.callback.ControlListener;
import app.model4.BpMeasureData;
import app.mqtt2.ConnectionCallback;
import app.mqtt2.ConnectionState;
import app.mqtt2.MqttManager;
import app.mqtt3.HealthMqttClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norribex.cemhealth.tools.DBTools;
import com.norribex.cemhealth.tools.GzipArrayCodec;
import com.norribex.core.base.BaseApp;
import com.norribex.cemhealth.tools.GpsLocation;
import com.norribex.dblibrary.HealthRoomDatabase;
import com.norribex.dblibrary.bean.BloodPressureRecordBean;
import com.norribex.dblibrary.bean.DeviceBean;
import com.norribex.dblibrary.bean.EcgMeasureRecordBean;
import com.norribex.dblibrary.bean.EcgRecordAndMeterBean;
import com.norribex.healthble.BleManager;
import device.DeviceType;
import error.ErrorCode;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.BleDeviceStandIn;
import standin.BpCuff;
import stub.mqtt.MqttServer;

/**
 * The uploads against a broker started for the test (stubs/mqtt, on the mqttServerIP/mqttServerPoint of
 * the resources), through the MQTT classes HealthService calls, with the inputs it passes.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttUploadTest {
    private static MqttServer server;
    private static final GpsLocation FIX = new GpsLocation(31.2304, 121.4737);
    private Application app;
    private HealthRoomDatabase db;

    @BeforeClass
    public static void startBroker() throws Exception {
        server = new MqttServer().start(MqttServer.PORT);
    }

    @AfterClass
    public static void stopBroker() throws Exception {
        HealthMqttClient.getInstance().connection.client.disconnect();
        HealthMqttClient.instance = null;
        MqttManager.defaultInstance = null;
        server.stop();
    }

    @Before
    public void connect() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // as MyApplication.onCreate (BaseApp's instance backs DBTools' own database)
        BaseApp.INSTANCE = app;
        HealthMqttClient.getInstance().init(app);
        MqttServer.await(() -> HealthMqttClient.getInstance().isConnected());
        db = Room.inMemoryDatabaseBuilder(app, HealthRoomDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    private static DeviceBean device(String id, String iotId, String type, String mac, String pid) {
        return new DeviceBean(0, id, iotId, type, type, "u1", mac, pid, "", "SN-" + id, "key-" + id, "", "", 0, 0, true, "");
    }

    private static <T> T blocking(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke(c));
    }

    private static JsonObject last(String topic) {
        List<String> payloads = server.payloads(topic);
        return JsonParser.parseString(payloads.get(payloads.size() - 1)).getAsJsonObject();
    }

    /** A cuff's measurement, saved as HealthService saves it, goes out on pushEvents with the fix. */
    @Test
    public void measurementIsPublishedOnEvents() throws Exception {
        BpCuff cuff = new BpCuff("A4:C1:38:00:00:31", 132, 86, 74);
        blocking(c -> db.deviceDao().insertDevice(device("dev-bp-1", "iot-bp-1", "BP-108", cuff.mac, ""), c));
        BleManager ble = BleManager.Companion.getInstance();
        ble.init(app);
        AtomicReference<BpMeasureData> result = new AtomicReference<>();
        ble.setCallback(new ControlListener() {
            @Override public void onMeasureResult(BpMeasureData data) { result.set(data); }
            @Override public void onMeasureStart() {}
            @Override public void onPrepareSync(DeviceType type) {}
            @Override public void onSyncComplete(boolean success) {}
            @Override public void onMeasureStarted() {}
            @Override public void onStopMeasure() {}
            @Override public void onMeasuringState(boolean measuring, int dataCnt) {}
            @Override public void onShutDown() {}
            @Override public void onMeasureError(ErrorCode error) {}
            @Override public void onMeasureResume() {}
        });
        ble.connect(cuff.mac, "BP-108");
        BleDeviceStandIn.await(() -> cuff.mac.equals(ble.getConnectedMac()));
        assertTrue(ble.checkDeviceReady());
        BleDeviceStandIn.await(() -> result.get() != null);
        ble.setCallback(null);
        ble.disconnect();

        BloodPressureRecordBean saved = blocking(c -> DBTools.INSTANCE.saveBloodPressureRecordFromMeasure(db, result.get(), "u1", cuff.mac, false, c));
        assertNotNull(saved);
        AndroidMqttTools.INSTANCE.publishBloodPressure(saved, FIX);

        String topic = "cemhealth/device/iot-bp-1/events";
        MqttServer.await(() -> !server.payloads(topic).isEmpty());
        JsonObject event = last(topic);
        assertEquals("iot-bp-1", event.get("device_id").getAsString());
        assertEquals(132, event.get("health_systolicbloodpressure_unit_mmHg").getAsInt());
        assertEquals(86, event.get("health_diastolicbloodpressure_unit_mmHg").getAsInt());
        assertEquals(74, event.get("health_heartrate_unit_BPM").getAsInt());
        assertEquals(saved.getTimestamp() / 1000, event.get("timestamp").getAsLong());
        assertEquals(31.2304, event.get("latitude").getAsDouble(), 1e-9);
        assertEquals(121.4737, event.get("longitude").getAsDouble(), 1e-9);
    }

    /** A saved ECG record, as HealthService gets it in EcgPushEvent, goes out on pushEvents in microvolts. */
    @Test
    public void ecgRecordIsPublishedOnEvents() throws Exception {
        EcgMeasureRecordBean record = new EcgMeasureRecordBean(7L, "u1", "dev-ecg-1", "iot-ecg-1", 1_797_500_000_000L, "", 0, 75, 0,
                "A4:C1:38:00:00:32", GzipArrayCodec.INSTANCE.encodeFloats(new float[]{0.25f, -1.5f}), new byte[0], new byte[0],
                new byte[0], new byte[0], new byte[0], 0, false);
        AndroidMqttTools.INSTANCE.submitEcg(new EcgRecordAndMeterBean(record, List.of()), FIX);

        String topic = "cemhealth/device/iot-ecg-1/events";
        MqttServer.await(() -> !server.payloads(topic).isEmpty());
        JsonObject event = last(topic);
        assertEquals("[250,-1500]", event.get("ecg_signal_unit_uV").toString());
        assertEquals(75f, event.get("health_rate_unit_BPM").getAsFloat(), 0f);
        assertEquals(1_797_500_000L, event.get("timestamp").getAsLong());
    }

    /** An added device's info and status go out on pushState. */
    @Test
    public void addedDeviceStatusIsPublishedOnState() throws Exception {
        AndroidMqttTools.INSTANCE.publishBpDeviceInfo(device("dev-bp-2", "iot-bp-2", "BP-108B", "A4:C1:38:00:00:32", ""), FIX);
        AndroidMqttTools.INSTANCE.publishDtDeviceInfo(device("dev-dt-2", "iot-dt-2", "DT-01", "A4:C1:38:00:00:33", ""), null, 87);

        MqttServer.await(() -> !server.payloads("cemhealth/device/iot-bp-2/state").isEmpty()
                && !server.payloads("cemhealth/device/iot-dt-2/state").isEmpty());
        JsonObject bp = last("cemhealth/device/iot-bp-2/state");
        assertEquals("iot-bp-2", bp.get("device_id").getAsString());
        assertEquals("SN-dev-bp-2", bp.get("serialnumber").getAsString());
        assertEquals("BP-108B", bp.get("attributes.model").getAsString());
        assertEquals(31.2304, bp.get("latitude").getAsDouble(), 1e-9);
        JsonObject dt = last("cemhealth/device/iot-dt-2/state");
        assertEquals("87", dt.get("attributes.battery_level").getAsString());
        assertTrue(dt.get("latitude").isJsonNull());
    }

    /** Unsent records wait while the server is busy, then go out in one batch and are marked sent. */
    @Test
    public void unsentHistoryIsReportedAfterBusyAndMarkedSent() throws Exception {
        List<BloodPressureRecordBean> records = List.of(
                new BloodPressureRecordBean(0, "u3", "dev-bp-3", "iot-bp-3", 1_700_000_000_000L, "", 121, 79, 66, 0, 2, false, ""),
                new BloodPressureRecordBean(0, "u3", "dev-bp-3", "iot-bp-3", 1_700_000_600_000L, "", 135, 88, 72, 0, 3, false, ""),
                new BloodPressureRecordBean(0, "u3", "dev-bp-3", "iot-bp-3", 1_700_001_200_000L, "", 142, 91, 80, 0, 4, false, ""));
        blocking(c -> db.bloodPressureRecordDao().insertRecords(records, c));
        server.busyReplies = 1;
        HistoryUploader uploader = new HistoryUploader();

        // HealthService.pushBpHistoryToMqtt: the server answers the status check "busy"
        uploader.startUpload(FIX, db, "u3");
        String status = "cemhealth/device/iot-bp-3/commands/checkserverstatus";
        MqttServer.await(() -> server.payloads(status).size() == 1);
        MqttServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !uploader.busy;
        });
        assertTrue(uploader.serviceChecker.isRunning());
        assertEquals("503", last(status).get("code").getAsString());
        assertTrue(server.payloads("cemhealth/device/iot-bp-3/state/history").isEmpty());
        assertEquals(3, db.bloodPressureRecordDao().getRecordListUnUpload("u3", "dev-bp-3", false, 50).size());

        // the retry timer's tick: now idle, window, then the batch
        uploader.onTick(uploader.busyCheckKey, uploader.busyTimeoutMs, false);
        MqttServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return db.bloodPressureRecordDao().getRecordListUnUpload("u3", "dev-bp-3", false, 50).isEmpty() && !uploader.busy;
        });
        uploader.executor.submit(() -> { }).get(); // its look for more records, before the database closes
        assertFalse(uploader.serviceChecker.isRunning());
        List<String> history = server.payloads("cemhealth/device/iot-bp-3/state/history");
        JsonObject window = JsonParser.parseString(history.get(0)).getAsJsonObject();
        assertEquals(3, window.get("total").getAsInt());
        JsonObject batch = JsonParser.parseString(history.get(1)).getAsJsonObject();
        assertEquals(3, batch.get("size").getAsInt());
        JsonArray data = batch.getAsJsonArray("data");
        assertEquals(135, data.get(1).getAsJsonObject().get("health_systolicbloodpressure_unit_mmHg").getAsInt());
        assertEquals(1_700_000_000L, batch.get("beginTime").getAsLong());
        assertEquals(1_700_001_200L, batch.get("endTime").getAsLong());
    }

    /** A broker that refuses the first connect is reported to the caller as a failed connect. */
    @Test
    public void refusedConnectIsReportedAsFailed() throws Exception {
        int closedPort;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        MqttManager manager = new MqttManager(app);
        manager.setServer("tcp", "127.0.0.1", String.valueOf(closedPort));
        List<ConnectionState> states = new java.util.ArrayList<>();
        manager.setConnectionCallback(new ConnectionCallback() {
            @Override public void onDeliveryComplete(org.eclipse.paho.client.mqttv3.IMqttDeliveryToken token) {}
            @Override public void onStateChanged(ConnectionState state) { states.add(state); }
        });
        manager.connect();
        assertEquals(List.of(ConnectionState.Connecting, ConnectionState.ConnectFail), states);
    }

    /** The default manager closed while connected leaves the broker and its slot; a new one connects again. */
    @Test
    public void closingTheConnectedDefaultManagerDisconnectsIt() throws Exception {
        MqttManager manager = HealthMqttClient.getInstance().connection;
        org.eclipse.paho.client.mqttv3.MqttClient client = manager.client;
        manager.closeDefault();
        assertFalse(client.isConnected());
        assertEquals(null, MqttManager.defaultInstance);
        HealthMqttClient.getInstance().connection = null;
        HealthMqttClient.getInstance().init(app);
        MqttServer.await(() -> HealthMqttClient.getInstance().isConnected());
    }
}
