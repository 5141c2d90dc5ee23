/*
 * Collects a user's not-yet-uploaded health records from the database into batches and sends them
 * over MQTT one batch at a time through HistoryUploadTask. A single worker thread runs both the
 * batch building and the marking of uploaded rows, and the busy flag keeps a second task from
 * starting while one runs. After a success the next batch starts at once, so batches keep flowing
 * until the queries return nothing. When the server reports busy, a repeating timer retries every
 * ten minutes until a later success stops it. The last location, database and user id are kept in
 * fields so that timer ticks and callbacks can restart the cycle.
 */
package app.mqtt;

import android.text.TextUtils;

import com.norribex.cemhealth.tools.DBTools;
import com.norribex.cemhealth.tools.GpsLocation;
import com.norribex.cemhealth.tools.GzipArrayCodec;
import com.norribex.dblibrary.HealthRoomDatabase;
import com.norribex.dblibrary.bean.BloodPressureRecordBean;
import com.norribex.dblibrary.bean.DtTempRecordBean;
import com.norribex.dblibrary.bean.EcgMeasureRecordBean;
import com.norribex.dblibrary.bean.EcgRecordAndMeterBean;
import com.norribex.health.mqtt.obj.DbInfo;
import com.norribex.health.mqtt.obj.MqttBloodPressure;
import com.norribex.health.mqtt.obj.MqttDtTemp;
import com.norribex.health.mqtt.obj.MqttEcg;
import com.norribex.health.mqtt.obj.MqttHistoryInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.logging.Logger;
import timer.RepeatingTimer;
import timer.TimerListener;

