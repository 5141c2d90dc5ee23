/*
 * Wraps one MQTT connection from MqttManager, either the device connection (serviceType 0) or a
 * user connection keyed by userId, and turns model objects into JSON published on topics built
 * from string resources plus a device or user id. init must run first: it stores the Context,
 * loads server and credentials from resources, creates the connection once with a state callback
 * and a message listener, and starts a background connect. Each push method first calls
 * ensureConnected, which on a missing or dropped connection rebuilds it and returns false, so
 * callers must retry later. Replies on subscribed topics are routed by topic suffix and handed to
 * the data listener as ResMqtt objects.
 */
package app.mqtt3;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.logging.Logger;
import app.mqtt2.ConnectionCallback;
import app.mqtt2.ConnectionState;
import app.mqtt2.MessageListener;
import app.mqtt2.MqttManager;

import com.norribex.health.mqtt.obj.BaseServerReq;
import com.norribex.health.mqtt.obj.DataBaseObj;
import com.norribex.health.mqtt.obj.DeviceLastMeasureObj;
import com.norribex.health.mqtt.obj.MqttConfigResponse;
import com.norribex.health.mqtt.obj.MqttHistoryInfo;
import com.norribex.health.mqtt.obj.MqttWarnInfo;
import com.norribex.health.mqtt.obj.ReportHistoryObj;
import com.norribex.health.mqtt.obj.ResMqtt;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvonex.mqttlibrary.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;

import app.listener.CallbackHandler;
import app.listener.ClientFactory;
import app.listener.ResponseListener;
import app.listener.StatusListener;

public class HealthMqttClient {
    public Gson gson;
    public String deviceId;
    /**
     * Defaults only; init overwrites serverIp, serverPort and protocol from string resources on
     * every call.
     */
    public String serverIp="203.0.113.10";
    public String serverPort="30188";
    public String protocol = "tcp";
    public String deviceType;
    public MqttManager connection;
    /**
     * One timer shared by all heartbeat checks; each startHeartbeat call adds its own task to it.
     */
    public Timer heartbeatTimer=new Timer();
    public TimerTask heartbeatTask;
    public ResponseListener dataListener;
    public StatusListener statusListener;
    public CallbackHandler callbackHandler;
    public final int serviceType;
    public String userId;
    public Context context;
    /**
     * Set by subscribeTopics once a non-empty id is given, even when there is no connection to
     * subscribe on.
     */
    public boolean subscribed;
    public String username;
    public String password;
    /**
     * True from checkConnection until its connect thread finishes; ensureConnected reads it so a
     * connection still being opened is not torn down.
     */
    private volatile boolean connecting;
    public HealthMqttClient(int serviceType) {
        // serializeNulls writes null fields as JSON null, so null members still appear in payloads
        // built with this Gson.
        gson = new GsonBuilder().serializeNulls().create();
        this.serviceType =serviceType;
    }
    /**
     * These static accessors are how the anonymous callbacks in init reach this instance's fields.
     */
    public static int getServiceType(HealthMqttClient healthMqttClient) {
        return healthMqttClient.serviceType;
    }

    public static HealthMqttClient instance=null ;
    /**
     * Creates the shared device instance (serviceType 0) on first call; init still has to be
     * called on it before any push.
     */
    public static HealthMqttClient getInstance(){
        if (instance==null) {
            instance = new HealthMqttClient(0);
        }
        return instance;
    }
    public ClientFactory clientFactory;

    public List<String> topics;
    public static Gson getGson(HealthMqttClient healthMqttClient) {
        return healthMqttClient.gson;
    }


    public static boolean subscribeTo(HealthMqttClient healthMqttClient, String topics) {
        return healthMqttClient.subscribeTopics(topics);
    }

    /**
     * connection must already exist, so this is only usable after init has created it.
     */
    public void login(String username, String password) {
        this.username = username;
        this.password = password;
        connection.setCredentials(username, password);
    }


