/*
 * Shows the signed-in user's profile page (avatar, nickname, gender and age, and a BMI value with
 * a coloured status label) and routes taps to other screens through ARouter. Each onResume calls
 * refreshUserInfo, which asks the view model to load data for the repository's userId. The
 * userInfoFlow collection started in initObserver passes each emitted value through
 * UserInfoCollector to updateUserInfoView. onBindingReady builds bmiRanges once from the device
 * language. The BMI status lookup and the BMI info dialog both read that list. logout clears
 * stored login data off the main thread and then finishes every activity.
 */
package com.norribex.user.ui.mine

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.norribex.core.tools.AgeCalculator
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.UserInfoBean
import com.norribex.user.R
import com.norribex.user.databinding.FragmentMineBinding
import javax.inject.Inject
import app.logging.Logger as AppLogger
import com.norribex.cemhealth.repository.AppInfoRepository
import bmi.BmiRange
import app.bmi.BmiDialog
import app.constants.UrlConfig
import com.norribex.core.utils.ActivityStack
import java.util.Locale
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/user/mine_fragment")
class MineFragment : Hilt_MineFragment<MineViewModel, FragmentMineBinding>(), View.OnClickListener {

    /**
     * Supplies the userId used for loading and the avatar URL and nickname that are displayed, and
     * clears login state on logout.
     */
    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    /**
     * Created on the first tap of the BMI info icon and reused after that.
     */
    private var bmiDialog: BmiDialog? = null //BMI弹窗
    /**
     * Filled by initBmiRanges and read by both findBmiRange and the BMI dialog, so the label and
     * the dialog show the same table.
     */
    private val bmiRanges = mutableListOf<BmiRange>()

    private var needsRefresh = true //标志位：是否需要刷新

    override fun isActivityScoped() = true

