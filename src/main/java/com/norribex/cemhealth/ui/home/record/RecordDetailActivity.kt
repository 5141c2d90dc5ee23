/*
 * Shows one breathing record for a device, identified by a device id and start time passed in
 * through routing. initData subscribes to the view model's record flow and then asks the view
 * model to load that record. Each emitted record goes through bindRecord, which fans out to
 * helpers that fill the statistics cards, the pressure, leak and tidal-volume panels, and the
 * suggestion text. Negative numbers in a record are treated as missing and shown as "--".
 */
package com.norribex.cemhealth.ui.home.record

import com.norribex.core.base.view.BaseActivity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.cemhealth.R
import com.norribex.cemhealth.databinding.ActivityRecordDetailBinding
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.dblibrary.bean.BreatheRecordBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * Opened through ARouter by this path; its extras are read into the two autowired fields below.
 */
@Route(path = "/app/record_detail_activity")
class RecordDetailActivity : Hilt_RecordDetailActivity<RecordDetailViewModel, ActivityRecordDetailBinding>() {

    /**
     * Receives the extra named deviceId; keeps the empty default if the caller sends none. It is
     * passed unchanged to the view model's load call.
     */
    @Autowired(name = "deviceId")
    @JvmField
    var deviceId: String = ""

    /**
     * Receives the extra named beginTime and keeps 0 if absent. It is used both to load the record
     * and to build the title, so both depend on the same value.
     */
    @Autowired(name = "beginTime")
    @JvmField
    var beginTime: Long = 0L

    /**
     * Starts the collector before requesting the load, so the collector is in place before the
     * load call returns.
     */
    override fun initData(savedInstanceState: Bundle?) {
        lifecycleScope.launchWhenCreated {
            // Collection runs only while the activity is resumed and restarts on each resume, so
            // bindRecord runs again each time the screen comes back. A record emitted while paused
            // appears only if recordFlow keeps its latest value.
            this@RecordDetailActivity.repeatOnLifecycle(Lifecycle.State.RESUMED){
                viewModel.recordFlow.collect{
                    if(it != null){
                        bindRecord(it)
                    }else{
                        // A null record still redraws every panel, using a bean built from 0L and
                        // two empty strings, so the views never keep data from an earlier record.
                        bindRecord(BreatheRecordBean(0L, "", ""))
                    }
                }
            }
        }
        viewModel.getBreatheRecord(deviceId, beginTime)
    }

    override fun initViews() {
        // The title is the record_detail text plus the start time, e.g. "… 2024-03-05 22:10" in
        // the pattern yyyy-MM-dd HH:mm.
        setLeftTitle("${getString(R.string.record_detail)} ${
            DateUtils.formatWithPattern(
                beginTime,
                "yyyy-MM-dd HH:mm"
            )
        }")
    }


    /**
     * Maps a leak level to a string resource: negative gives the empty placeholder, 1 excellent, 2
     * good, and any other value, including 0 or 3, gives poor.
     */
    private fun getLeakageLevelRes(leakageLevel: Int) : Int{
        return  when{
            leakageLevel < 0 -> R.string.empty_place
            leakageLevel == 1 -> R.string.record_excellent
            leakageLevel == 2 -> R.string.record_good
            else -> R.string.record_poor
        }
    }


    /**
     * A null or empty unit falls back to the record_pressure_unit resource; any other text is
     * shown unchanged.
     */
    private fun getPressureUnit(pressureUnit : String?): String{
        return if(!TextUtils.isEmpty(pressureUnit)){
            pressureUnit.toString()
        }else{
            getString(R.string.record_pressure_unit)
        }
    }
    /**
     * The IntRange annotation is only a lint hint, so out-of-range scores are clamped here. In
     * range, the score is divided by 10 and truncated: 87 gives 8, 100 gives 10, 9 gives 0. The
     * result counts half-stars for setStars.
     */
    private  fun scoreToStars(@androidx.annotation.IntRange(from = 0, to = 100) score: Int) : Int{
        return when{
            score < 0 -> { 0 }
            score > 100 -> { 10 }
            else ->{ (score/10f).toInt() }
        }
    }


