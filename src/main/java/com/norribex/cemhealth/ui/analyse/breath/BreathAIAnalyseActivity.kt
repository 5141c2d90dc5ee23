/*
 * Collects a patient profile and sleep measurements, lets the user attach report files, submits
 * everything for AI breathing analysis and shows the returned advice as cards. initData builds the
 * picker option lists and asks the view model for the user profile. initViews binds the listeners
 * and starts three collectors: one fills the profile fields, one marks each attached file as
 * uploaded or failed, and one renders the analysis result. Each picked file starts uploading at
 * once, keyed by a random id. The four index fields are shared by the pickers, the profile prefill
 * and submitAnalyse, and -1 means nothing has been chosen.
 */
package com.norribex.cemhealth.ui.analyse.breath

import com.norribex.cemhealth.repository.AppInfoRepository
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.BreathAiRequestBean
import com.norribex.cemhealth.bean.BreathAiResultBean
import com.norribex.cemhealth.bean.BreathAnalyseListBean
import com.norribex.cemhealth.bean.Parameter
import com.norribex.cemhealth.databinding.ActivityBreathAiAnalyseBinding
import com.norribex.cemhealth.tools.FileUriUtils
import com.norribex.cemhealth.tools.FilePickerHelper
import com.norribex.cemhealth.ui.preview.ImagePreviewActivity
import com.norribex.cemhealth.ui.preview.PdfPreviewActivity
import com.norribex.cemhealth.view.ImagePickerView
import com.norribex.cemhealth.view.SendMaterialSheet
import com.norribex.core.ext.DisplayUtils
import com.norribex.core.ext.postDelayedOnMainThread
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.core.ext.showToast
import com.norribex.core.tools.AgeCalculator
import com.norribex.dblibrary.bean.UserInfoBean
import javax.inject.Inject
import app.ui.PickerDialog
import app.util.PermissionHelper
import app.logging.Logger as AppLogger
import upload.UploadState
import com.norribex.cemhealth.tools.KeyboardUtils
import kotlinx.coroutines.launch
import picker.PickerItem
import java.util.Locale
import java.util.UUID

/**
 * Besides the screen itself, it takes permission results (camera access) and the ImagePickerView
 * callbacks for add, preview, retry and remove.
 */
