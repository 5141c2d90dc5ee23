/*
 * Runs an ECG image analysis and shows its result. The image path, average heart rate, device id
 * and timestamp come in as intent extras. loadData decodes the image on the IO dispatcher, encodes
 * it as base64, classifies the heart rate and hands everything to the view model. Separately,
 * initObserver collects the view model's analyseResults while the activity is started. Each result
 * hides the loading dialog, fills the risk list and report texts, and is then saved back through
 * the view model; initData registers the observer before it starts the load.
 */
package com.norribex.cemhealth.ui.analyse.ecg

import com.norribex.core.base.view.BaseActivity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.EcgAnalyseResultBean
import com.norribex.cemhealth.bean.Risk
import com.norribex.cemhealth.databinding.ActivityEcgAnalyseBinding
import com.norribex.cemhealth.tools.ImageUtils
import com.norribex.core.ext.intentExtraWithDefault
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.Logger as AppLogger
import com.norribex.cemhealth.repository.AppInfoRepository
import java.util.Locale

/**
 * The generic arguments give the base class its view model and binding types, which this class
 * reaches as viewModel and viewBinding.
 */
class EcgAnalyseActivity :
    Hilt_EcgAnalyseActivity<EcgAnalyseViewModel, ActivityEcgAnalyseBinding>() {
    /**
     * Supplies the userId used both in the analysis request and when saving the result.
     */
    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    private val arrhythmiasAdapter = EcgArrhythmiasRiskAdapter()

    /**
     * An empty path means no analysis is started at all, since loadData checks for emptiness
     * first.
     */
    private val ecgImagePath: String by intentExtraWithDefault(
        key = "ecgImagePath", defaultValue = ""
    )
    /**
     * With the default of 0, the rate counts as below normal and is classified as slow.
     */
    private val avgHeart: Int by intentExtraWithDefault(
        key = "avgHeart", defaultValue = 0
    )
    private val deviceId: String by intentExtraWithDefault(
        key = "deviceId", defaultValue = ""
    )
    private val timestamp: Long by intentExtraWithDefault(
        key = "timestamp", defaultValue = 0L
    )

    /**
     * Both bounds count as normal because the comparisons are strict, so 60 and 100 fall into the
     * normal branch.
     */
    private val normalHeartRateMin = 60
    private val normalHeartRateMax = 100

    override fun initViews() = Unit

    override fun initData(savedInstanceState: Bundle?) {
        setLeftTitle(getString(R.string.analyse_report))
        viewBinding.rvRiskOfArrhythmias.adapter = arrhythmiasAdapter
        initObserver()
        loadData()
    }

    private fun initObserver() {
        // Collection starts each time the activity reaches STARTED and is cancelled when it stops,
        // so results are only drawn while the UI is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.analyseResults.collect {
                    hideLoadingDialog()
                    showAnalyseResult(it)
                }
            }
        }
    }

    private fun loadData() {
        // With no path, no loading dialog is shown and no request is made.
        if (!TextUtils.isEmpty(ecgImagePath)) {
            showLoading(getString(R.string.on_analyse), false)
            // Only "zh" is passed through; any other device language is sent as "en".
            val language = Locale.getDefault().language
            AppLogger.d("language:" + language)
            lifecycleScope.launch(Dispatchers.IO) {
                // decodeFile gives null for a missing or undecodable file; the toast and the
                // dialog dismissal must then be posted with runOnUiThread because this block runs
                // on the IO dispatcher.
                val bitmap = BitmapFactory.decodeFile(ecgImagePath) ?: run {
                    runOnUiThread {
                        hideLoadingDialog()
                        Toast.makeText(
                            this@EcgAnalyseActivity,
                            getString(R.string.analyse_result_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    return@launch
                }
                val base64 = ImageUtils.bitmapToBase64(bitmap)

                // For example, avgHeart 110 gives 2, 45 gives 3, and 60 or 100 give 0; this branch
                // never produces 1.
                val heartRateState = when {
                    avgHeart > normalHeartRateMax -> 2  // 高于正常心率 - 意味着是心动过速
                    avgHeart < normalHeartRateMin -> 3  // 低于正常心率 - 意味着是心动过缓
                    else -> 0                           // 正常范围
                }

                viewModel.loadAnalyse(
                    userId = appInfoRepository.userId,
                    deviceId = deviceId,
                    timestamp = timestamp,
                    bitmapToBase64 = base64,
                    language = if (language == "zh") "zh" else "en",
                    avgHeart = avgHeart,
                    heartRateStatus = heartRateState
                )
                // The bitmap is freed after loadAnalyse returns, since the request only uses the
                // base64 string.
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        }
    }

    private fun saveResult(
        uid: String,
        deviceId: String,
        timestamp: Long,
        analyseResultBean: EcgAnalyseResultBean
    ) {
        viewModel.saveAnalyseResult(uid, deviceId, timestamp, analyseResultBean)
    }

    /**
     * A null result shows an error toast and clears the texts; a non-null one builds the list with
     * the heart-rate row first, followed by one row per assessment entry.
     */
    private fun showAnalyseResult(analyseResultBean: EcgAnalyseResultBean?) {

        viewBinding.clRiskOfArrhythmias.visibility = View.VISIBLE
        viewBinding.clRiskOfECGAbnormalities.visibility = View.VISIBLE
        if (analyseResultBean != null) {
            val dataList = mutableListOf<Risk>()
            // Each assessment entry becomes an ArrhythmiasRisk carrying its name, level and value
            // as a Float.
            val riskOfArrhythmias = analyseResultBean.risk_assessment.map {
                val typeName = it.type_name
                val level = it.tyep_level
                val value = it.type_value.toFloat()
                Risk.ArrhythmiasRisk(typeName, level, value)
            }

            when{
                // These thresholds are the same ones loadData uses, so the label shown agrees with
                // the status sent in the request.
                avgHeart > normalHeartRateMax -> {
                    // 如果心率高于正常范围认定为心动过速
                    dataList.add(0, Risk.NormalText(
                        name = getString(R.string.heart),
                        value = getString(R.string.tachycardia),
                        level = 1 // 直接标记为异常
                    ))
                }
                avgHeart < normalHeartRateMin -> {
                    // 如果心率低于正常范围认定为心动过缓
                    dataList.add(0, Risk.NormalText(
                        name = getString(R.string.heart),
                        value = getString(R.string.bradycardia),
                        level = 1 // 直接标记为异常
                    ))
                }
                else -> {
                    // 心率正常
                    dataList.add(0, Risk.NormalText(
                        name = getString(R.string.heart),
                        value = getString(R.string.ecg_result_normal),
                        level = 0
                    ))
                }
            }

            dataList.addAll(riskOfArrhythmias)

            // 设置数据到适配器
            arrhythmiasAdapter.setRisks(dataList)
            viewBinding.tvRiskOfArrhythmiasResult.text = analyseResultBean.assess.toString()
            viewBinding.tvRiskOfECGAbnormalitiesReport.text = analyseResultBean.overall_interpretation

            analyseResultBean.assess_value
            // This runs for every non-null result the observer receives, so each emission is saved
            // again.
            saveResult(
                uid = appInfoRepository.userId,
                deviceId = deviceId,
                timestamp = timestamp,
                analyseResultBean = analyseResultBean
            )
        } else {
            Toast.makeText(this, getString(R.string.analyse_result_error), Toast.LENGTH_SHORT)
                .show()
            viewBinding.tvRiskOfArrhythmiasResult.text = ""
            viewBinding.tvRiskOfECGAbnormalitiesResult.text = ""
            viewBinding.tvRiskOfECGAbnormalitiesReport.text = ""
        }
    }
}