    /**
     * Sets up listeners, the flow observer and the BMI table before any user data arrives; the
     * health-history card is visible only when UrlConfig.debug is true.
     */
    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        bindClickListeners()
        initObserver()
        initBmiRanges()
        if (UrlConfig.debug) {
            binding.cardHealthHistory.visibility = View.VISIBLE
        } else {
            binding.cardHealthHistory.visibility = View.GONE
        }
    }

    private fun bindClickListeners() {
        binding.actionSet.setOnClickListener(this)
        binding.actionFeedBack.setOnClickListener(this)
        binding.actionAbout.setOnClickListener(this)
        binding.ivEditNickname.setOnClickListener(this)
        binding.ivAvatar.setOnClickListener(this)
        binding.tvNickname.setOnClickListener(this)
        binding.ivBmiInfo.setOnClickListener(this)
        binding.ivBmiInfo.setOnClickListener(this)
        binding.cardHealthHistory.setOnClickListener(this)
    }

    @SuppressLint("CheckResult")
    fun initObserver() {
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed and
        // starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel!!.userInfoFlow.collect(UserInfoCollector(this@MineFragment))
            }
        }
    }

    /**
     * 刷新用户信息
     */
    private fun refreshUserInfo() {
        // The screen is not updated from this call directly; new data reaches the views through
        // the userInfoFlow collection set up in initObserver.
        viewModel!!.getUserInfo(appInfoRepository.userId)
    }


    @SuppressLint("SetTextI18n")
    fun updateUserInfoView(userInfo: UserInfoBean?) {
        AppLogger.d("showUserInfo:" + userInfo)
        //更新头像
        Glide.with(binding.ivAvatar)
            .load(appInfoRepository.avatarUrl)
            .override(binding.ivAvatar.width, binding.ivAvatar.height) // 指定目标大小
            .placeholder(R.mipmap.ic_default_avatar) // 加载中占位图
            .error(R.mipmap.ic_default_avatar) // 加载失败时的占位图
            .into(binding.ivAvatar)
        //更新昵称
        binding.tvNickname.text = appInfoRepository.nickname

        //更新性别与年龄
        if (TextUtils.isEmpty(userInfo?.sex) && TextUtils.isEmpty(userInfo?.birthday)) {
            binding.tvGenderAgeValue.text = "--"
        } else {
            binding.tvGenderAgeValue.text = formatGender(userInfo?.sex ?: "") + " " + getString(
                R.string.age_, calculateAge(userInfo?.birthday ?: "")
            )
        }

        //更新BMI
        val bmi = calculateBmi(userInfo?.bodyWeight ?: 0, userInfo?.height ?: 0)
        if (bmi == 0F) {
            binding.tvBmiValue.text = "--"
            binding.tvBmiStatus.visibility = View.INVISIBLE//不显示
        } else {
            // The display text uses the default locale, so the decimal separator here may be a
            // comma.
            val bmiStr = String.format("%.1f", bmi)
            binding.tvBmiValue.text = bmiStr
            binding.tvBmiStatus.visibility = View.VISIBLE

            // 按固定格式解析，避免小数点为逗号的语言环境解析失败
            val bmiVal = String.format(Locale.US, "%.1f", bmi).toFloatOrNull() ?: 0f
            // Rounding to one decimal places the value on a tenth, so it cannot fall into the gaps
            // between ranges such as 18.4 to 18.5; e.g. 18.46 becomes 18.5 and matches the next
            // range.
            val range = findBmiRange(bmiVal)

            // The range is null only when the value lies outside every range, for example above
            // 999.
            if (range != null) {
                binding.tvBmiStatus.text = range.description
                // 使用drawable的tint属性来设置背景颜色
                DrawableCompat.setTintList(
                    DrawableCompat.wrap(binding.tvBmiStatus.background).mutate(),
                    ColorStateList.valueOf(range.color)
                )
            } else {
                binding.tvBmiStatus.text = ""
            }
        }
    }


    /**
     * "0" maps to the male string and "1" to the female string; any other value, including empty,
     * gives empty text.
     */
    private fun formatGender(gender: String): String {
        return if ("0" == gender) {
            getString(R.string.gender_man)
        } else if ("1" == gender) {
            getString(R.string.gender_woman)
        } else {
            ""
        }
    }

    @SuppressLint("SetTextI18n")
    private fun calculateAge(birthday: String): Int {
        val age: Int
        if (!TextUtils.isEmpty(birthday)) {
            age = AgeCalculator.calculateAgeFromString(birthday)
        } else {
            age = 0
        }
        return age
    }

    /**
     * Height is divided by 100 to turn centimetres into metres; e.g. weight 70 and height 175 give
     * 70 / 1.75² = 70 / 3.0625 ≈ 22.86, displayed as 22.9. A height of 0 returns 0 to avoid
     * division by zero.
     */
    private fun calculateBmi(weight: Int, height: Int): Float {
        if (height == 0) return 0F
        return weight / (height / 100.0).pow(2).toFloat()
    }

    private fun findBmiRange(bmiValue: Float): BmiRange? {
        // Both bounds are inclusive and the first match wins; the ranges are added in ascending
        // order and do not overlap.
        return bmiRanges.firstOrNull { bmiValue >= it.range.first && bmiValue <= it.range.second }
    }

    /**
     * The list is cleared first so repeated calls do not duplicate entries; the table follows the
     * device language at the time of the call.
     */
    private fun initBmiRanges() {
        bmiRanges.clear()

        // A Chinese locale gets four categories with cut-offs at 18.5, 24 and 28; other languages
        // get six categories with cut-offs at 18.5, 25, 30, 35 and 40.
        val isZh = "zh" == Locale.getDefault().language

        if (isZh) { // BMI值保留一位
            bmiRanges.add(
                BmiRange(
                    (0.00f to 18.4f),
                    "<18.5",
                    getString(R.string.bmi_too_light_range),
                    resources.getColor(
                        R.color.dot_color_5C94FA
                    )
                )
            )
            bmiRanges.add(
                BmiRange(
                    (18.5f to 23.9f),
                    "18.5-23.9",
                    getString(R.string.bmi_normal_range),
                    resources.getColor(R.color.dot_color_34B851)
                )
            )
            bmiRanges.add(
                BmiRange(
                    (24.00f to 27.9f),
                    "24.0-27.9",
                    getString(R.string.bmi_over_weight_range),
                    resources.getColor(R.color.dot_color_FFC926)
                )
            )
            bmiRanges.add(
                BmiRange(
                    (28.00f to 999f),
                    "≥28.0",
                    getString(R.string.bmi_corpulent_range),
                    resources.getColor(R.color.dot_color_FF8B26)
                )
            )
        } else { // BMI值保留一位
            bmiRanges.add(
                BmiRange(
                    (0.00f to 18.4f),
                    "<18.5",
                    getString(R.string.bmi_too_light_range),
                    resources.getColor(R.color.dot_color_5C94FA)
                )
            )
            bmiRanges.add(
                BmiRange(
                    (18.50f to 24.9f),
                    "18.5-24.9",
                    getString(R.string.bmi_normal_range),
                    resources.getColor(R.color.dot_color_34B851)
                )
            )
            bmiRanges.add(
                BmiRange(
                    (25.0f to 29.9f),
                    "25.0-29.9",
                    getString(R.string.bmi_over_weight_range),
                    resources.getColor(R.color.dot_color_FFC926)
                )
            )
            bmiRanges.add(
                BmiRange(
                    (30.0f to 34.9f),
                    "30.0-34.9",
                    getString(R.string.bmi_corpulent_level1_range),
                    resources.getColor(R.color.dot_color_FF522B)
                )
            )
            bmiRanges.add(
                BmiRange(
                    (35.0f to 39.9f),
                    "35.0-39.9",
                    getString(R.string.bmi_corpulent_level2_range),
                    resources.getColor(R.color.dot_color_CC2500)
                )
            )
            bmiRanges.add(
                BmiRange(
                    (40.0f to 999f),
                    "≥40.0",
                    getString(R.string.bmi_corpulent_level3_range),
                    resources.getColor(R.color.dot_color_7948EA)
                )
            )
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // The edit icon, avatar and nickname all open the same user info screen.
            R.id.iv_edit_nickname, R.id.iv_avatar, R.id.tv_nickname -> {
                ARouter.getInstance().build("/user/user_info_activity").navigation()
            }

            R.id.action_set -> {
                ARouter.getInstance().build("/user/user_set_activity").navigation()
            }

            R.id.action_feedBack -> {
                ARouter.getInstance().build("/user/feedback_activity").navigation()
            }

            R.id.action_about -> {
                ARouter.getInstance().build("/user/about_activity").navigation()
            }

            R.id.iv_bmi_info -> {
                // The dialog is built once and shown again on later taps with the current
                // bmiRanges.
                if (bmiDialog == null) {
                    bmiDialog = BmiDialog(requireContext())
                }
                bmiDialog?.setCanceledOnTouchOutside(true)
                bmiDialog?.showInfo(getString(R.string.bmi_health_index), bmiRanges)
            }

            R.id.card_health_history -> {
                ARouter.getInstance().build("/app/health_history").navigation()
            }

            else -> {}
        }
    }

    fun logout() {
        // This uses the fragment's lifecycleScope, not the view's, so the job outlives a destroyed
        // view but not the fragment itself.
        lifecycleScope.launch {
            // 在IO线程执行，避免阻塞主线程
            withContext(Dispatchers.IO) {
                // Login state and database tables are cleared in order on the IO dispatcher; only
                // after both finish does finishAllSafely run back on the main thread.
                appInfoRepository.clearLoginState()
                //清理数据库用户数据
                HealthRoomDatabase.getDatabase(requireContext()).clearAllTables()
            }
            ActivityStack.finishAllSafely()
        }
    }


    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so edits made in the user info screen appear when the user
        // returns here.
        refreshUserInfo()
    }
}