class BreathAIAnalyseActivity :
    Hilt_BreathAIAnalyseActivity<BreathAIAnalyseViewModel, ActivityBreathAiAnalyseBinding>(),
    PermissionHelper.PermissionCallback,
    ImagePickerView.OnImagePickerListener {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Launches the screen with no extras, and it reads none.
            context.startActivity(
                Intent(context, BreathAIAnalyseActivity::class.java)
            )
        }
    }

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    /**
     * Matched against requestCode in onPermissionResult. The camera branch there opens the camera
     * only after permission is granted.
     */
    private val cameraRequestCode = 100
    private val galleryRequestCode = 101

    /**
     * The option lists are filled in initData and shown by the pickers. The index fields below are
     * positions in these lists.
     */
    private val sexOptions = ArrayList<String>()

    private val heightOptions = ArrayList<PickerItem>()
    private val weightOptions = ArrayList<PickerItem>()
    private val coreCauseOptions = ArrayList<String>()

    /**
     * Both ranges are inclusive, so there are 241 weight entries and 226 height entries. Index i
     * maps to first + i; for example, weight index 60 is 70 kg.
     */
    private val weightRange = Pair(10, 250)
    private val heightRange = Pair(50, 275)

    /**
     * -1 means no selection. submitAnalyse then sends "--" for that field.
     */
    private var heightIndex: Int = -1
    private var weightIndex: Int = -1
    private var sexIndex: Int = -1
    private var coreCauseIndex: Int = -1

    private val resultAdapter = BreathAnalyseResultAdapter()

    /**
     * Each picked file gets a new UUID. The thumbnail added to imagePickerView and the upload
     * request share that id, so the result later emitted on uploadResults updates the right item.
     */
    private val mediaPicker = FilePickerHelper(this, object : FilePickerHelper.OnPickResultListener {
        override fun onSuccess(uri: Uri, absolutePath: String?) {
            AppLogger.debug("onSuccess:uri:$uri,absolutePath:$absolutePath")
            // The picker view is shown when the first file arrives. onItemRemoved hides it again
            // once the last file is removed.
            if (viewBinding.imagePickerView.visibility == View.GONE) {
                viewBinding.imagePickerView.visibility = View.VISIBLE
            }
            val id = UUID.randomUUID().toString()
            viewBinding.imagePickerView.addImage(uri, id)
            viewModel.uploadFile(this@BreathAIAnalyseActivity, uri, id)
        }

        override fun onFailure(message: String) {
            AppLogger.debug("onFailure:message:$message")
        }
    })

    /**
     * Lazy, so one sheet instance is created and reused by every showFileSheet call. The chosen
     * file type is passed back to onOptionFileType.
     */
    private val sendMaterialSheet: SendMaterialSheet by lazy {
        SendMaterialSheet(::onOptionFileType)
    }
    private val permissionHelper = PermissionHelper()

    /**
     * The lists are cleared first so a second call does not add duplicate entries.
     */
    override fun initData(savedInstanceState: Bundle?) {
        sexOptions.clear()
        heightOptions.clear()
        weightOptions.clear()
        coreCauseOptions.clear()
        sexOptions.add(getString(R.string.male))
        sexOptions.add(getString(R.string.female))

        for (value in weightRange.first..weightRange.second) {
            weightOptions.add(PickerItem(value.toString(), "kg"))
        }
        for (value in heightRange.first..heightRange.second) {
            heightOptions.add(PickerItem(value.toString(), "cm"))
        }
        val causeArray = resources.getStringArray(R.array.core_cause_list)
        coreCauseOptions.addAll(causeArray)

        // Runs after the height and weight lists are filled, so findOptionIndex in applyUserInfo
        // has entries to match against. The profile comes back through userInfoFlow.
        viewModel.getUserInfo(appInfoRepository.userId)

    }

    /**
     * TextView前的红色*号
     */
    fun setRedStarLabel(view: TextView, str: String) {
        // The span covers only index 0 to 1, which colours just the leading star and leaves the
        // label text unchanged.
        val string = "*$str"
        val spannable = SpannableString(string)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.heart_red_color)),
            0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        view.text = spannable
    }

    override fun initViews() {
        setLeftTitle(R.string.breath_ai_setting_guide)
        setTopBackground(true)
        // Every item, including the first, gets a 15 dp top offset and no other margins.
        val margin15 = DisplayUtils.dpToPx(15)
        viewBinding.rvAnalyseResult.apply {
            adapter = resultAdapter
            // 列表项顶部间距
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.set(0, margin15, 0, 0)
                }
            })
        }
        setRedStarLabel(viewBinding.tvAhiIndex, getString(R.string.ahi_index))
        setRedStarLabel(viewBinding.tvMinBloodOxygen, getString(R.string.minimum_oxygen_saturation))
        bindListeners()
        initObserver()
    }

    /**
     * An empty birthday gives 0, but applyUserInfo only calls this when a birthday is present.
     */
    private fun calcAge(birthday: String): Int {
        var age = 0
        if (!TextUtils.isEmpty(birthday)) {
            age = AgeCalculator.calculateAgeFromString(birthday)
        }
        return age
    }

    /**
     * BMI计算：体重（千克）/（身高（米）的平方）
     */
    private fun calcBmi(bodyWeight: Int, height: Int): Float {
        if (height == 0 || bodyWeight == 0) return 0.0f
        val heightM = height / 100.0
        val bmi = bodyWeight.toFloat() / Math.pow(heightM, 2.0).toFloat()
        return bmi
    }

    /**
     * "0" gives 0 and "1" gives 1, matching the male, female order of sexOptions, so the result
     * can be used directly as sexIndex. Any other value gives -1.
     */
    private fun sexToValue(sex: String): Int {
        return if ("0" == sex) {
            0
        } else if ("1" == sex) {
            1
        } else {
            -1
        }
    }

    private fun sexToText(sex: String): String {
        return if ("0" == sex) {
            getString(R.string.male)
        } else if ("1" == sex) {
            getString(R.string.female)
        } else {
            ""
        }
    }

    /**
     * The lookup compares the string form of the value. A value outside the range, such as 0 or
     * 300, returns -1.
     */
    private fun findOptionIndex(value: Int, selectDatas: MutableList<PickerItem>): Int {
        val stringValue = value.toString()
        return selectDatas.indexOfFirst { it.value == stringValue }
    }

    private fun bindListeners() {
        viewBinding.imagePickerView.setOnImagePickerListener(this)

        permissionHelper.setCallback(this)
        viewBinding.tvInputSex.setThrottledClickListener { showSexPicker() }
        viewBinding.tvInputHeight.setThrottledClickListener { showHeightPicker() }
        viewBinding.tvInputWeight.setThrottledClickListener { showWeightPicker() }
        // Each picker stores the confirmed position in its index field and shows that option's
        // text.
        viewBinding.tvCoreCause.setThrottledClickListener { showCoreCausePicker() }

        viewBinding.llSelectFileUpload.setThrottledClickListener {
            KeyboardUtils.hideKeyboard(this)
            showFileSheet()
        }

        viewBinding.btAiAnalyse.setThrottledClickListener { submitAnalyse() }

        // Any scroll of the form hides the soft keyboard.
        viewBinding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            KeyboardUtils.hideKeyboard(this)
        }
    }

    /**
     * Each collector runs only while the screen is at least STARTED, and is restarted when it
     * becomes STARTED again.
     */
    private fun initObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.userInfoFlow.collect { userInfoBean ->
                    if (userInfoBean != null) {
                        applyUserInfo(userInfoBean)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only UPLOAD_SUCCESS counts as success. Any other state is passed to the view as
                // a failure for that id.
                viewModel.uploadResults.collect { fileUploadResultEvent ->
                    viewBinding.imagePickerView.updateUploadResult(
                        fileUploadResultEvent.id,
                        fileUploadResultEvent.state == UploadState.UPLOAD_SUCCESS,
                        fileUploadResultEvent.fileUrl,
                    )
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs on every emission, including null, so the loading dialog always closes. The
                // result panel is shown and scrolled to the bottom even when there is no result.
                // The scroll is posted so it happens after the new content is laid out.
                viewModel.breathResults.collect { breathResultBean ->
                    hideLoadingDialog()
                    if (breathResultBean != null) {
                        showAnalyseResult(breathResultBean)
                    }
                    viewBinding.clAnalyseResult.visibility = View.VISIBLE
                    viewBinding.scrollView.post {
                        viewBinding.scrollView.fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
        }
    }

    /**
     * Gallery images and documents are opened directly. Taking a photo first asks for CAMERA
     * permission, and the camera is launched from onPermissionResult.
     */
    private fun onOptionFileType(type: Int) {
        if (type == SendMaterialSheet.PICK_IMAGE) {
            mediaPicker.launch(FilePickerHelper.PickType.GALLERY_IMAGE)
        } else if (type == SendMaterialSheet.TAKE_PHOTO) {
            val permissions = arrayListOf(Manifest.permission.CAMERA)
            permissionHelper.requestPermissionsWithDialog(
                this,
                permissions,
                getString(R.string.take_picture_request_permission_remark),
                cameraRequestCode
            ) { 0 }
        } else if (type == SendMaterialSheet.PICK_FILE) {
            mediaPicker.launch(FilePickerHelper.PickType.DOCUMENT_PDF_DOC)

        }
    }

    /**
     * Builds up to three cards for resultAdapter. The CPAP card is added only if all three of its
     * fields are non-empty, and the BiPAP card likewise. The health analysis card is always added,
     * with each text as a label and an empty value.
     */
    private fun showAnalyseResult(bean: BreathAiResultBean) {
        val items = ArrayList<BreathAnalyseListBean>()
        val pressure_range = bean.pressure_range
        val initial_pressure = bean.initial_pressure
        val pressure_rise_time = bean.pressure_rise_time
        val inspiratory_pressure = bean.inspiratory_pressure
        val expiratory_pressure = bean.expiratory_pressure
        val respiratory_rate = bean.respiratory_rate
        val health_analysis = bean.health_analysis
        val safety_advice = bean.safety_advice
        val special_note = bean.special_note
        if (!TextUtils.isEmpty(pressure_range) &&
            !TextUtils.isEmpty(initial_pressure) &&
            !TextUtils.isEmpty(pressure_rise_time)
        ) {
            val content = ArrayList<Parameter>()
            content.add(Parameter(getString(R.string.pressure_range), pressure_range))
            content.add(Parameter(getString(R.string.start_pressure), initial_pressure))
            content.add(Parameter(getString(R.string.pressure_rising_time), pressure_rise_time))
            items.add(
                BreathAnalyseListBean(
                    getString(R.string.cpap_model_suggestion),
                    R.color.color_FF71B9F0,
                    R.color.color_FFDCEEFC,
                    R.color.color_FFF7FCFF,
                    content
                )
            )
        }

        if (!TextUtils.isEmpty(inspiratory_pressure) &&
            !TextUtils.isEmpty(expiratory_pressure) &&
            !TextUtils.isEmpty(respiratory_rate)
        ) {
            val content = ArrayList<Parameter>()
            content.add(Parameter(getString(R.string.inspiratory_pressure), inspiratory_pressure))
            content.add(Parameter(getString(R.string.exhalatory_pressure), expiratory_pressure))
            content.add(Parameter(getString(R.string.respiratory_rate), respiratory_rate))
            items.add(
                BreathAnalyseListBean(
                    getString(R.string.bipap_model_suggestion),
                    R.color.color_FF71B9F0,
                    R.color.color_FFDCEEFC,
                    R.color.color_FFF7FCFF,
                    content
                )
            )
        }

        val content = ArrayList<Parameter>()
        content.add(Parameter(health_analysis, ""))
        content.add(Parameter(safety_advice, ""))
        content.add(Parameter(special_note, ""))
        items.add(
            BreathAnalyseListBean(
                getString(R.string.health_analysis_and_safety_advice),
                R.color.bg_color_4FC2BD,
                R.color.color_FFD1F0F0,
                R.color.color_FFEEF9F9,
                content
            )
        )
        resultAdapter.setItems(items)
    }

    private fun showCoreCausePicker() {
        // The dialog is given the last confirmed position. onConfirm stores the new position and
        // shows that option's text.
        val pickerDialog = PickerDialog<String>(this)
        pickerDialog.setData(coreCauseOptions)
        pickerDialog.setFirstPosition(coreCauseIndex)
        pickerDialog.show(getString(R.string.core_cause), object :
            PickerDialog.ConfirmListener<String> {
            override fun onConfirm(option1: Int, option2: Int, option3: Int, value1: String?, value2: String?, value3: String?) {
                coreCauseIndex = option1
                viewBinding.tvCoreCause.text = coreCauseOptions[option1]
            }
        })
    }

    private fun showWeightPicker() {
        // Same pattern as the other pickers. weightIndex becomes a position in weightOptions,
        // which submitAnalyse turns back into the kg value.
        val pickerDialog = PickerDialog<PickerItem>(this)
        pickerDialog.setData(weightOptions)
        pickerDialog.setFirstPosition(weightIndex)
        pickerDialog.show(getString(R.string.body_weight), object :
            PickerDialog.ConfirmListener<PickerItem> {
            override fun onConfirm(option1: Int, option2: Int, option3: Int, value1: PickerItem?, value2: PickerItem?, value3: PickerItem?) {
                weightIndex = option1
                viewBinding.tvInputWeight.text = weightOptions[option1].toString()
            }
        })
    }

    private fun showFileSheet() {
        // The 200 ms delay follows the keyboard hide done by both callers. The arguments bundle is
        // replaced before every show of the reused sheet.
        postDelayedOnMainThread(200) {
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.upload_file))
            bundle.putString("supportFile", getString(R.string.send_file_report))
            bundle.putString("supportFileType", getString(R.string.send_file_support_type))
            sendMaterialSheet.arguments = bundle
            // fragment dialog
            sendMaterialSheet.show(supportFragmentManager, "SendMaterialSheet")
        }
    }

    private fun showSexPicker() {
        val pickerDialog = PickerDialog<String>(this)
        pickerDialog.setData(sexOptions)
        pickerDialog.setFirstPosition(sexIndex)
        pickerDialog.show(getString(R.string.sex), object :
            PickerDialog.ConfirmListener<String> {
            override fun onConfirm(option1: Int, option2: Int, option3: Int, value1: String?, value2: String?, value3: String?) {
                sexIndex = option1
                viewBinding.tvInputSex.text = sexOptions[option1]
            }
        })
    }

    private fun showHeightPicker() {
        // The chosen position is stored in heightIndex and read back in submitAnalyse as the cm
        // value.
        val pickerDialog = PickerDialog<PickerItem>(this)
        pickerDialog.setData(heightOptions)
        pickerDialog.setFirstPosition(heightIndex)
        pickerDialog.show(getString(R.string.height), object :
            PickerDialog.ConfirmListener<PickerItem> {
            override fun onConfirm(option1: Int, option2: Int, option3: Int, value1: PickerItem?, value2: PickerItem?, value3: PickerItem?) {
                heightIndex = option1
                viewBinding.tvInputHeight.text = heightOptions[option1].toString()
            }
        })
    }

    /**
     * Only the true branch changes anything. With false, the toolbar keeps its current background.
     */
    private fun setTopBackground(z: Boolean) {
        getToolbar().apply {
            if (z) {
                this.setBackgroundResource(R.drawable.bg_toolbar_top_shape)
                viewBinding.ivHomeTopBg.setBackgroundResource(R.drawable.bg_home_top_shape)
            }
        }
    }

    /**
     * Prefills the form from the stored profile. A null or unknown sex shows the "none" text and
     * sets sexIndex to -1. Height and weight show their stored numbers, but the picker indices are
     * set only when the value is inside the option range. For example, a height of 300 is shown as
     * "300cm", yet heightIndex stays -1, so submitAnalyse sends "--".
     */
    private fun applyUserInfo(it: UserInfoBean) {
        val birthday = it.birthday
        if (!TextUtils.isEmpty(birthday)) {
            // The age field stays editable after prefill. submitAnalyse reads whatever text is
            // there.
            viewBinding.etInputAge.setText(calcAge(birthday).toString())
        }
        val sex = it.sex
        val tmpSex = sexToText(sex ?: "")
        sexIndex = sexToValue(sex ?: "")
        viewBinding.tvInputSex.text =
            if (TextUtils.isEmpty(tmpSex)) getString(R.string.none) else tmpSex
        heightIndex = findOptionIndex(it.height, heightOptions)
        weightIndex = findOptionIndex(it.bodyWeight, weightOptions)
        viewBinding.tvInputHeight.text =
            if (it.height == 0) getString(R.string.none) else ("${it.height}cm")

        viewBinding.tvInputWeight.text =
            if (it.bodyWeight == 0) getString(R.string.none) else ("${it.bodyWeight}kg")
    }




    /**
     * 添加按钮回调
     */
    override fun onAddClick() {
        // Same path as the upload row click: hide the keyboard, then open the file-type sheet.
        KeyboardUtils.hideKeyboard(this)
        showFileSheet()
    }

    /**
     * 条目点击回调：按文件类型预览或打开
     */
    override fun onItemClick(uri: Uri) {
        // Images and PDFs open in in-app viewers. Word documents are handed to an external app.
        // Any other type does nothing.
        if (FileUriUtils.isImage(this, uri)) {
            ImagePreviewActivity.startWithUri(this, uri)
        } else if (FileUriUtils.isPdf(this, uri)) {
            PdfPreviewActivity.startViewerForUri(this, uri)
        } else {
            if (FileUriUtils.isWordDocument(this, uri)) {
                openWithIntent(this, uri)
            }
        }
    }

    /**
     * 权限请求结果回调
     */
    override fun onPermissionResult(
        requestCode: Int,
        granted: Boolean,
        permissions: List<String>?,
        deniedPermissions: List<String>?
    ) {
        // Only the two request codes are handled. A denied request shows a toast and picks
        // nothing.
        if (requestCode == cameraRequestCode) {
            if (granted) {
                // 拍照
                mediaPicker.launch(FilePickerHelper.PickType.CAMERA_IMAGE)
            } else {
                showToast(getString(R.string.no_photo_permissions))
            }
        } else if (requestCode == galleryRequestCode) {
            if (granted) {
                // 从相册选取
                mediaPicker.launch(FilePickerHelper.PickType.GALLERY_IMAGE)
            } else {
                showToast(getString(R.string.no_album_permissions))
            }
        }
    }

    /**
     * Validation runs in order and stops at the first failure with a toast. Age is optional, but
     * if given it must parse to a number above 0. AHI and minimum oxygen saturation are required
     * and must fall within 0 to 100. The snoring index is optional and becomes "--" when empty.
     * Every attached file must have uploaded successfully.
     */
    private fun submitAnalyse() {
        val ageStr = viewBinding.etInputAge.text.toString().trim()
        // Sex is sent as the index string, "0" for male or "1" for female.
        val sex = if (sexIndex != -1) sexIndex.toString() else "--"
        val height = if (heightIndex >= 0 && heightIndex < heightOptions.size)
            heightOptions[heightIndex].value
        else
            "--"
        val weight = if (weightIndex >= 0 && weightIndex < weightOptions.size)
            weightOptions[weightIndex].value
        else
            "--"
        val etiology = if (coreCauseIndex >= 0 && coreCauseIndex < coreCauseOptions.size)
            coreCauseOptions[coreCauseIndex]
        else
            "--"
        val sleep_ahi = viewBinding.etAhiIndex.text.toString().trim()
        val sleep_min_o2sat = viewBinding.etMinBloodOxygen.text.toString().trim()
        var sleep_snoring_index = viewBinding.etSnoringIndex.text.toString().trim()

        val allDataSource = viewBinding.imagePickerView.getImageUris()

        var age = "--"
        var ageInt = 0
        if (!TextUtils.isEmpty(ageStr)) {
            age = ageStr
            // Text that does not parse counts as 0, so it fails the age check.
            ageInt = ageStr.toIntOrNull() ?: 0
            if (ageInt <= 0) {
                showToast(getString(R.string.age_not_over_min))
                return
            }
        }
        if (TextUtils.isEmpty(sleep_ahi)) {
            showToast(getString(R.string.please_input_ahi_index))
            return
        }
        val sleep_ahi_int = sleep_ahi.toIntOrNull() ?: 0
        if (sleep_ahi_int !in 0..100) {
            showToast(getString(R.string.ahi_index_range_tips))
            return
        }
        if (TextUtils.isEmpty(sleep_min_o2sat)) {
            showToast(getString(R.string.please_input_min_blood_oxygen))
            return
        }
        val sleep_min_o2sat_int = sleep_min_o2sat.toIntOrNull() ?: 0
        if (sleep_min_o2sat_int !in 0..100) {
            showToast(getString(R.string.min_blood_oxygen_range_tips))
            return
        }
        if (!TextUtils.isEmpty(sleep_snoring_index)) {
            val sleep_snoring_index_int = sleep_snoring_index.toIntOrNull() ?: 0
            if (sleep_snoring_index_int !in 0..100) {
                showToast(getString(R.string.snoring_index_range_tips))
                return
            }
        } else {
            sleep_snoring_index = "--"
        }
        // With no files attached, any returns false, so a submission with no report is allowed.
        val any = allDataSource.any { it.uploadState != UploadState.UPLOAD_SUCCESS }
        if (any) {
            showToast(getString(R.string.the_sleep_report_file_is_not_uploaded))
            return
        }
        // The URLs follow the order returned by getImageUris.
        val sleep_report_url = ArrayList<String>()
        allDataSource.forEach {
            sleep_report_url.add(it.fileUrl)
        }

        val bean = BreathAiRequestBean().apply {
            this.sex = sex
            this.age = age
            this.height = height
            this.weight = weight
            this.etiology = etiology
            this.sleep_ahi = sleep_ahi
            this.sleep_min_o2sat = sleep_min_o2sat
            this.sleep_snoring_index = sleep_snoring_index
            this.sleep_report_url = sleep_report_url
            // Uses the device language code from the default locale.
            lang = Locale.getDefault().language
        }
        // A "--" height or weight parses to 0, which makes calcBmi return 0 and the BMI "--".
        val weightInt = weight.toIntOrNull() ?: 0
        val heightInt = height.toIntOrNull() ?: 0
        val bmi = calcBmi(weightInt, heightInt)
        if (bmi <= 0.0) {
            bean.bmi = "--"
        } else {
            // Locale.US keeps the decimal point as "." whatever the device locale; 22.857 becomes
            // "22.9".
            bean.bmi = "%.1f".format(Locale.US, bmi)
        }
        // The loading dialog is dismissed by the breathResults collector when the response
        // arrives.
        showLoading(getString(R.string.on_analyse), false)
        viewModel.breathAIAnalyse(bean)
    }

    /**
     * contentResolver.getType can return null, in which case the intent carries the URI with no
     * type.
     */
    private fun openWithIntent(context: Context, uri: Uri) {
        // 先解析文件真实MIME类型
        val mimeType = context.contentResolver.getType(uri)
        val intent = Intent(Intent.ACTION_VIEW)

        // 核心：同时指定URI和真实MIME类型
        intent.setDataAndType(uri, mimeType)
        // The read grant lets the receiving app open a content URI it could not otherwise read.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        try {
            // If no app can handle the intent, a toast is shown instead.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, getString(R.string.not_found_open_file_application), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 重试上传图片
     */
    override fun onRetryUpload(id: String, uri: Uri) {
        // Reuses the original id, so the retry result updates the same thumbnail.
        viewModel.uploadFile(this, uri, id)
    }

    override fun onImageAdded() {
        // INVISIBLE hides the upload row but keeps its layout space.
        viewBinding.llSelectFileUpload.visibility = View.INVISIBLE
    }

    override fun onItemRemoved(uri: Uri, position: Int) {
        AppLogger.debug("onImageDeleted:$uri,position:$position")
        // The empty state returns only after the last file is removed.
        if (viewBinding.imagePickerView.getImageUris().isEmpty()) {
            viewBinding.imagePickerView.visibility = View.GONE
            viewBinding.llSelectFileUpload.visibility = View.VISIBLE
        }
    }
}
