/*
 * Shows and edits the current user's profile: nickname, gender, birthday, height, weight and
 * avatar. initViews fills the option lists and asks the view model to load the profile for the
 * repository's user id. initData binds click handlers and collects the view model's userInfo and
 * saveResult flows in lifecycleScope. applyUserInfo copies loaded values into the views and into
 * the index, birthday and avatar fields, each picker updates those fields when confirmed, and
 * submitUserInfo reads them back for saveUserInfo. Height and weight indices are found by
 * searching the option lists, so those lists must be filled before profile data is applied.
 */
package com.norribex.user.ui.info

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.norribex.core.base.view.BaseActivity
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.dblibrary.bean.UserInfoBean
import com.norribex.user.R
import com.norribex.user.databinding.ActivityUserInfoBinding
import app.ui.AvatarDialog
import app.ui.DatePickerPopup
import app.ui.InputDialog
import app.ui.PickerDialog
import app.util.DateUtil
import com.norribex.cemhealth.repository.AppInfoRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Date
import javax.inject.Inject
import picker.PickerItem

/**
 * Registered under this ARouter path so the screen can be opened by its path string.
 */
@Route(path = "/user/user_info_activity")
class UserInfoActivity :
    Hilt_UserInfoActivity<UserInformationViewModel, ActivityUserInfoBinding>() {

    @Inject
    lateinit var userInfoRepository: AppInfoRepository

    /**
     * Created on first use and kept, so later taps reuse the same dialog instance.
     */
    private var nicknameDialog: InputDialog? = null

    /**
     * Order matters: index 0 is man and 1 is woman, matching the sex codes "0" and "1".
     */
    private val genderOptions = ArrayList<String>()
    private val heightOptions = ArrayList<PickerItem>()
    private val weightOptions = ArrayList<PickerItem>()
    /**
     * Inclusive bounds in kg, giving 241 entries where index 0 is 10 and index 60 is 70.
     */
    private val weightRange = 10.to(250)
    /**
     * Inclusive bounds in cm, giving 226 entries where index 0 is 50 and index 120 is 170.
     */
    private val heightRange = 50.to(275)

    /**
     * Positions in the matching option lists, with -1 meaning nothing is set or the stored value
     * was not found.
     */
    private var heightIndex = -1
    private var weightIndex = -1
    private var genderIndex = -1
    /**
     * Stays empty until an image is picked here, because the loaded headImgUrl is only displayed
     * and never stored in this field.
     */
    private var avatarPath = ""
    /**
     * Holds the date text from the profile or from the date picker, and is empty when unset.
     */
    private var birthday = ""

    /**
     * Maps a sex code to its position in genderOptions. Any other code, including empty, gives -1.
     */
    private fun getGenderIndex(sex: String) = when (sex) {
        "0" -> 0
        "1" -> 1
        else -> -1
    }

    /**
     * Returns empty for unknown codes, which applyUserInfo then shows as not_set.
     */
    private fun getGenderText(sex: String) = when (sex) {
        "0" -> getString(R.string.gender_man)
        "1" -> getString(R.string.gender_woman)
        else -> ""
    }

    override fun initViews() {
        // Clearing first keeps a repeated call from appending duplicate entries.
        genderOptions.clear()
        weightOptions.clear()
        heightOptions.clear()
        genderOptions.apply {
            add(getString(R.string.gender_man))
            add(getString(R.string.gender_woman))
        }

        for (i in weightRange.first..weightRange.second) {
            weightOptions.add(PickerItem(i.toString(), "kg"))
        }

        for (i in heightRange.first..heightRange.second) {
            heightOptions.add(PickerItem(i.toString(), "cm"))
        }

        // The result arrives through the userInfo flow and is handled by applyUserInfo.
        viewModel.loadUserInfo(userInfoRepository.userId)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setLeftTitle(getString(R.string.person_info))
        bindClickListeners()
        initObserver()
    }

    private fun initObserver() {
        viewModel.userInfo
            .onEach { info ->
                applyUserInfo(info)
            }
            .launchIn(lifecycleScope)

        // Any non-null emission counts as success without being inspected. It shows a toast and
        // closes the screen, while null shows the failure toast and keeps the screen open.
        viewModel.saveResult
            .onEach { success ->
                if (success != null) {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.save_info_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.save_info_failure),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Finds an item by comparing its value to the number's decimal text. For example, 170 in
     * heightOptions gives index 120, and 0 or any value outside the range gives -1.
     */
    private fun indexOfValue(
        value: Int,
        selectDatas: List<PickerItem>
    ): Int {
        val text = value.toString()
        selectDatas.forEachIndexed { index, item ->
            if (item.value == text) return index
        }
        return -1
    }

    private fun bindClickListeners() {
        viewBinding.tvNicknameValue.setThrottledClickListener { showNicknameDialog() }
        viewBinding.tvGenderValue.setThrottledClickListener { showGenderPicker() }
        viewBinding.tvBirthdayValue.setThrottledClickListener { showBirthdayPicker() }
        viewBinding.tvWeightValue.setThrottledClickListener { showWeightPicker() }
        viewBinding.tvHeightValue.setThrottledClickListener { showHeightPicker() }
        viewBinding.ivAvatar.setThrottledClickListener { showAvatarPicker() }
        viewBinding.btSave.setThrottledClickListener { submitUserInfo() }
    }

    /**
     * Turns the stored birthday into the picker's start date. An empty or unparsable string, or a
     * null result that makes !! throw, falls back to the current date.
     */
    private fun parseBirthday(selectBirthday: String): Date {
        return try {
            DateUtil.parseDate(selectBirthday, "yyyy-MM-dd")!!
        } catch (e: Exception) {
            e.printStackTrace()
            Date()
        }
    }

    /**
     * Reads the nickname from the text view, so confirmed dialog input is what gets saved.
     */
    private fun submitUserInfo() {
        val nickname = viewBinding.tvNicknameValue.text.toString().trim()
        // The gender index doubles as the sex code ("0" man, "1" woman)
        val sex = if (genderIndex != -1) genderIndex.toString() else ""
        // The range check turns -1 into 0. For example, heightIndex 120 reads item "170" and sends
        // 170.
        val height = if (heightIndex in heightOptions.indices) {
            heightOptions[heightIndex].value.toInt()
        } else 0
        val weight = if (weightIndex in weightOptions.indices) {
            weightOptions[weightIndex].value.toInt()
        } else 0
        viewModel.saveUserInfo(
            nickname,
            avatarPath,
            sex,
            birthday,
            height,
            weight
        )
    }

    private fun showNicknameDialog() {
        if (nicknameDialog == null) {
            nicknameDialog = InputDialog(this)
        }
        // Setup runs on every show, so the dialog always opens with the nickname currently on
        // screen.
        nicknameDialog?.setupDialog(
            getString(R.string.nick_name),
            getString(R.string.please_input_nickname),
            viewBinding.tvNicknameValue.text.toString().trim(),
            getString(R.string.cancel),
            getString(R.string.sure),
            10
        )
        nicknameDialog?.setCallback(object : InputDialog.InputCallback {
            override fun onConfirm(result: String) {
                // Only the view changes here, and submitUserInfo later reads it from the view.
                viewBinding.tvNicknameValue.setText(result)
            }

            override fun onCancel() {
            }
        })
    }

    private fun showAvatarPicker() {
        val dialog = AvatarDialog(this)
        // Stores the image path for saving and shows the returned bitmap at once, using the
        // default avatar as placeholder and on error.
        dialog.setImageCallback { path, bitmap ->
            avatarPath = path!!
            Glide.with(viewBinding.ivAvatar).load(bitmap)
                .override(viewBinding.ivAvatar.width, viewBinding.ivAvatar.height)
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into(viewBinding.ivAvatar)
        }
        dialog.showDialog()
    }

    private fun showBirthdayPicker() {
        val picker = DatePickerPopup(this)
        // Opens at the stored birthday, or at today when none is set or it fails to parse.
        picker.setDate(parseBirthday(birthday))
        picker.setCallback { dateStr ->
            birthday = dateStr!!
            viewBinding.tvBirthdayValue.setText(dateStr)
        }
        // The popup is anchored to the save button.
        picker.show(viewBinding.btSave)
    }

    private fun showWeightPicker() {
        val dialog = PickerDialog<PickerItem>(this)
        dialog.setData(weightOptions)
        dialog.setFirstPosition(weightIndex)
        dialog.show(
            getString(R.string.body_weight),
            object : PickerDialog.ConfirmListener<PickerItem> {
                override fun onConfirm(
                    first: Int,
                    second: Int,
                    third: Int,
                    firstData: PickerItem?,
                    secondData: PickerItem?,
                    thirdData: PickerItem?
                ) {
                    // first is the chosen position in weightOptions and is later read back by
                    // submitUserInfo.
                    weightIndex = first
                    viewBinding.tvWeightValue.setText("${weightOptions[first]}")
                }
            })
    }

    private fun showGenderPicker() {
        val dialog = PickerDialog<String>(this)
        dialog.setData(genderOptions)
        dialog.setFirstPosition(genderIndex)
        dialog.show(
            getString(R.string.sex),
            object : PickerDialog.ConfirmListener<String> {
                override fun onConfirm(
                    first: Int,
                    second: Int,
                    third: Int,
                    firstData: String?,
                    secondData: String?,
                    thirdData: String?
                ) {
                    // The stored position doubles as the sex code sent on save.
                    genderIndex = first
                    viewBinding.tvGenderValue.setText("${genderOptions[first]}")
                }

            })
    }

    private fun showHeightPicker() {
        val dialog = PickerDialog<PickerItem>(this)
        dialog.setData(heightOptions)
        dialog.setFirstPosition(heightIndex)
        dialog.show(
            getString(R.string.height),
            object : PickerDialog.ConfirmListener<PickerItem> {
                override fun onConfirm(
                    first: Int,
                    second: Int,
                    third: Int,
                    firstData: PickerItem?,
                    secondData: PickerItem?,
                    thirdData: PickerItem?
                ) {
                    // first is the chosen position in heightOptions and is later read back by
                    // submitUserInfo.
                    heightIndex = first
                    viewBinding.tvHeightValue.setText("${heightOptions[first]}")
                }
            })
    }

    /**
     * With null info every field shows not_set, the indices become -1 and birthday becomes empty.
     */
    private fun applyUserInfo(info: UserInfoBean?) {
        viewBinding.tvNicknameValue.setText(info?.nickname ?: "")

        val genderText = getGenderText(info?.sex ?: "")
        // Overwrites any earlier selection, so a later emission of userInfo resets unsaved picker
        // choices.
        genderIndex = getGenderIndex(info?.sex ?: "")
        viewBinding.tvGenderValue.setText(if (TextUtils.isEmpty(genderText)) getString(R.string.not_set) else genderText)

        // A missing URL is passed as an empty string, and the error drawable covers a failed load.
        Glide.with(viewBinding.ivAvatar).load(info?.headImgUrl ?: "")
            .override(viewBinding.ivAvatar.width, viewBinding.ivAvatar.height)
            .placeholder(R.mipmap.ic_default_avatar)
            .error(R.mipmap.ic_default_avatar)
            .into(viewBinding.ivAvatar)

        viewBinding.tvBirthdayValue.setText(if (!TextUtils.isEmpty(info?.birthday)) info?.birthday else getString(R.string.not_set))
        birthday = info?.birthday ?: ""

        // A missing height becomes 0, which matches no option and so gives -1.
        heightIndex = indexOfValue(info?.height ?: 0, heightOptions)
        weightIndex = indexOfValue(info?.bodyWeight ?: 0, weightOptions)
        // Zero means unset, so only a non-zero height is shown with its cm suffix.
        viewBinding.tvHeightValue.text = if ((info?.height ?: 0) == 0) getString(R.string.not_set) else info?.height.toString() + "cm"
        viewBinding.tvWeightValue.text = if ((info?.bodyWeight ?: 0) == 0) getString(R.string.not_set) else info?.bodyWeight.toString() + "kg"
    }
}
