/*
 * Runs a three-step MQTT exchange for each history batch on a background thread: a server busy
 * check, then a data-window announcement, then the records themselves. Each step stamps a fresh
 * correlation id and publishes through the shared client. It then blocks, polling until onResponse
 * stores a reply carrying that same id or the timeout runs out. The constructor registers the task
 * as the client's data listener so that replies reach onResponse. Results go back through
 * UploadCallback: after each batch is acknowledged, when the server is busy, and when the task
 * ends.
 */
package app.mqtt;

import android.os.AsyncTask;

import com.norribex.health.mqtt.obj.DataBaseObj;
import com.norribex.health.mqtt.obj.MqttHistoryInfo;
import com.norribex.health.mqtt.obj.ReportHistoryObj;
import com.norribex.health.mqtt.obj.ResMqtt;

import app.mqtt3.HealthMqttClient;
import app.listener.ResponseListener;
import app.logging.Logger;

public class HistoryUploadTask extends
        AsyncTask<MqttHistoryInfo, Integer, ResMqtt> implements
        ResponseListener {
    /**
     * Written by onResponse on the listener's thread and read by the polling loops; volatile makes
     * the store visible to the waiting thread. Null means no matching reply yet, or a timeout.
     */
    public volatile ResMqtt response;
    public UploadCallback callback;
    /**
     * Millisecond clock value set before each request; onResponse accepts only replies that echo
     * it.
     */
    public volatile String correlationId;
    /**
     * Total wait per step: 10000 ms polled in 100 ms sleeps gives at most 100 checks.
     */
    public long timeoutMs = 10000L;
    /**
     * Prefix for the onResponse log lines, switched per step so each log line shows which request
     * a reply belonged to.
     */
    public String statusText = "服务器空闲状态";


    /**
     * onRecordUploaded and onUploadAborted are invoked from doInBackground on the worker thread,
     * onUploadFinished from onPostExecute.
     */
    public interface UploadCallback {
        void onUploadFinished(boolean allSuccess);

        void onUploadAborted();

        void onRecordUploaded(MqttHistoryInfo info);
    }


    public HistoryUploadTask(UploadCallback taskCallback) {
        HealthMqttClient.getInstance().setDataListener(this);
        this.callback = taskCallback;
    }

    public final void sendBusyCheck(MqttHistoryInfo info) {
        // Precondition: the batch holds at least one record and its first element is a
        // DataBaseObj; that record's device id addresses the request.
        String deviceId = ((DataBaseObj) info.getData().get(0)).getDevice_id();
        // Cleared before publishing so that a reply from the previous step cannot end this wait
        // early.
        response = null;
        correlationId = String.valueOf(System.currentTimeMillis());
        statusText = "服务器空闲状态";
        HealthMqttClient.getInstance().checkServerStatus(correlationId, deviceId);
        long timeoutCount = 0;
        // Exits on a matching reply or after timeoutMs; on timeout response stays null, which
        // doInBackground treats as failure. An interrupted sleep does not add to timeoutCount.
        while (timeoutCount < timeoutMs) {
            if (response != null) {
                break;
            }
            try {
                Thread.sleep(100);
                timeoutCount += 100;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public final void sendDataWindow(MqttHistoryInfo mqttHistoryObj) {
        String deviceId = ((DataBaseObj) mqttHistoryObj.getData().get(0)).getDevice_id();
        ReportHistoryObj reportHistoryObj = new ReportHistoryObj();
        response = null;
        correlationId = String.valueOf(System.currentTimeMillis());
        reportHistoryObj.setCorrelationId(correlationId);
        reportHistoryObj.setDevice_id(deviceId);
        // Total and window are both the batch size, e.g. a 50-record batch announces total 50 and
        // window 50.
        reportHistoryObj.setTotal(mqttHistoryObj.getData().size());
        reportHistoryObj.setDatawindow(mqttHistoryObj.getData().size());
        reportHistoryObj.setMoreMetrics(0);
        statusText = "数据窗口";
        HealthMqttClient.getInstance().publishReportHistory(reportHistoryObj, deviceId);

        long timeoutCount = 0;
        while (timeoutCount < timeoutMs) {
            if (response != null) {
                break;
            }
            try {
                Thread.sleep(100);
                timeoutCount += 100;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public final void sendHistoryData(MqttHistoryInfo mqttHistoryObj) {
        String deviceId = ((DataBaseObj) mqttHistoryObj.getData().get(0)).getDevice_id();
        response = null;
        correlationId = String.valueOf(System.currentTimeMillis());
        // The payload gets the new id, replacing the one set when the batch was built, so that the
        // server's reply can be matched.
        mqttHistoryObj.setCorrelationId(correlationId);
        statusText = "上传历史数据";
        HealthMqttClient.getInstance().pushHistoryInfo(mqttHistoryObj, deviceId);
        long timeoutCount = 0;
        while (timeoutCount < timeoutMs) {
            if (response != null) {
                break;
            }
            try {
                Thread.sleep(100);
                timeoutCount += 100;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onResponse(ResMqtt res) {
        // A reply whose id differs, such as a late answer to an earlier step, is only logged and
        // leaves response unchanged.
        if (res.getCorrelationId().equals(correlationId)) {
            Logger.error(statusText + "正常");
            response = res;
        } else {
            Logger.error(statusText + "双向确认ID不通过" + res.getCorrelationId() + " !=  " + correlationId);
        }
    }

    @Override
    public ResMqtt doInBackground(MqttHistoryInfo... params) {
        // Steps are chained: each one runs only if the previous reply exists and reports success.
        for (MqttHistoryInfo info : params) {
            sendBusyCheck(info);
            if (response != null && response.isSuccessful()) {
                sendDataWindow(info);
                if (response != null && response.isSuccessful()) {
                    sendHistoryData(info);
                    if (response != null && response.isSuccessful()) {
                        //通知回调, 数据上传成功
                        callback.onRecordUploaded(info);
                    } else {
                        // A failed or timed-out data step ends the task with null without calling
                        // onUploadAborted, so onPostExecute reports failure.
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                // Busy or unanswered check: the callback is told to retry later, and the null
                // result then also yields onUploadFinished(false).
                callback.onUploadAborted();
                return null;
            }
        }
        // The last batch's successful reply, which makes onPostExecute report success.
        return response;
    }

    @Override
    public void onPostExecute(ResMqtt result) {
        super.onPostExecute(result);
        boolean success = false;
        Logger.error("task 结束");
        if (result != null && result.isSuccessful()) {
            success = true;
        }
        callback.onUploadFinished(success);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