    public static MqttManager getConnection(HealthMqttClient healthMqttClient) {
        return healthMqttClient.connection;
    }

    public static String getDeviceId(HealthMqttClient healthMqttClient) {
        return healthMqttClient.deviceId;
    }

    /**
     * 订阅回包通道并推送历史数据总数
     */
    public boolean publishReportHistory(ReportHistoryObj obj, String deviceID) {
        // On false nothing is subscribed or sent, though ensureConnected may have started a
        // rebuild.
        if(!ensureConnected()) return false;
        // Index 3 of the Subscribes array, filled with the given device id, is the history reply
        // channel, the same one pushHistoryInfo subscribes to.
        String oravgpushTopic = String.format(context.getResources().getStringArray(R.array.Subscribes)[3], deviceID);
        connection.subscribe(oravgpushTopic);
        Logger.error("订阅检查服务器数据窗口回包通道" + oravgpushTopic);
        String json = gson.toJson(obj);
        // The summary goes out on the same pushHistory topic that pushHistoryInfo uses.
        pushHistorySummary(json, deviceID);
        return true;
    }

    /**
     * 订阅相关频道
     */
    public final boolean subscribeTopics(String deviceId) {
        // A null or empty id returns false before subscribed is set.
        if (TextUtils.isEmpty(deviceId)) return false;
        String[] topics = context.getResources().getStringArray(R.array.Subscribes);
        for (int i = 0; i < topics.length; i++) {
            // Each template is filled with the device id, so every topic in the array is scoped to
            // that device.
            topics[i] = String.format(topics[i], deviceId);
        }
        subscribed = true;
        if(connection !=null)
        {
            // With no connection the flag stays set and false is returned.
            return connection.subscribe(topics);
        }
        return false;
    }
    /**
     * 检查服务器空闲状态
     *
     * @return 请求的 correlationId
     */
    public String checkServerStatus(String runId, String deviceID) {
        // Returns runId whether or not the request was sent, so success shows only through a
        // ServiceStatus reply.
        if(!ensureConnected())return runId;
        // Index 1 of Subscribes, filled with the device id, gives the status reply channel.
        String statusPushTopic = String.format(context.getResources().getStringArray(R.array.Subscribes)[1], deviceID);
        Logger.error("订阅检查服务器空闲状态服务器回包通道" + statusPushTopic);

        if(connection !=null) {
            connection.subscribe(statusPushTopic);
        }
        BaseServerReq req = new BaseServerReq();
        req.setDevice_id(deviceID);
        // The runId is sent as the correlation id and is what this method returns.
        req.setCorrelationId(runId);
        String json = gson.toJson(req);
        pushServerStatus(json,deviceID);
        return req.getCorrelationId();
    }
    public final void publish(String topic)
    {
        if(connection!=null&&connection.isConnected())
            connection.unsubscribe(topic);
    }

