package com.norribex.cemhealth.ui.record

import com.norribex.cemhealth.StandIn
import com.norribex.cemhealth.bean.ChartTimeRange
import holder.UploadStatusHolder
import com.norribex.cemhealth.StandIn.record
import com.norribex.cemhealth.StandIn.signIn
import com.norribex.cemhealth.StandIn.waitFor
import com.norribex.cemhealth.tools.BloodPressureClassifier
import com.norribex.cemhealth.tools.DBTools
import com.norribex.cemhealth.ui.home.record.RecordDetailRepository
import com.norribex.cemhealth.ui.home.record.RecordDetailViewModel
import com.norribex.cemhealth.ui.home.record.RecordLocalSource
import com.norribex.cemhealth.ui.home.record.RecordRemoteSource
import com.norribex.cemhealth.ui.main.MainLocalDataSource
import com.norribex.cemhealth.ui.main.MainRemoteDataSource
import com.norribex.cemhealth.ui.main.MainRepository
import com.norribex.cemhealth.ui.main.MainViewModel
import com.norribex.cemhealth.ui.record.bp.BloodPressureLocalSource
import com.norribex.cemhealth.ui.record.bp.BloodPressureRecordRepository
import com.norribex.cemhealth.ui.record.bp.BloodPressureRecordViewModel
import com.norribex.cemhealth.ui.record.dt.DtTemperatureRecordViewModel
import com.norribex.core.data.http.ApiService
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import com.norribex.dblibrary.bean.DtTempRecordBean
import android.content.Intent
import com.norribex.cemhealth.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.tools.GzipArrayCodec
import com.norribex.cemhealth.ui.preview.PdfPreviewActivity
import com.norribex.cemhealth.ui.record.bp.BloodPressureRecordActivity
import com.norribex.cemhealth.ui.record.dt.DtTemperatureRecordActivity
import com.norribex.cemhealth.ui.record.dt.DtTemperatureRecordDetailActivity
import com.norribex.cemhealth.ui.record.ecg.EcgRecordActivity
import com.norribex.dblibrary.bean.EcgMeasureRecordBean
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import router.RouterHolder
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home tab's record data through the app's view models, Room and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecordJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var api: ApiService
    private lateinit var db: HealthRoomDatabase
    private lateinit var userId: String
    private val day = 86_400_000L

    @Before
    fun setUp() {
        // ARouter starts context-less navigations from the first application it was given
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        api = StandIn.start(app)
        db = HealthRoomDatabase.getDatabase(app)
        userId = signIn(app, StandIn.newPhone("133"))
    }

    /** A device bound on the stand-in and one upload of its own (the device side). */
    private fun deviceWith(type: String, json: String): String {
        val deviceId = runBlocking { api.addDevice(mapOf("sn" to "SN$type${System.nanoTime()}", "pid" to type)) }.data.deviceId
        val base = System.getProperty("cem.api.base", "http://127.0.0.1:8090/")
        OkHttpClient().newCall(
            Request.Builder().url("${base}stub/records?type=$type&deviceId=$deviceId").post(json.toRequestBody()).build()
        ).execute().close()
        return deviceId
    }

    @Test
    fun homeSyncsTheCuffsReadings() {
        // The home tab pulls the cuff's new readings into Room
        val now = System.currentTimeMillis()
        val deviceId = deviceWith("bp", """{"health_systolicbloodpressure_unit_mmHg":128,"health_diastolicbloodpressure_unit_mmHg":82,"health_heartrate_unit_BPM":66,"timestamp":$now}""")
        val main = MainViewModel(app).also {
            it.mainRepository = MainRepository(MainRemoteDataSource(api), MainLocalDataSource(db))
            it.appInfoRepository = StandIn.session
            it.healthRoomDatabase = db
        }
        val refreshed = record(main.refreshFlow)
        main.getBpRemoteRecordList(deviceId, false, false)
        assertEquals(true, waitFor { refreshed.firstOrNull() })
        val saved = runBlocking { db.bloodPressureRecordDao().getRecordList(userId, deviceId) }!!
        assertEquals(listOf(128 to 82), saved.map { it.highPressure to it.lowPressure })
        // the selected cuff's day chart shows it
        StandIn.session.saveSelectDeviceId(deviceId)
        val chart = record(main.bpStatisticsFlow2)
        main.loadBpChartData(UploadStatusHolder.TimePeriod.DAY, ChartTimeRange(now - day, now + day))
        assertEquals(listOf(128), waitFor { chart.firstOrNull() }.first.map { it.highPressure })
    }

    @Test
    fun bloodPressureRecordsByMonth() {
        // Two months of readings give two groups
        val now = System.currentTimeMillis()
        runBlocking {
            listOf(now, now - 40 * day).forEach {
                db.bloodPressureRecordDao().insertRecord(BloodPressureRecordBean(0, userId, "bp-h2", timestamp = it, highPressure = 120, lowPressure = 80))
            }
        }
        val vm = BloodPressureRecordViewModel(app).also {
            it.recordRepository = BloodPressureRecordRepository(BloodPressureLocalSource(db))
            it.appInfoRepository = StandIn.session
        }
        val lists = record(vm.recordList)
        vm.loadRecordList("bp-h2")
        assertEquals(2, waitFor { lists.firstOrNull() }.size)
    }

    @Test
    fun temperatureDaysAndOneDay() {
        // The thermometer's days, then one day's readings
        val now = System.currentTimeMillis()
        runBlocking {
            DBTools.saveDtTempMeasureDatas(listOf(now, now - 60_000, now - 2 * day).map {
                DtTempRecordBean(0, userId, "dt-h3", timestamp = it, bodyTemperature = 36.8f)
            })
        }
        val vm = DtTemperatureRecordViewModel(app).also { it.appInfoRepository = StandIn.session }
        val days = record(vm.dayGroupsFlow)
        vm.loadRecordDaysList("dt-h3")
        assertEquals(2, waitFor { days.firstOrNull() }.size)
        val records = record(vm.recordsFlow)
        vm.loadRecordOneDayList("dt-h3", now - 120_000, now + 1)
        assertEquals(2, waitFor { records.firstOrNull() }.size)
    }

    @Test
    fun breathingSessionFromServerThenFromThePhone() {
        // The session comes from v1/data/module/data and is stored on the phone
        val begin = System.currentTimeMillis() - 8 * 3_600_000L
        val deviceId = deviceWith("breathe", """{"beginTime":$begin,"endTime":${begin + 7 * 3_600_000L},"timestamp":$begin,"score":88,"ahiScore":"4.1","leakageScore":"90","respiratoryRateScore":"85","usagetimeScore":"95","pressureUnit":"cmH2O","suggestion":"Keep using it nightly."}""")
        fun viewModel(server: ApiService = api) = RecordDetailViewModel(app).also {
            it.recordDetailRepository = RecordDetailRepository(RecordRemoteSource(server), RecordLocalSource(db))
            it.appInfoRepository = StandIn.session
        }
        val first = viewModel()
        val shown = record(first.recordFlow)
        first.getBreatheRecord(deviceId, begin)
        assertEquals(88, waitFor { shown.firstOrNull() }.score)
        // The harmless mistake: opened again with the server out of reach, the copy stored on the
        // phone is shown
        val base = System.getProperty("cem.api.base")
        System.setProperty("cem.api.base", "http://127.0.0.1:9/")
        val offline = StandIn.start(app)
        System.setProperty("cem.api.base", base)
        val again = viewModel(offline)
        val shownAgain = record(again.recordFlow)
        again.getBreatheRecord(deviceId, begin)
        assertEquals(88, waitFor { shownAgain.firstOrNull() }.score)
    }

    private fun texts(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        fun walk(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(list)
    }

    @Test
    fun bloodPressureRecordScreenShowsTheMonthsReadings() {
        // Month groups through their screen: the newest month opens expanded with its readings
        RouterHolder.init(app)
        runBlocking { db.bloodPressureRecordDao().insertRecord(BloodPressureRecordBean(0, userId, "bp-s2", timestamp = System.currentTimeMillis(), highPressure = 141, lowPressure = 91, heartRate = 70,
            level = BloodPressureClassifier.classifyLevel(141, 91))) }
        val screen = Robolectric.buildActivity(BloodPressureRecordActivity::class.java,
            Intent(app, BloodPressureRecordActivity::class.java).putExtra("deviceId", "bp-s2")).setup().get()
        val list = screen.viewBinding.rvList
        val shown = waitFor { texts(list).takeIf { t -> t.any { it.startsWith("141/91") } } }
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(true, shown.any { it.contains("70") })
        // its level by name
        assertEquals(true, shown.contains("Mild hypertension"))
    }

    @Test
    fun temperatureDaysScreenOpensTheDayDetail() {
        // The thermometer's days through their screens: a day row opens that day's readings
        RouterHolder.init(app)
        val now = System.currentTimeMillis()
        runBlocking { DBTools.saveDtTempMeasureDatas(listOf(DtTempRecordBean(0, userId, "dt-s3", timestamp = now, bodyTemperature = 37.9f))) }
        val days = Robolectric.buildActivity(DtTemperatureRecordActivity::class.java,
            Intent(app, DtTemperatureRecordActivity::class.java).putExtra("deviceId", "dt-s3")).setup().get()
        val list = days.viewBinding.rvList
        waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        texts(list)
        list.getChildAt(0).performClick()
        val open = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(DtTemperatureRecordDetailActivity::class.java.name, open.component?.className)
        val detail = Robolectric.buildActivity(DtTemperatureRecordDetailActivity::class.java, open).setup().get()
        val rows = detail.viewBinding.rvList
        waitFor { texts(rows).takeIf { t -> t.any { it.startsWith("37.9") } } }
    }

    @Test
    @Config(shadows = [standin.PdfNatives::class])
    fun ecgRecordScreenShowsTheRecordAndExportsItsPdf() {
        // The ECG record through its screen: the stored record's heart rate, then the PDF report opens
        RouterHolder.init(app)
        val wave = FloatArray(2500) { kotlin.math.sin(it / 10.0).toFloat() }
        val id = runBlocking {
            DBTools.saveEcgRecordLeadData(EcgMeasureRecordBean(0, userId, "ecg-s5", timestamp = System.currentTimeMillis(), avgHeart = 72, leads = 0, ecgI = GzipArrayCodec.encodeFloats(wave)))
        }!!
        val screen = Robolectric.buildActivity(EcgRecordActivity::class.java,
            Intent(app, EcgRecordActivity::class.java).putExtra("recordId", id)).setup().get()
        waitFor { screen.viewBinding.tvHeartRate.text.toString().takeIf { it == "72" } }
        waitFor { screen.viewBinding.ecgView2.data.takeIf { it.isNotEmpty() } }
        screen.baseLayoutBinding.title.rightIcon.performClick()
        val open = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(PdfPreviewActivity::class.java.name, open.component?.className)
    }
}