    /**
     * Binds the whole screen from one bean. The helpers touch separate views, so their order does
     * not matter.
     */
    private fun bindRecord( recordDetailBean: BreatheRecordBean){
        bindStatistics(recordDetailBean)
        // The three averaged, max and min pressures fill the inspiratory rows, and
        // ventilator_pressure_cmH2O fills the expiratory row.
        bindPressure(recordDetailBean.ventilator_aug_pressure_cmH2O,
            recordDetailBean.ventilator_max_pressure_cmH2O,
            recordDetailBean.ventilator_min_pressure_cmH2O,
            recordDetailBean.ventilator_pressure_cmH2O,
            recordDetailBean.pressureUnit)
        bindAirLeakage(recordDetailBean.ventilator_aug_leakage_unit_L_min,
            recordDetailBean.ventilator_max_leakage_unit_L_min,
            recordDetailBean.ventilator_min_leakage_unit_L_min
        )
        bindTidalVolume(recordDetailBean.ventilator_aug_tidalvolume_unit_ml,
            recordDetailBean.ventilator_max_tidalvolume_unit_ml,
            recordDetailBean.ventilator_min_tidalvolume_unit_ml
        )
        // The suggestion view is set in both branches, so binding a record without a suggestion
        // hides text left by an earlier one.
        if(!TextUtils.isEmpty(recordDetailBean.suggestion)){
            viewBinding.tvSuggestion.visibility = View.VISIBLE
            viewBinding.tvSuggestion.text = recordDetailBean.suggestion
        }else{
            viewBinding.tvSuggestion.visibility = View.GONE
        }

    }


    /**
     * Values are shown with Float.toString, so 3f appears as "3.0". The panel uses three rows, and
     * the fourth row is hidden.
     */
    private fun bindAirLeakage(leakageAvg : Float,leakageMax : Float,leakageMin : Float){
        viewBinding.clAirLeakageDetail.ivDetailIcon.setImageResource(R.mipmap.ic_air_leakage)
        viewBinding.clAirLeakageDetail.tvDetailTitle.setText(R.string.record_leak_air)

        viewBinding.clAirLeakageDetail.clRecordItemDetailOne.tvRecordItemTitle.setText(R.string.record_avg_leak_air)
        viewBinding.clAirLeakageDetail.clRecordItemDetailOne.tvRecordItemValue.setText(leakageAvg.toString())
        viewBinding.clAirLeakageDetail.clRecordItemDetailOne.tvRecordItemUnit.setText(R.string.record_leak_air_unit)

        viewBinding.clAirLeakageDetail.clRecordItemDetailTwo.tvRecordItemTitle.setText(R.string.record_max_leak_air)
        viewBinding.clAirLeakageDetail.clRecordItemDetailTwo.tvRecordItemValue.setText(leakageMax.toString())
        viewBinding.clAirLeakageDetail.clRecordItemDetailTwo.tvRecordItemUnit.setText(R.string.record_leak_air_unit)

        viewBinding.clAirLeakageDetail.clRecordItemDetailThree.tvRecordItemTitle.setText(R.string.record_min_leak_air)
        viewBinding.clAirLeakageDetail.clRecordItemDetailThree.tvRecordItemValue.setText(leakageMin.toString())
        viewBinding.clAirLeakageDetail.clRecordItemDetailThree.tvRecordItemUnit.setText(R.string.record_leak_air_unit)

        viewBinding.clAirLeakageDetail.clRecordItemDetailFour.root.visibility = View.GONE

    }

