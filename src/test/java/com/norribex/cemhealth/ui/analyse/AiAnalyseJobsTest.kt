package com.norribex.cemhealth.ui.analyse

import com.norribex.cemhealth.StandIn
import com.norribex.cemhealth.StandIn.record
import com.norribex.cemhealth.StandIn.waitFor
import com.norribex.cemhealth.bean.BreathAiRequestBean
import com.norribex.cemhealth.ui.analyse.breath.BreathAIAnalyseViewModel
import com.norribex.cemhealth.ui.analyse.ecg.EcgAnalyseViewModel
import com.norribex.cemhealth.ui.record.ecg.EcgRecordViewModel
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * H5 (ECG image upload for analysis), H6 (ECG AI analysis) and H7 (breathing AI analysis) through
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
}