    /**
     * connecting is set before the thread starts so a concurrent ensureConnected sees the attempt
     * at once; the finally clears it even if connect throws.
     */
    public synchronized void checkConnection() {
        connecting = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The field is read again on the worker thread, so a connection released in
                    // the meantime is skipped by the null check.
                    if(connection!=null&&!connection.isConnected())
                    {
                        connection.connect();
                    }
                } finally {
                    connecting = false;
                }
            }
        }).start();
    }

    /**
     * 断开连接
     */
    public synchronized void disconnect() {
        // Once connection is null, restart does nothing and the next ensureConnected call runs
        // init again.
        if(connection!=null) {
            connection.releaseSecondary();
            connection = null;
        }
    }

    /**
     * No null check on connection here, so this must only run while a connection exists; it
     * answers on the pushResponse topic of the current deviceId.
     */
    public final void pushWeatherConfig(MqttConfigResponse pack) {
        String json = gson.toJson(pack);
        Logger.error("回包天气配置:" + json);
        String oravTopic = context.getResources().getString(R.string.pushResponse);
        oravTopic = String.format(oravTopic, deviceId);
        connection.publish(oravTopic, json);
    }

    /**
     * Goes through pushEventMessage, so it uses the stored deviceId rather than a passed one.
     */
    public boolean pushData(DataBaseObj data) {
        if(!ensureConnected())return false;
        pushEventMessage(gson.toJson(data));
        return true;
    }
    public final void pushEventMessage(String message) {
        pushEvent(message, deviceId);
    }

    public ResponseListener getDataListener() {
        return dataListener;
    }

    public final void pushEvent(String s, String deviceID) {
        String oravTopic = context.getResources().getString(R.string.pushEvents);
        oravTopic = String.format(oravTopic, deviceID);
        // Publishing is skipped without error when connection is null.
        if(connection!=null)
        connection.publish(oravTopic, s);
    }

    public synchronized void init(Context context) {
        Log.e("HealthMqtt","InitMqtt");
        this.context = context;
        // serviceType 0 selects the device server settings; any other value selects the user
        // server and requires userId.
        if(serviceType==0) {
            serverIp = context.getString(R.string.mqttServerIP);
            serverPort = context.getString(R.string.mqttServerPoint);
            protocol = context.getString(R.string.mqttServiceProtocol);
        }else {
            // Without a userId this returns before creating the connection or logging in, so
            // ensureConnected keeps calling init and returning false until userId is set.
            if(TextUtils.isEmpty(userId))return;
            serverIp = context.getString(R.string.UserMqttHost);
            serverPort = context.getString(R.string.UserMqttPoint);
            protocol = context.getString(R.string.userMqttProtocol);
        }
        // The connection and its listeners are built only once; later calls with a live connection
        // just reset the stored server fields and credentials, and those server fields are not
        // passed on to it.
        if (this.connection == null) {
            // The device connection uses MqttManager's default instance, the user connection one
            // keyed by userId.
            MqttManager manager = serviceType==0?MqttManager.getDefaultInstance(context):MqttManager.getSecondaryInstance(context,userId);
            this.connection =manager;
            manager.setServer(protocol,serverIp,serverPort);
            this.connection.setConnectionCallback(new ConnectionCallback() {

                @Override
                public void onDeliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
                    if(statusListener!=null)
                    statusListener.onDeliveryComplete(iMqttDeliveryToken.isComplete());
                }

                @Override
                public void onStateChanged(ConnectionState connectionState) {
                    // Resubscribing on every Connected state restores the device topics after each
                    // reconnect; the user connection is not resubscribed here.
                    if(connectionState ==ConnectionState.Connected&& HealthMqttClient.getServiceType(HealthMqttClient.this) ==0) {
                        HealthMqttClient.subscribeTo(HealthMqttClient.this,HealthMqttClient.getDeviceId(HealthMqttClient.this));
                    }
                    if(statusListener!=null) {
                        statusListener.onStateChanged(connectionState);
                    }
                }
            });

            this.connection.setMessageListener(new MessageListener() {



                @Override
                public void onMessage(String topic, String message) {
                    Logger.error(topic + "收到订阅信息："+message);
                    // Each received message is logged with request length 0 and the payload's byte
                    // count as result length.
                    RequestLogger.getInstance().log(context,"Mqtt",topic,0,message.getBytes().length);
                    // Routing is by topic suffix in this order; a topic that matches none is
                    // ignored apart from the log lines above.
                    if(topic.endsWith("/config")) {
                        // 配置回包不做处理
                    }else if(topic.endsWith(MqttChannel.ServiceStatus.getChannelName())){//服务器状态监测
                        ResMqtt ResMqtt = HealthMqttClient.getGson(HealthMqttClient.this).fromJson(message, ResMqtt.class);
                        ResMqtt.setMqttResEnum(MqttChannel.ServiceStatus);

                        // Only payloads whose isServerResponce is true reach the data listener;
                        // others are parsed and dropped.
                        if (HealthMqttClient.getDataListenerOf(HealthMqttClient.this) != null&&ResMqtt.isServerResponce()) {
                            HealthMqttClient.getDataListenerOf(HealthMqttClient.this).onResponse(ResMqtt);
                        }
                    }else if (topic.endsWith(MqttChannel.ReportHistoryDataSummary.getChannelName())){
                    }
                    else if (topic.endsWith(MqttChannel.PushHistoryData.getChannelName())){
                        ResMqtt ResMqtt = HealthMqttClient.getGson(HealthMqttClient.this).fromJson(message, ResMqtt.class);
                        ResMqtt.setMqttResEnum(MqttChannel.PushHistoryData);
                        if (HealthMqttClient.getDataListenerOf(HealthMqttClient.this) != null&&ResMqtt.isServerResponce()) {
                            HealthMqttClient.getDataListenerOf(HealthMqttClient.this).onResponse(ResMqtt);
                        }
                    }
                }
            });
        }
        // Credentials are applied on every init, also when the connection already existed.
        if(serviceType==0){
            login(context.getString(R.string.healthUserName), context.getString(R.string.healthUserPw));
        }else {
            login(context.getString(R.string.userUserName), context.getString(R.string.userUserPw));
        }
        // Starts a background connect and returns without waiting for it.
        if(!connection.isConnected())checkConnection();
    }

    public void setDataListener(ResponseListener dataListener) {
        this.dataListener = dataListener;
    }

    public static ResponseListener getDataListenerOf(HealthMqttClient healthMqttClient) {
        return healthMqttClient.dataListener;
    }

    public static StatusListener getStatusListener(HealthMqttClient healthMqttClient) {
        return healthMqttClient.statusListener;
    }

    public final void pushWarnJson(String s) {
        pushAlarm(s, deviceId);
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Synchronized like init and release, so calls from the heartbeat timer thread run one at a
     * time with them; with a null connection nothing happens, otherwise it rebuilds through init
     * with the stored context.
     */
    public synchronized void restart() {
        if (connection != null ) {
            Logger.error("重启MQTT服务");
            connection.releaseSecondary();
            connection = null;
            init(context);
        }
    }

    public final void pushAlarm(String s, String deviceID) {
        String oravTopic = context.getResources().getString(R.string.pushAlarmData);
        oravTopic = String.format(oravTopic, deviceID);
        if(connection!=null)
            connection.publish(oravTopic, s);
    }
    public final void pushHistory(String s, String deviceID) {
        String oravTopic = context.getResources().getString(R.string.pushHistory);
        oravTopic = String.format(oravTopic, deviceID);
        Logger.error("推送历史数据："+oravTopic+" " +s);
        if(connection!=null)
        connection.publish(oravTopic, s);
    }
    public boolean pushHistoryInfo(MqttHistoryInfo data, String deviceID) {
        if(!ensureConnected())return false;
        String oravpushTopic = String.format(context.getResources().getStringArray(R.array.Subscribes)[3], deviceID);
        connection.subscribe(oravpushTopic);
        Logger.error("订阅历史数据服务器回包通道" + oravpushTopic);
        // A separate Gson that serializes only @Expose fields and, unlike the shared one, leaves
        // nulls out, so history payloads carry only annotated, non-null fields.
        String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(data);
        pushHistory(json, deviceID);
        return true;
    }
    public synchronized void release() {
        if (connection != null) {
            Log.e("HealthMqtt","release:"+ serviceType);
            // The callback is cleared before release so no later state change from this manager
            // reaches statusListener or triggers resubscription.
            connection.setConnectionCallback(null);
            connection.releaseInstance();
            connection = null;
        }
    }
    public boolean pushWarnInfo(MqttWarnInfo data) {
        if(!ensureConnected())return false;
        String json = gson.toJson(data);
        Logger.error("推送报警信息:" + json);
        pushWarnJson(json);
        return true;
    }

    /**
     * Uses the same pushHistory topic as pushHistory; only the log text differs.
     */
    public final void pushHistorySummary(String s, String deviceID) {
        String oravTopic = context.getResources().getString(R.string.pushHistory);
        oravTopic = String.format(oravTopic, deviceID);
        Logger.error("推送历史数据总数："+oravTopic+" " +s);
        if(connection!=null)
            connection.publish(oravTopic, s);
    }

    public final void pushServerStatus(String s, String deviceID) {
        String oravTopic = context.getResources().getString(R.string.pushCheckServerStatus);
        oravTopic = String.format(oravTopic, deviceID);
        Logger.error("检查服务器空闲： "+oravTopic+" " +s);
        if(connection!=null)
        connection.publish(oravTopic, s);
    }
    /**
     * pushLastMeasure and pushDeviceStatus both end here, sharing the state topic of the current
     * deviceId.
     */
    public final void pushStateJson(String json) {
        pushState(json, deviceId);
    }

    public boolean isConnected() {
        return connection!=null&&connection.isConnected();
    }
    public boolean pushLastMeasure(DeviceLastMeasureObj data) {
        if(!ensureConnected())return false;
        String json = gson.toJson(data);
        Logger.error("推送设备最后测量数据:" + json);
        pushStateJson(json);
        return true;
    }

    /**
     * connection must exist; these values last until init creates a new connection, which reloads
     * them from resources.
     */
    public void setServer(String protocol, String serverIp,String serverPort) {
        this.serverIp = serverIp;
        this.serverPort = serverPort;
        this.protocol = protocol;
        connection.setServer(protocol,serverIp,serverPort);
    }
    public final boolean ensureConnected(){
        // A missing connection is built by init and the call reports false; the caller has to try
        // again once the connect thread has succeeded.
        if(connection==null){
            init(context);
            return false;
        }else if(!connection.isConnected()) {
            // While checkConnection's thread is still connecting, the attempt is left alone.
            if (connecting) return false;
            Logger.error("重启MQTT服务");
            try {
                // A dropped connection is discarded and rebuilt from scratch; exceptions from the
                // rebuild are printed and false is returned.
                connection.releaseInstance();
                connection = null;
                init(context);
            }catch (Exception e){
                e.printStackTrace();
            }
            return false;
        }
        return true;
    }

    public boolean isReady() {
        return connection!=null&&connection.isConnected();
    }
    public boolean pushDeviceStatus(DataBaseObj data) {
        if(!ensureConnected())return false;
        String json = gson.toJson(data);
        Logger.error("推送设备状态信息:" + json);
        pushStateJson(json);
        return true;
    }

    public boolean changeDevice(String deviceId, String deviceType) {
        // deviceId must be non-null; passing the current id returns false without resubscribing.
        if(deviceId.equals(this.deviceId)){
            return false;
        }else {
            // The new id is stored even when offline, so later pushes use it and the next
            // Connected state on the device connection subscribes to its topics.
            this.deviceId = deviceId;
            this.deviceType = deviceType;
            if(connection!=null&&connection.isConnected())
            return subscribeTopics(deviceId);
            else
                return false;
        }
    }

    public final void pushState(String json, String deviceID2) {
        String oravTopic = context.getResources().getString(R.string.pushState);
        oravTopic = String.format(oravTopic, deviceID2);
        if(connection!=null)
            connection.publish(oravTopic, json);
    }

    public void startHeartbeat() {
        if (connection!=null&&connection.isConnected()&&userId!=null) {
           // Index 1 of UserSubscribes, filled with userId, is where the test heartbeat is
           // published.
           String topic= String.format(context.getResources().getStringArray(R.array.UserSubscribes)[1], userId);
            Logger.error("发送测试心跳包: "+topic);
            connection.publish(topic, "testHeartbeat");
            heartbeatTask = new TimerTask() {
                public void run() {
                    Logger.error("未收到心跳包，重启mqtt");
                    restart();
                }
            };
            // restart runs 3000 ms later on the timer thread; each call schedules its own task and
            // heartbeatTask keeps only the newest.
            heartbeatTimer.schedule(heartbeatTask, 3000L);
        }
    }
}
