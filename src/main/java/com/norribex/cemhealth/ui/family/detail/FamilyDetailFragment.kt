/*
 * Shows one family member's profile and that member's blood pressure readings for a single chosen
 * day. The member comes in as a parcelable argument set by newInstance, is read once on first
 * access, and its avatar, masked account and nickname are bound; later values from the view
 * model's currentFamilyState bind them again. Every date change (arrow taps, a calendar pick, or
 * the initial setDateMode(None)) updates selectedTime, the date label and the next arrow's
 * visibility. It then asks the view model for the records between that day's start and end, and
 * the results reach the adapter through familyDetailFlow.
 */
package com.norribex.cemhealth.ui.family.detail

import com.norribex.core.base.view.BaseFragment
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.FamilyBean
import com.norribex.cemhealth.databinding.FragmentFamilyDetailBinding
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.cemhealth.tools.DateUtils2
import com.norribex.cemhealth.tools.IdMasker
import com.norribex.cemhealth.tools.ImageLoader
import com.norribex.cemhealth.ui.family.FamilyViewModel
import com.norribex.cemhealth.view.MonthCalendarDialog
import holder.UploadStatusHolder.ShiftDirection
import app.logging.Logger as AppLogger
import java.io.Serializable
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

class FamilyDetailFragment: Hilt_FamilyDetailFragment<FamilyViewModel, FragmentFamilyDetailBinding>() {
    companion object{
        fun newInstance(familyBean: FamilyBean):FamilyDetailFragment{
            val args = Bundle()
            val fragment = FamilyDetailFragment()
            // Uses the same "familyInfo" key that familyLazy reads back.
            args.putParcelable("familyInfo",familyBean)
            fragment.arguments = args
            return fragment
        }

    }
    /**
     * Created on the first date-label tap and reused by later taps.
     */
    private var calendarDialog: MonthCalendarDialog?=null

    // Reads the family passed in the arguments, picking the bundle getter that fits the type
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val familyLazy: FamilyBean? by lazy{
        // With no arguments an empty bundle is read instead, so the result is null rather than a
        // crash.
        val args = arguments ?: Bundle()
        val key = "familyInfo"
        val type: KClass<*> = FamilyBean::class
        when {
            type == String::class -> args.getString(key) as? FamilyBean
            // API 33 and up use the typed getters, older versions the deprecated untyped ones;
            // Serializable is tested before Parcelable, so a bean implementing both is read as
            // Serializable, and a missing key or other type gives null through as?.
            Build.VERSION.SDK_INT >= 33 -> when {
                Serializable::class.java.isAssignableFrom(FamilyBean::class.java) ->
                    args.getSerializable(key, FamilyBean::class.java as Class<Serializable>) as? FamilyBean
                Parcelable::class.java.isAssignableFrom(FamilyBean::class.java) ->
                    args.getParcelable(key, FamilyBean::class.java) as? FamilyBean
                else -> null
            }
            Serializable::class.java.isAssignableFrom(FamilyBean::class.java) ->
                args.getSerializable(key) as? FamilyBean
            Parcelable::class.java.isAssignableFrom(FamilyBean::class.java) ->
                args.getParcelable<Parcelable>(key) as? FamilyBean
            else -> null
        }
    }

    /**
     * Epoch millis of the day on screen; it starts at now, so the first query covers today.
     */
    private var selectedTime = System.currentTimeMillis()

    private val calendarUtil = DateUtils2.getInstance()

    private val adapter = FamilyDetailAdapter()