    /**
     * Fills all four rows. Each row resolves its unit through getPressureUnit, so they all show
     * the same unit.
     */
    private fun bindPressure(inspiratoryPressureAvg : Float ,inspiratoryPressureMax : Float ,inspiratoryPressureMin : Float,
                             expiratoryPressure: Float,pressureUnit : String?){
        viewBinding.clPressureDetail.ivDetailIcon.setImageResource(R.mipmap.ic_pressure)
        viewBinding.clPressureDetail.tvDetailTitle.setText(R.string.record_pressure)
        viewBinding.clPressureDetail.clRecordItemDetailOne.tvRecordItemTitle.setText(R.string.record_avg_inspiratory_pressure)
        viewBinding.clPressureDetail.clRecordItemDetailOne.tvRecordItemValue.setText(inspiratoryPressureAvg.toString())
        viewBinding.clPressureDetail.clRecordItemDetailOne.tvRecordItemUnit.setText(getPressureUnit(pressureUnit))

        viewBinding.clPressureDetail.clRecordItemDetailTwo.tvRecordItemTitle.setText(R.string.record_max_suction_pressure)
        viewBinding.clPressureDetail.clRecordItemDetailTwo.tvRecordItemValue.setText(inspiratoryPressureMax.toString())
        viewBinding.clPressureDetail.clRecordItemDetailTwo.tvRecordItemUnit.setText(getPressureUnit(pressureUnit))

        viewBinding.clPressureDetail.clRecordItemDetailThree.tvRecordItemTitle.setText(R.string.record_min_suction_pressure)
        viewBinding.clPressureDetail.clRecordItemDetailThree.tvRecordItemValue.setText(inspiratoryPressureMin.toString())
        viewBinding.clPressureDetail.clRecordItemDetailThree.tvRecordItemUnit.setText(getPressureUnit(pressureUnit))

        viewBinding.clPressureDetail.clRecordItemDetailFour.tvRecordItemTitle.setText(R.string.record_expiratory_pressure)
        viewBinding.clPressureDetail.clRecordItemDetailFour.tvRecordItemValue.setText(expiratoryPressure.toString())
        viewBinding.clPressureDetail.clRecordItemDetailFour.tvRecordItemUnit.setText(getPressureUnit(pressureUnit))
    }

    /**
     * Uses the same row layout as the leak panel with the ml unit, and also hides the unused
     * fourth row.
     */
    private fun bindTidalVolume(tidalVolumeAvg : Float,tidalVolumeMax : Float,tidalVolumeMin : Float){
        viewBinding.clTidalVolumeDetail.ivDetailIcon.setImageResource(R.mipmap.ic_tidal_volume)
        viewBinding.clTidalVolumeDetail.tvDetailTitle.setText(R.string.record_tidal_volume)
        viewBinding.clTidalVolumeDetail.clRecordItemDetailOne.tvRecordItemTitle.setText(R.string.record_avg_tidal_volume)
        viewBinding.clTidalVolumeDetail.clRecordItemDetailOne.tvRecordItemValue.setText(tidalVolumeAvg.toString())
        viewBinding.clTidalVolumeDetail.clRecordItemDetailOne.tvRecordItemUnit.setText(R.string.unit_ml)

        viewBinding.clTidalVolumeDetail.clRecordItemDetailTwo.tvRecordItemTitle.setText(R.string.record_max_tidal_volume)
        viewBinding.clTidalVolumeDetail.clRecordItemDetailTwo.tvRecordItemValue.setText(tidalVolumeMax.toString())
        viewBinding.clTidalVolumeDetail.clRecordItemDetailTwo.tvRecordItemUnit.setText(R.string.unit_ml)

        viewBinding.clTidalVolumeDetail.clRecordItemDetailThree.tvRecordItemTitle.setText(R.string.record_min_tidal_volume)
        viewBinding.clTidalVolumeDetail.clRecordItemDetailThree.tvRecordItemValue.setText(tidalVolumeMin.toString())
        viewBinding.clTidalVolumeDetail.clRecordItemDetailThree.tvRecordItemUnit.setText(R.string.unit_ml)

        viewBinding.clTidalVolumeDetail.clRecordItemDetailFour.root.visibility = View.GONE
    }


    /**
     * stars counts half-stars. Child i is full when stars ≥ 2(i+1), half when stars equals
     * 2(i+1)−1, and dark otherwise. For stars 7, children 0–2 are full, child 3 is half and child
     * 4 is dark. Children that are not ImageViews are skipped but still use up an index.
     */
    private fun setStars(stars: Int): Unit{
        viewBinding.llStarLayout.childCount
        for (i in 0 until viewBinding.llStarLayout.childCount) {
            val view = viewBinding.llStarLayout.getChildAt(i)
            if(view is ImageView){
                when {
                    stars >= (i + 1) * 2 -> {// 亮星
                        view.setImageResource(R.mipmap.ic_star_light)
                    }
                    stars == (i + 1) * 2 - 1 -> {
                        view.setImageResource(R.mipmap.ic_star_half)
                    }
                    else -> {
                        view.setImageResource(R.mipmap.ic_star_dark)
                    }
                }
            }
        }
    }