public class HistoryUploader implements HistoryUploadTask.UploadCallback,
        TimerListener {
    /**
     * Lazily created by getInstance under the class lock.
     */
    public static HistoryUploader instance;
    /**
     * Together with userId and database, these are the last values given to startUpload, reused by
     * onTick and onUploadFinished.
     */
    public GpsLocation location;
    public String userId;
    //是否正在推送历史数据
    public boolean busy;
    /**
     * Single worker thread, so batch building and row marking never overlap and run in submission
     * order.
     */
    public ExecutorService executor;
    public HealthRoomDatabase database;
    /**
     * Type codes stored in each DbInfo next to the row id, telling the three record kinds apart.
     */
    public static final int TYPE_BLOOD_PRESSURE = 1;
    public static final int TYPE_TEMPERATURE = 2;
    public static final int TYPE_ECG = 3;
    //每次最多收集的记录条数
    public final int batchSize = 50;
    //定时器标签
    public final String busyCheckKey = "CheckServiceBusy";

    //定时重试上传的间隔
    public final long busyTimeoutMs = 600000L;
    /**
     * While running, fires onTick with tag busyCheckKey every 600000 ms (ten minutes); only
     * onUploadAborted starts it.
     */
    public RepeatingTimer serviceChecker;

    /**
     * The lock covers both the null check and the creation, so concurrent first calls build a
     * single instance.
     */
    public static HistoryUploader getInstance() {
        synchronized (HistoryUploader.class) {
            if (instance == null) {
                instance = new HistoryUploader();
            }
        }
        return instance;
    }

    public HistoryUploader() {
        executor = Executors.newSingleThreadExecutor();
        serviceChecker = new RepeatingTimer(busyTimeoutMs);
        serviceChecker.setTag(busyCheckKey);
        serviceChecker.setListener(this);
    }


    /**
     * Adds each temperature row to the batch twice. The first copy is a DbInfo that keeps the raw
     * millisecond timestamp, user, type, device and row id for marking later. The second is an
     * MqttDtTemp payload with the timestamp in seconds, e.g. 5123 ms becomes 5. Begin time comes
     * from the first row and end time from the last, so a one-row list sets both from the same
     * row. The payload uses the IoT device id, while DbInfo keeps the plain device id.
     */
    public final void addTemperatureRecords(MqttHistoryInfo mqttHistoryObj, List<DtTempRecordBean> dataList) {
        DtTempRecordBean dtTempRecordBean;
        for (int i = 0; i < dataList.size(); i++) {
            dtTempRecordBean = dataList.get(i);
            mqttHistoryObj.getHealthDbInfoList().add(new DbInfo(dtTempRecordBean.getTimestamp(), dtTempRecordBean.getUserId(), TYPE_TEMPERATURE, dtTempRecordBean.getDeviceId(), dtTempRecordBean.getId()));
            MqttDtTemp mqttDtTemp = new MqttDtTemp();
            mqttDtTemp.setTimestamp(dtTempRecordBean.getTimestamp() / 1000);
            mqttDtTemp.setEnvTemperature(dtTempRecordBean.getEnvTemperature());
            mqttDtTemp.setHumidity(dtTempRecordBean.getHumidity());
            mqttDtTemp.setBodyTemperature(dtTempRecordBean.getBodyTemperature());
            mqttDtTemp.setMaxTemperature(dtTempRecordBean.getMaxTemperature());
            mqttDtTemp.setDevice_id(dtTempRecordBean.getDeviceIotId());
            // Without a location, the coordinates are left unset.
            if (location != null) {
                mqttDtTemp.setLatitude(location.component1());
                mqttDtTemp.setLongitude(location.component2());
            }
            mqttHistoryObj.getData().add(mqttDtTemp);

            if (i == 0) {
                mqttHistoryObj.setBeginTime(dtTempRecordBean.getTimestamp() / 1000);
            }
            if (i == (dataList.size() - 1)) {
                mqttHistoryObj.setEndTime(dtTempRecordBean.getTimestamp() / 1000);
            }
        }
    }

    /**
     * Follows the same layout as addTemperatureRecords, taking the measurement from each pair's
     * first component. The stored voltage arrays are decoded into ints before sending.
     */
    public final void addEcgRecords(MqttHistoryInfo mqttHistoryObj, List<EcgRecordAndMeterBean> dataList) {
        EcgMeasureRecordBean ecgMeasureRecordBean;

        for (int i = 0; i < dataList.size(); i++) {
            ecgMeasureRecordBean = dataList.get(i).component1();
            mqttHistoryObj.getHealthDbInfoList().add(new DbInfo(ecgMeasureRecordBean.getTimestamp(), ecgMeasureRecordBean.getUserId(), TYPE_ECG, ecgMeasureRecordBean.getDeviceId(), ecgMeasureRecordBean.getId()));
            MqttEcg mqttEcg = new MqttEcg();
            mqttEcg.setTimestamp(ecgMeasureRecordBean.getTimestamp() / 1000);
            int leads = ecgMeasureRecordBean.getLeads();
            if (leads == 0) {
                mqttEcg.setVoltageI(GzipArrayCodec.INSTANCE.decodeInts(ecgMeasureRecordBean.getEcgI()));
            } else if (leads == 1) {
                mqttEcg.setVoltageI(GzipArrayCodec.INSTANCE.decodeInts(ecgMeasureRecordBean.getEcgI()));
                mqttEcg.setVoltageII(GzipArrayCodec.INSTANCE.decodeInts(ecgMeasureRecordBean.getEcgII()));
            }

            mqttEcg.setAvgHeart(ecgMeasureRecordBean.getAvgHeart());
            mqttEcg.setStatus(ecgMeasureRecordBean.getState());
            mqttEcg.setLead(leads);
            mqttEcg.setThumbnail(ecgMeasureRecordBean.getThumbnail());

            mqttEcg.setDevice_id(ecgMeasureRecordBean.getDeviceIotId());
            if (location != null) {
                mqttEcg.setLatitude(location.component1());
                mqttEcg.setLongitude(location.component2());
            }
            mqttHistoryObj.getData().add(mqttEcg);
            if (i == 0) {
                mqttHistoryObj.setBeginTime(ecgMeasureRecordBean.getTimestamp() / 1000);
            }

            if (i == (dataList.size() - 1)) {
                mqttHistoryObj.setEndTime(ecgMeasureRecordBean.getTimestamp() / 1000);
            }
        }
    }

    /**
     * Same pattern for blood pressure: one DbInfo and one MqttBloodPressure per row, timestamps
     * converted from milliseconds to seconds, and begin and end times taken from the first and
     * last rows.
     */
    public final void addBloodPressureRecords(MqttHistoryInfo mqttHistoryObj, List<BloodPressureRecordBean> dataList) {
        BloodPressureRecordBean bloodPressureRecordBean;
        for (int i = 0; i < dataList.size(); i++) {
            bloodPressureRecordBean = dataList.get(i);
            mqttHistoryObj.getHealthDbInfoList().add(new DbInfo(bloodPressureRecordBean.getTimestamp(), bloodPressureRecordBean.getUserId(), TYPE_BLOOD_PRESSURE, bloodPressureRecordBean.getDeviceId(), bloodPressureRecordBean.getId()));
            MqttBloodPressure mqttBloodPressure = new MqttBloodPressure();
            mqttBloodPressure.setTimestamp(bloodPressureRecordBean.getTimestamp() / 1000);
            mqttBloodPressure.setHeartAbnormal(bloodPressureRecordBean.getHeartAbnormal());
            mqttBloodPressure.setHighPressure(bloodPressureRecordBean.getHighPressure());
            mqttBloodPressure.setLowPressure(bloodPressureRecordBean.getLowPressure());
            mqttBloodPressure.setHeartRate(bloodPressureRecordBean.getHeartRate());
            mqttBloodPressure.setDevice_id(bloodPressureRecordBean.getDeviceIotId());
            if (location != null) {
                mqttBloodPressure.setLatitude(location.component1());
                mqttBloodPressure.setLongitude(location.component2());
            }
            mqttHistoryObj.getData().add(mqttBloodPressure);
            if (i == 0) {
                mqttHistoryObj.setBeginTime(bloodPressureRecordBean.getTimestamp() / 1000);
            }

            if (i == (dataList.size() - 1)) {
                mqttHistoryObj.setEndTime(bloodPressureRecordBean.getTimestamp() / 1000);
            }
        }
    }

    /**
     * Builds at most one kind of record per batch. Without a user id or database it returns an
     * empty batch, which startUpload skips because its size is 0.
     */
    public final MqttHistoryInfo buildHistoryInfo(GpsLocation location) {
        this.location = location;
        MqttHistoryInfo mqttHistoryObj = new MqttHistoryInfo();
        // sendHistoryData replaces this id before publishing.
        mqttHistoryObj.setCorrelationId(String.valueOf(System.currentTimeMillis()));
        mqttHistoryObj.setMoreMetrics(0);
        mqttHistoryObj.setHealthDbInfoList(new ArrayList<>());
        mqttHistoryObj.setData(new ArrayList<>());

        if (TextUtils.isEmpty(userId) || database == null) {
            return mqttHistoryObj;
        }

        //优先级 血压>心电>体温
        List<BloodPressureRecordBean> dataList = DBTools.INSTANCE.getUnUploadBloodPressureRecords(database, userId, batchSize);
        if (!dataList.isEmpty()) {
            addBloodPressureRecords(mqttHistoryObj, dataList);
            return mqttHistoryObj;
        }

        // ECG rows are fetched one per batch, unlike the 50 used for the other kinds.
        List<EcgRecordAndMeterBean> ecgDataList = DBTools.INSTANCE.getUnUploadEcgRecords(database, userId, 1);
        if (!ecgDataList.isEmpty()) {
            addEcgRecords(mqttHistoryObj, ecgDataList);
            return mqttHistoryObj;
        }

        // The temperature query is not given the database field.
        List<DtTempRecordBean> tempDataList = DBTools.INSTANCE.getUnUploadDtTempRecords(userId, batchSize);
        if (!tempDataList.isEmpty()) {
            addTemperatureRecords(mqttHistoryObj, tempDataList);
            return mqttHistoryObj;
        }
        return mqttHistoryObj;
    }

    /**
     * Stores the arguments first so later timer ticks and success callbacks can reuse them, then
     * queues the work on the single thread. busy is checked when that work runs, not at call time.
     */
    public void startUpload(GpsLocation location, HealthRoomDatabase database, String userId) {
        this.location = location;
        this.database = database;
        this.userId = userId;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!busy) {
                    MqttHistoryInfo info = buildHistoryInfo(location);
                    // Size is the record count, e.g. 50 blood pressure rows give 50, and it
                    // appears in the success log line.
                    info.setSize(info.getData().size());
                    if (info.getSize() > 0) {
                        // Set before execute so that a startUpload queued in the meantime only
                        // logs and returns; cleared only in onUploadFinished.
                        busy = true;
                        new HistoryUploadTask(HistoryUploader.this).execute(info);
                    }
                } else {
                    Logger.error("mqtt正在推送历史数据，不做处理");
                }
            }
        });
    }


    @Override
    public void onTick(String tag, long startTime, boolean forever) {
        // Only ticks tagged busyCheckKey retry the upload; others are ignored.
        switch (tag) {
            case busyCheckKey:
                startUpload(location, database, userId);
                break;
        }
    }

    @Override
    public void onUploadFinished(boolean allSuccess) {
        // Cleared first so the startUpload below can start the next batch.
        busy = false;
        if (allSuccess) {
            // This work is queued behind the marking already submitted by onRecordUploaded, so it
            // reads the tables after the sent rows are marked.
            startUpload(location, database, userId);
            //上传成功后停止定时检查
            notifyServiceIdle();
        }
    }

    @Override
    public void onUploadAborted() {
        //服务器忙时启动定时器，稍后重试上传
        if (serviceChecker != null && !serviceChecker.isRunning()) {
            serviceChecker.start();
        }
    }

    @Override
    public void onRecordUploaded(MqttHistoryInfo info) {
        // Called from the task's background thread. Marking is handed to the worker thread, where
        // it runs ahead of the startUpload that onUploadFinished queues later.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<DbInfo> healthDbInfoList = info.getHealthDbInfoList();
                DBTools.INSTANCE.updateRecordUpload(database, healthDbInfoList);
                Logger.error("mqtt成功推送" + info.getSize() + "条历史数据");
            }
        });
    }

    /**
     * Stops the retry timer if it is running; when it is already stopped, this does nothing.
     */
    public final void notifyServiceIdle() {
        if (serviceChecker != null && serviceChecker.isRunning()) {
            serviceChecker.stop();
        }
    }
}