    /**
     * Tints the arrow just used with the theme color and clears the other; None clears both, then
     * the date moves by calendarUtil.shiftDay in the given direction and the day is queried again.
     */
    private fun setDateMode(mode: ShiftDirection){
        when(mode){
            ShiftDirection.None->{
                binding.ivPrevDate.imageTintList = null
                binding.ivNextDate.imageTintList = null
            }
            ShiftDirection.UP->{
                binding.ivPrevDate.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.theme_color))
                binding.ivNextDate.imageTintList = null
            }
            ShiftDirection.Down->{
                binding.ivPrevDate.imageTintList = null
                binding.ivNextDate.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.theme_color))
            }
            else->{}
        }
        selectedTime = calendarUtil.shiftDay(mode,Date(selectedTime)).time
        binding.tvCurrentDate.text = DateUtils.formatWithPattern(selectedTime, "yyyy-MM-dd")
        updateDate(selectedTime)
    }
    override fun onBindingReady(bundle: Bundle?) {
        super.onBindingReady(bundle)
        binding.rvBloodPressureList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBloodPressureList.adapter = adapter
        binding.rvBloodPressureList.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Zero offsets on every side, so rows sit with no added spacing.
                outRect.set(0,0,0,0)
            }

        })
        // Collectors are set up before the first request below.
        initObserver()
        binding.ivPrevDate.setOnClickListener {
            setDateMode(ShiftDirection.UP)
        }
        binding.ivNextDate.setOnClickListener {
            setDateMode(ShiftDirection.Down)
        }
        binding.tvCurrentDate.setOnClickListener {
            showCalendarDialog(selectedTime, emptyList())

        }
        bindFamily(getFamilyBean())
        // None keeps today's date but still runs the label update and the first fetch.
        setDateMode(ShiftDirection.None)
        // Hidden because today's end is always after now.
        binding.ivNextDate.isInvisible = true
    }

    private fun showCalendarDialog(millis: Long, dates: List<String>) {
        if (calendarDialog == null){
            calendarDialog = MonthCalendarDialog(requireContext())
        }
        // Selection and callback are set again on each opening; a pick clears both arrow tints and
        // then does the same label update and query as setDateMode, without shifting.
        calendarDialog?.bindSelection(millis, dates)
        calendarDialog?.setOnSelectTimeCallback {
            AppLogger.log("selectTime:$it")
            calendarDialog?.dismiss()
            selectedTime = it
            binding.ivPrevDate.imageTintList = null
            binding.ivNextDate.imageTintList = null
            binding.tvCurrentDate.text = DateUtils.formatWithPattern(selectedTime, "yyyy-MM-dd")
            updateDate(it)
        }
    }

    private fun bindFamily(bean:FamilyBean?){
        bean?.let {
            ImageLoader.loadUrl(binding.ivAvatar,it.headImgUrl, R.drawable.img_no_avatar)
            // The account is shown only in masked form.
            binding.tvPhone.text = IdMasker.maskId(it.account)
            binding.tvNickname.text = it.nickname
        }
    }

    override fun isActivityScoped(): Boolean {
        return true
    }

    private fun getFamilyBean(): FamilyBean?{
        return familyLazy
    }

    private fun updateDate(millis: Long){
        val startTime = calendarUtil.startOfDay(Date(millis)).time
        val endTime = calendarUtil.endOfDay(Date(millis)).time
        // For today the day's end is later than now, so the next arrow hides and the user cannot
        // step into the future; for yesterday it is earlier, so the arrow shows.
        if (Date(endTime).after(Date())){
            binding.ivNextDate.isInvisible = true
        }else{
            binding.ivNextDate.isInvisible = false
        }
        // let runs even when userId is null; TextUtils.isEmpty treats null like empty, so no
        // request is made, and the ?: "" only satisfies the type.
        getFamilyBean()?.userId.let {
            if (!TextUtils.isEmpty(it)){
                viewModel.getFamilyDetail(it?:"",startTime,endTime)
            }
        }
    }

    fun initObserver(){
        lifecycleScope.launch {
            // Collection runs while the fragment is at least CREATED and restarts if it drops
            // below and comes back.
            repeatOnLifecycle(Lifecycle.State.CREATED){
                viewModel.familyDetailFlow.collect {
                    // A null detail empties the list.
                    adapter.setItems(it?.bloodPressure ?: emptyList())
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED){
                viewModel.currentFamilyState.collect {
                    // Logs and binds the profile whenever the view model's current family changes.
                    AppLogger.log("changeFamily:$it")
                    bindFamily(it)
                }
            }
        }
    }
}