    private fun bindStatistics(recordDetailBean : BreatheRecordBean){
        //usageTime
        viewBinding.clStatisticUseTime.tvStatisticTitle.setText(R.string.record_use_time)
        // The score fields are shown as the bean provides them, with no check for missing values.
        viewBinding.clStatisticUseTime.tvStatisticScore.text = recordDetailBean.usagetimeScore
        // Negative minutes show "--". Values from 0 to 59 show as whole minutes. From 60 up the
        // value is converted to fractional hours, so 90 gives 1.5 for the _hour format.
        if(recordDetailBean.ventilator_usagetime_unit_MIN < 60){
            if(recordDetailBean.ventilator_usagetime_unit_MIN < 0){
                viewBinding.clStatisticUseTime.tvStatisticValue.text = "--"
            }else{
                viewBinding.clStatisticUseTime.tvStatisticValue.setText("${recordDetailBean.ventilator_usagetime_unit_MIN}${getString(R.string.minute)}")
            }
        }else{
            val hourMore = recordDetailBean.ventilator_usagetime_unit_MIN / 60f
            viewBinding.clStatisticUseTime.tvStatisticValue.setText(getString(R.string._hour,hourMore))
        }
        //leakage
        viewBinding.clStatisticMaskTightness.tvStatisticTitle.setText(R.string.record_mask_tightness)
        viewBinding.clStatisticMaskTightness.tvStatisticScore.text =   recordDetailBean.leakageScore
        // The average leak is put into the leak_minute format without the negative check the other
        // cards use.
        viewBinding.clStatisticMaskTightness.tvStatisticValue.text =   getString(R.string.leak_minute,recordDetailBean.ventilator_aug_leakage_unit_L_min)
        //ahi
        viewBinding.clStatisticAhi.tvStatisticTitle.setText(R.string.record_ahi)
        viewBinding.clStatisticAhi.tvStatisticScore.text =   recordDetailBean.ahiScore
        viewBinding.clStatisticAhi.tvStatisticValue.text = if(recordDetailBean.ventilator_ahi_unit_HZ < 0){
            "--"
        }else{
            recordDetailBean.ventilator_ahi_unit_HZ.toString()
        }
        //ventilator_aug_respiratoryrate_unit_RPM
        viewBinding.clStatisticBreatheRate.tvStatisticTitle.setText(R.string.record_breathe_rate)
        viewBinding.clStatisticBreatheRate.tvStatisticScore.text =   recordDetailBean.respiratoryRateScore
        viewBinding.clStatisticBreatheRate.tvStatisticValue.text = if(recordDetailBean.ventilator_aug_respiratoryrate_unit_RPM < 0){
            "--"
        }else{
            recordDetailBean.ventilator_aug_respiratoryrate_unit_RPM.toString()
        }
        //total score
        viewBinding.clStatisticTotal.tvStatisticTitle.setText(R.string.record_total_score)
        // The total is shown only when none of usage time, leak level, AHI, respiratory rate or
        // score is negative. Any single missing input blanks the total, the big score and all
        // stars.
        if( recordDetailBean.ventilator_usagetime_unit_MIN < 0 ||
            recordDetailBean.leakageLevel < 0  ||
            recordDetailBean.ventilator_ahi_unit_HZ < 0 ||
            recordDetailBean.ventilator_aug_respiratoryrate_unit_RPM < 0 ||
             recordDetailBean.score < 0){
            viewBinding.clStatisticTotal.tvStatisticScore.text =  "--/100"
            viewBinding.clStatisticTotal.tvStatisticValue.text =  "--"
            viewBinding.tvScore.text =  "--"
            setStars(0)
        }else{
            // The same score appears in three places: the card as "score/100", the card value, and
            // tvScore.
            viewBinding.clStatisticTotal.tvStatisticScore.text =  "${recordDetailBean.score}/100"
            viewBinding.clStatisticTotal.tvStatisticValue.text =  "${recordDetailBean.score}"
            viewBinding.tvScore.text =  "${recordDetailBean.score}"
            setStars(scoreToStars(recordDetailBean.score))
        }
    }
}
