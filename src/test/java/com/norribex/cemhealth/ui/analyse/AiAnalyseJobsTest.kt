package com.norribex.cemhealth.ui.analyse

import com.norribex.cemhealth.StandIn
import com.norribex.cemhealth.StandIn.record
import com.norribex.cemhealth.StandIn.waitFor
import com.norribex.cemhealth.bean.BreathAiRequestBean
import com.norribex.cemhealth.ui.analyse.breath.BreathAIAnalyseViewModel
import com.norribex.cemhealth.ui.analyse.ecg.EcgAnalyseViewModel
import com.norribex.cemhealth.ui.record.ecg.EcgRecordViewModel
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.norribex.cemhealth.R
import com.norribex.cemhealth.ui.analyse.breath.BreathAIAnalyseActivity
import com.norribex.cemhealth.ui.analyse.ecg.EcgAnalyseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import router.RouterHolder
import java.io.File
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * ECG image upload for analysis, ECG AI analysis and breathing AI analysis through
 * their view models against the AI paths of the backend stand-in (cem.api.base).
 */
@RunWith(RobolectricTestRunner::class)
class AiAnalyseJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val image = java.util.Base64.getEncoder().encodeToString(ByteArray(64) { it.toByte() })

    @Before
    fun setUp() {
        StandIn.start(app)
    }

    @Test
    fun ecgImageUploadGivesTheServersText() {
        val vm = EcgRecordViewModel(app)
        val answers = record(vm.analysis)
        vm.analyseEcgImage(image)
        assertTrue(waitFor { answers.firstOrNull() }.isNotEmpty())
    }

    @Test
    fun ecgAnalyseGivesRiskAndArrhythmias() {
        val vm = EcgAnalyseViewModel(app)
        val results = record(vm.analyseResults)
        vm.requestAiAnalyse(image, "en", 128, 1)
        val bean = waitFor { results.firstOrNull() }!!
        assertTrue(bean.toString(), bean.overall_interpretation.isNotEmpty() && bean.risk_assessment.isNotEmpty())
    }

    @Test
    fun breathAnalyseAnswersFromTheQuestionnaire() {
        val vm = BreathAIAnalyseViewModel(app)
        val results = record(vm.breathResults)
        vm.breathAIAnalyse(BreathAiRequestBean(age = "50", sex = "1", height = "175", weight = "92", bmi = "30", sleep_ahi = "32", sleep_min_o2sat = "82", lang = "en"))
        val bean = waitFor { results.firstOrNull() }!!
        assertTrue(bean.health_analysis, bean.health_analysis.contains("severe"))
    }

    /** A server that drops the link halfway through its answer: each analysis ends with no result. */
    @Test
    fun analysesEndEmptyWhenTheLinkDropsDuringTheAnswer() {
        val server = java.net.ServerSocket(0)
        kotlin.concurrent.thread(isDaemon = true) {
            while (!server.isClosed) runCatching { server.accept() }.getOrNull()?.use { s ->
                val input = s.getInputStream().bufferedReader(Charsets.ISO_8859_1)
                val length = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }
                    .firstOrNull { it.startsWith("Content-Length:", true) }?.substringAfter(':')?.trim()?.toInt() ?: 0
                repeat(length) { input.read() }
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 400\r\n\r\n{\"result\": \"The".toByteArray())
                s.getOutputStream().flush()
            }
        }
        val base = System.getProperty("cem.api.base")
        System.setProperty("cem.api.base", "http://localhost:${server.localPort}/")
        try {
            val upload = EcgRecordViewModel(app)
            val uploaded = record(upload.analysis)
            upload.analyseEcgImage(image)
            val ecg = EcgAnalyseViewModel(app)
            val ecgResults = record(ecg.analyseResults)
            ecg.requestAiAnalyse(image, "en", 128, 1)
            val breath = BreathAIAnalyseViewModel(app)
            val breathResults = record(breath.breathResults)
            breath.breathAIAnalyse(BreathAiRequestBean(age = "50", sex = "1", height = "175", weight = "92", bmi = "30", sleep_ahi = "32", sleep_min_o2sat = "82", lang = "en"))
            assertEquals("", waitFor { uploaded.firstOrNull() })
            assertEquals(listOf(null), waitFor { ecgResults.toList().takeIf { it.isNotEmpty() } })
            assertEquals(listOf(null), waitFor { breathResults.toList().takeIf { it.isNotEmpty() } })
        } finally {
            System.setProperty("cem.api.base", base)
            server.close()
        }
    }

    @Test
    fun ecgAnalyseScreenShowsTheReportForTheExportedImage() {
        // ECG AI analysis through its screen, opened as EcgRecordActivity opens it
        RouterHolder.init(app)
        val png = File(app.cacheDir, "ecgPhoto.png")
        png.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, EcgAnalyseActivity::class.java).putExtra("ecgImagePath", png.absolutePath)
            .putExtra("avgHeart", 120).putExtra("deviceId", "ecg-h6").putExtra("timestamp", 1_700_000_000_000L)
        val screen = Robolectric.buildActivity(EcgAnalyseActivity::class.java, intent).setup().get()
        val report = waitFor { screen.viewBinding.tvRiskOfECGAbnormalitiesReport.text.toString().takeIf { it.isNotEmpty() } }
        assertTrue(report, report.isNotEmpty())
        assertEquals(View.VISIBLE, screen.viewBinding.clRiskOfArrhythmias.visibility)
        assertTrue(screen.viewBinding.rvRiskOfArrhythmias.adapter!!.itemCount > 1)
        // 120 bpm lies a fifth above the normal range's 100
        val rows = screen.viewBinding.rvRiskOfArrhythmias
        waitFor { (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.tv_arrhythmias_percentage)?.text?.toString() }.takeIf { "20%" in it } }
    }

    @Test
    fun breathAnalyseScreenChecksTheAhiThenAnswers() {
        // Breathing AI analysis through its screen, with the harmless mistake first: no AHI typed
        RouterHolder.init(app)
        com.norribex.cemhealth.StandIn.signIn(app, com.norribex.cemhealth.StandIn.newPhone("134"))
        val screen = Robolectric.buildActivity(BreathAIAnalyseActivity::class.java).setup().get()
        val v = screen.viewBinding
        v.btAiAnalyse.performClick()
        assertEquals(app.getString(R.string.please_input_ahi_index), ShadowToast.getTextOfLatestToast())
        v.etAhiIndex.setText("32")
        v.etMinBloodOxygen.setText("82")
        Thread.sleep(600) // the button takes one tap per throttle window
        v.btAiAnalyse.performClick()
        waitFor { v.rvAnalyseResult.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(View.VISIBLE, v.clAnalyseResult.visibility)
        assertTrue(v.rvAnalyseResult.layoutManager != null)   // a list without one shows no rows
    }
}
