/*
 * Wraps one Paho MqttClient per manager and keeps up to three managers in static slots, each made
 * by its own factory and cleared by its matching close or release method. Callers set server,
 * credentials and listeners first, then call connect(), which builds the client from those fields
 * on the first call and only reconnects afterwards. The inner MqttCallbackHandler routes incoming
 * messages to the MessageListener, and connection loss and delivery events to the
 * ConnectionCallback. Publish, subscribe and unsubscribe do nothing while no client exists, and
 * they print failures instead of throwing.
 */
package app.mqtt2;

import android.content.Context;

import java.util.Arrays;

import app.logging.Logger;
import app.mqtt3.RequestLogger;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttManager {

    /**
     * Each slot is filled on first request by getInstance, getSecondaryInstance or
     * getDefaultInstance, and set back to null by the matching close and release methods.
     */
    public static MqttManager instance = null;
    public static MqttManager defaultInstance = null;
    public static MqttManager secondaryInstance = null;


    /**
     * Null until the first connect() builds it, and null again after a close method that found it
     * connected.
     */
    public MqttClient client;
    public String protocol = "tcp";
    public String host = "";
    public String port = "0";
    public String userName;
    public String password;
    public String clientId = "";

    public MessageListener messageListener;
    public ConnectionCallback connectionCallback;

    public Context context;
    public MqttConnectOptions connectOptions;

    /**
     * connectionLost retries only while retryCount is below maxRetries, adding one per attempt.
     */
    public int maxRetries = 10;
    public int retryCount = 0;

    public MqttManager(Context context) {
        this.context = context;
        // The nanoTime suffix keeps the ids of separately built managers apart; the phone-based
        // factories overwrite this id.
        this.clientId = "cem" + System.nanoTime();
    }

    /**
     * Creates the manager only on the first call, with clientId phone_nanoTime; later calls return
     * the same object and ignore both arguments. Unlike getDefaultInstance, this method is not
     * synchronized.
     */
    public static MqttManager getInstance(Context context,String phone) {

        Logger.debug("mqttManager=" + instance);
        if (instance == null) {
            instance = new MqttManager(context);
            instance.clientId = phone+"_"+ System.nanoTime();
            synchronized (Object.class) {
                Logger.debug ("synchronized mqttManager=" + instance);
                if (instance != null) {
                    return instance;
                }
            }
            return null;
        } else {
            Logger.debug ("else mqttManager=" + instance);
            return instance;
        }
    }

    /**
     * Same pattern as getInstance, but for the secondary slot, so two managers with different
     * client ids can exist side by side.
     */
    public static MqttManager getSecondaryInstance(Context context,String phone) {
        Logger.debug("mqttManager=" + secondaryInstance);
        if (secondaryInstance == null) {
            secondaryInstance = new MqttManager(context);
            secondaryInstance.clientId = phone+"_"+ System.nanoTime();
            synchronized (Object.class) {
                Logger.debug ("synchronized mqttManager=" + secondaryInstance);
                if (secondaryInstance != null) {
                    return secondaryInstance;
                }
            }
            return null;
        } else {
            Logger.debug ("else mqttManager=" + secondaryInstance);
            return secondaryInstance;
        }
    }


    /**
     * Synchronized on the class; the default manager keeps the cem-prefixed clientId from the
     * constructor.
     */
    public static synchronized MqttManager getDefaultInstance(Context context) {
        Logger.debug("mqttManager=" + defaultInstance);
        if (defaultInstance == null) {
            defaultInstance = new MqttManager(context);
            synchronized (Object.class) {
                Logger.debug ("synchronized mqttManager=" + defaultInstance);
                if (defaultInstance != null) {
                    return defaultInstance;
                }
            }
            return null;
        } else {
            Logger.debug ("else mqttManager=" + defaultInstance);
            return defaultInstance;
        }
    }


    /**
     * Leaves protocol unchanged. Like the other setters, it only affects the next buildClient, so
     * it has no effect while a client already exists.
     */
    public void configure(String host, String port, String userName, String password) {
        this.host = host;
        this.port = port;
        this.userName = userName;
        this.password = password;
    }

    public void setServer(String protocol, String host, String port) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
    }

    public void setCredentials(String username, String password) {
        this.userName = username;
        this.password = password;
    }

    public void setMessageListener(MessageListener listener) {
        this.messageListener = listener;
    }

    public void setConnectionCallback(ConnectionCallback callback) {
        this.connectionCallback = callback;
    }

    /**
     * 构建客户端及连接参数(自动重连)
     *
     * @throws MqttException
     */
    public final void buildClient() throws MqttException {
        String serverURI = protocol + "://" + host + ":" + port;
        Logger.debug("MQTT ServerURL=" + serverURI);
        // MemoryPersistence keeps in-flight QoS 1 and 2 state in memory only, so that state is
        // lost with the process.
        client = new MqttClient(serverURI, clientId, new MemoryPersistence());
        connectOptions = new MqttConnectOptions();
        // With a clean session the broker keeps no subscriptions for this client id between
        // connections, so callers must subscribe again after a fresh connect.
        connectOptions.setCleanSession(true);

        // A null username or password is left unset instead of being passed to the options.
        if (userName != null) {
            connectOptions.setUserName(userName);
        }

        if (password != null) {
            connectOptions.setPassword(password.toCharArray());
        }

        // Paho then reconnects on its own after a lost connection, alongside the retry in
        // connectionLost.
        connectOptions.setAutomaticReconnect(true);

    }

    /**
     * The first call builds and connects, and later calls reconnect. An MqttException is logged
     * and sends the ConnectFail state.
     */
    public void connect() {
        Logger.debug ("开始连接MQtt");
        try {

            // Connecting is reported before building, so listeners see it even if buildClient
            // throws.
            if (client == null) {
                if (connectionCallback != null) {
                    connectionCallback.onStateChanged(ConnectionState.Connecting);
                }
                buildClient();
                // The handler is attached before connecting, so a loss or message right after
                // connect is not missed.
                client.setCallback(new MqttCallbackHandler());
                //开始连接
                client.connect(connectOptions);
                // MqttClient.connect blocks until it is connected or throws, so a failure mostly
                // arrives as the MqttException caught below.
                boolean is = client.isConnected();
                if (is) {
                    Logger.error("连接成功");
                    if (connectionCallback != null) {
                        connectionCallback.onStateChanged(ConnectionState.Connected);
                    }
                } else {
                    Logger.error("连接失败");
                    if (connectionCallback != null) {
                        connectionCallback.onStateChanged(ConnectionState.ConnectFail);
                    }
                }

                Logger.debug("MQTT ClientId=" + client.getClientId());
            } else {
                // An existing client reconnects with the options it was built with; setter changes
                // made since then are ignored, and this path sends no Connecting or Connected
                // state.
                client.reconnect();
            }
        } catch (MqttException e) {
            e.printStackTrace();
            Logger.error("mqtt错误" + e.getMessage());
            if (connectionCallback != null) {
                connectionCallback.onStateChanged(ConnectionState.ConnectFail);
            }
        }
    }

    /**
     * Acts only when the client reports connected; otherwise nothing is closed and the slot is
     * kept. It clears the default slot whichever slot holds this object.
     */
    public void closeDefault() {
        try {
            if (client != null && client.isConnected()) {
                client.disconnect();
                client.close();
                client = null;
                defaultInstance = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void closeInstance() {
        try {
            if (client != null && client.isConnected()) {
                client.disconnect();
                client.close();
                client = null;
                instance = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void closeSecondary() {
        try {
            if (client != null && client.isConnected()) {
                client.disconnect();
                client.close();
                client = null;
                secondaryInstance = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The second null assignment clears the slot even when closeDefault did nothing because the
     * client was not connected.
     */
    public void releaseDefault() {
        if (defaultInstance != null) {
            closeDefault();
            defaultInstance = null;
        }
    }
    public void releaseSecondary() {
        if (secondaryInstance != null) {
            closeSecondary();
            secondaryInstance = null;
        }
    }
    public void releaseInstance() {
        if (instance != null) {
            closeInstance();
            instance = null;
        }
    }
    /**
     * False before the first connect and after a close that went through.
     */
    public boolean isConnected() {
        if (client != null) {
            return client.isConnected();
        }
        return false;
    }

    /**
     * Logs the topic and payload byte count, then sends non-retained at QoS 1; the three-argument
     * overload defaults to QoS 2 instead.
     */
    public void publish(String topic, String message) {
        RequestLogger.getInstance().log(context, "Mqtt", topic, 0, message.getBytes().length);
        publish(topic, message, false,1);
    }

    /**
     * With no client the message is dropped. Exceptions are printed and not rethrown, and the
     * method returns nothing, so no failure reaches the caller. The payload bytes use the platform
     * default charset.
     */
    public void publish(String topic, String message, boolean retained,int qos) {
        try {
            if (client != null) {
                MqttMessage msg = new MqttMessage();
                msg.setQos(qos);
                msg.setRetained(retained);
                msg.setPayload(message.getBytes());
                client.publish(topic, msg);
                Logger.debug("topic="+topic+"--msg="+message +"--isRetained"+retained);
            }
        } catch (MqttPersistenceException e) {
            e.printStackTrace();
        } catch (MqttException e) {
            e.printStackTrace();
        }

    }

    public void publish(String topic, String message, boolean retained) {
        publish(topic, message, retained,2);
    }

    /**
     * Defaults to QoS 0.
     */
    public boolean subscribe(String topic) {
        return subscribe(topic, 0);
    }

    /**
     * 订阅单个主题
     *
     * @param qos   0- 最多一次
     *              1- 至少一次
     *              2- 只有一次
     */
    public boolean subscribe(String topic, int qos) {
        int[] iqos = new int[]{qos};
        return subscribe(new String[]{topic}, iqos);
    }

    public boolean subscribe(String[] topics) {
        // A new int array is all zeros, so every topic is subscribed at QoS 0.
        return subscribe(topics, new int[topics.length]);
    }

    /*
     * 订阅多个主题，全部使用同一个qos
     */
    public boolean subscribe(String[] topics, int qos) {
        int[] iqos = new int[topics.length];
        // Example: three topics with qos 1 give iqos {1, 1, 1}.
        for (int i = 0; i < iqos.length; i++) {
            iqos[i] = qos;
        }

        return subscribe(topics, iqos);
    }

    /**
     * 订阅多个主题
     */
    public boolean subscribe(String[] topics, int[] iqos) {
        // Returns true only when a client exists and the broker call succeeds; before connect()
        // has built the client it returns false without trying.
        if (client != null) {
            try {
                client.subscribe(topics, iqos);
                Logger.debug("订阅成功：" + Arrays.toString(topics));
                return true;
            } catch (MqttException e) {
                e.printStackTrace();
                Logger.error("订阅失败：" + Arrays.toString(topics));
            }
        }
        return false;
    }

    /*
     * 退订单个主题
     */
    public boolean unsubscribe(String topic) {
        // Same contract as subscribe: false when no client exists or when the call throws.
        if (client != null) {
            try {
                client.unsubscribe(topic);
                return true;
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /*
     *退订多个主题
     */
    public boolean unsubscribe(String[] topics) {
        if (client != null) {
            try {
                client.unsubscribe(topics);
                return true;
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public MessageListener getMessageListener() {
        if (messageListener != null) {
            return messageListener;
        }
        return null;
    }

    /**
     * A non-static inner class, so it reads the outer listener fields at each event and sees
     * listeners set after connect.
     */
    public class MqttCallbackHandler implements MqttCallback {
        @Override
        public void connectionLost(Throwable cause) {
            if (connectionCallback != null) {
                connectionCallback.onStateChanged(ConnectionState.DisConnect);
            }
            // closeDefault acts only on a client that still reports connected, so after a loss the
            // client normally stays set and connect() takes its reconnect branch. Each retry
            // counts toward maxRetries.
            if (retryCount < maxRetries && client != null) {
                retryCount++;
                closeDefault();
                connect();
            }


        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // The payload is decoded with the platform default charset, once for the log and once
            // for the listener.
            Logger.debug("接收消息==" + new String(message.getPayload()));
            if (messageListener != null) {
                messageListener.onMessage(topic, new String(message.getPayload()));
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            // Paho calls this when a publish finishes its QoS handshake; the token is passed on
            // unchanged.
            if (connectionCallback != null) {
                connectionCallback.onDeliveryComplete(token);
            }
        }
    }


}
