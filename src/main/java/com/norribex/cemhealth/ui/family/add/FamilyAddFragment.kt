/*
 * Screen for adding a family member, offering a camera QR scan, a move to a phone-entry screen and
 * a dialog showing the user's own QR code. Scanning runs in order: a throttled click asks for
 * camera permission through PermissionHelper, then onPermissionResult starts the capture activity
 * through the launcher registered in onBindingInflated. After that, onScanResult hands a non-empty
 * "qrData" string to the view model. The outcome comes back on the view model's
 * addFamilyResultFlow, where a collector shows a toast only for true.
 */
package com.norribex.cemhealth.ui.family.add

import com.norribex.core.base.view.BaseFragment
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.logging.Logger as AppLogger
import app.util.PermissionHelper
import app.util.FragmentHelper.replaceFragmentWithTransitions
import com.norribex.cemhealth.repository.AppInfoRepository
import com.norribex.cemhealth.R
import com.norribex.cemhealth.databinding.FragmentAddFamilyBinding
import com.norribex.cemhealth.ui.family.FamilyViewModel
import com.norribex.cemhealth.view.QrCodeDialog
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.core.ext.showFragmentToastRes
import com.google.android.material.transition.platform.MaterialSharedAxis
import com.velvonex.qrcode.CaptureActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FamilyAddFragment :
    Hilt_FamilyAddFragment<FamilyViewModel, FragmentAddFamilyBinding>(),
    PermissionHelper.PermissionCallback {
    companion object {
        fun newInstance() = FamilyAddFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    /**
     * Created on the first showQrCode call and reused after that, so repeated taps show the same
     * dialog instance.
     */
    private var qrCodeDialog: QrCodeDialog? = null

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    /**
     * Stays null until onBindingInflated registers it, and through the safe call startScan does
     * nothing if it runs earlier.
     */
    private var scanLauncher: ActivityResultLauncher<android.content.Intent>? = null
    private val permissionRequester = PermissionHelper()
    private val cameraPermissions = listOf(Manifest.permission.CAMERA)
    /**
     * Compared in onPermissionResult so that results carrying any other request code are ignored.
     */
    private val cameraRequestCode = 40

    fun isOptionEnabled(): Boolean = true


    override fun onBindingInflated() {
        super.onBindingInflated()
        scanLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onScanResult(result)
            }
        // The callback is attached before any click can start a request, so onPermissionResult is
        // sure to receive the outcome.
        permissionRequester.setCallback(this)
    }
    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)

        binding.clAddFamilyScan.setThrottledClickListener {
            permissionRequester.requestPermissionsWithDialog(
                requireActivity(),
                cameraPermissions,
                getString(R.string.scan_request_permission),
                cameraRequestCode,
                NoRationaleCallback,
            )
        }

        binding.clAddFamilyPhone.setThrottledClickListener {
            // Both transitions target the same two containers: true plays the X-axis motion
            // forward as FamilyAddPhoneFragment enters, and false plays it in reverse.
            val forwardContainerTransform = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
                addTarget(R.id.cl_add_family_container)
                addTarget(R.id.cl_add_family_phone_container)
            }

            val reverseContainerTransform = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
                addTarget(R.id.cl_add_family_phone_container)
                addTarget(R.id.cl_add_family_container)
            }
            replaceFragmentWithTransitions(
                requireActivity().supportFragmentManager,
                R.id.fl_container,
                FamilyAddPhoneFragment.newInstance(),
                null,
                true,
                forwardContainerTransform,
                reverseContainerTransform
            )
        }
        binding.tvMyFamilyQrcode.setThrottledClickListener {
            showQrCode()
        }
        // Runs on each onBindingReady and is tied to viewLifecycleOwner, so a recreated view gets
        // a new collector while the old one is cancelled with its view.
        initObserver()
    }

    fun refreshFamilyData() {
        viewModel.getFamilyMessageList()
    }

    fun initObserver() {
        // 监听添加家人结果
        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED, collection keeps running while the fragment is stopped and is
            // cancelled only when the view is destroyed. Results that arrive in the background
            // still show a toast.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.addFamilyResultFlow.collect(SendFocusCollector(this@FamilyAddFragment))
            }
        }
    }

    /**
     * Returns 0 for every permission list it receives, whatever permissions it contains.
     */
    private object NoRationaleCallback : (List<String>) -> Int {
        override fun invoke(permissions: List<String>): Int = 0
    }

    override fun onPermissionResult(
        requestCode: Int,
        allGranted: Boolean,
        granted: List<String>?,
        denied: List<String>?
    ) {
        if (requestCode == cameraRequestCode) {
            // If any camera permission is refused, allGranted is false and only the rejection
            // toast appears; the granted and denied lists are not read.
            if (allGranted) {
                startScan()
            } else {
                showFragmentToastRes(R.string.request_permission_reject_tips)
            }
        }
    }

    fun startScan() {
        val intent = android.content.Intent(requireActivity(), CaptureActivity::class.java)
        scanLauncher?.launch(intent)
    }

    fun handleScanResult(content: String) {
        viewModel.addFamilyByQrCode(content)
    }

    private fun onScanResult(it: ActivityResult) {
        AppLogger.d("it.resultCode:${it.resultCode}")
        // Non-OK results, such as the user leaving the capture screen, end here without any toast.
        if (it.resultCode == Activity.RESULT_OK) {
            val data: android.content.Intent? = it.data
            // A missing result intent and a missing extra both become "", so they reach the same
            // qrError toast as an empty scan.
            val qrData = data?.getStringExtra("qrData") ?: ""
            if (TextUtils.isEmpty(qrData)) {
                showFragmentToastRes(R.string.qrError)
                return
            }
            handleScanResult(qrData)
        }
    }

    private fun showQrCode() {
        val content = appInfoRepository.getQrCodeContent()
        // The logo is decoded again on every call, unlike the dialog, which is kept.
        val logoBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_brand_logo)
        if (qrCodeDialog == null) {
            qrCodeDialog = QrCodeDialog(requireContext())
        }
        qrCodeDialog?.showQrCode(
            content,
            logoBitmap!!,
            resources.getString(
                R.string.family_qrcode_add_tips,
                resources.getString(R.string.app_name)
            )
        )
    }

    /**
     * Holds the fragment directly and runs only inside the repeatOnLifecycle block, so it stops
     * when the view is destroyed; a false value leaves the screen unchanged.
     */
    private class SendFocusCollector(private val fragment: FamilyAddFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            emitSuccess(value)
        }

        /**
         * 发送关注结果
         */
        private suspend fun emitSuccess(message: Boolean) {
            if (message) {
                fragment.showFragmentToastRes(R.string.sendFocusSuccess)
            }
        }
    }
}
