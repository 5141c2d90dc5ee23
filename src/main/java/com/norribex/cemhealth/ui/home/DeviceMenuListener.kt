/*
 * Handles the device drop-down menu. Picking an item shows the device name, stores its id on the
 * bean and in the app repository, and then asks the fragment to apply the selection. Dismissing
 * the menu animates the arrow and restores the unselected background.
 */
package com.norribex.cemhealth.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.HomeDeviceBean
import com.norribex.cemhealth.view.MenuPopupWindow

internal class DeviceMenuListener(
    private val deviceBean: HomeDeviceBean,
    private val view: View,
    private val fragment: HomeFragment
) : MenuPopupWindow.MenuListener {
    override fun onMenuItemSelected(position: Int) {
        // Nothing happens when the bean has no device list; position must be a valid index into
        // that list.
        deviceBean.devices?.let {
            val deviceName = it[position].deviceName
            view.findViewById<TextView>(R.id.tv_select)?.text = deviceName
            deviceBean.selectDeviceId = it[position].deviceId
            fragment.appInfoRepository.saveSelectDeviceId(deviceBean.selectDeviceId ?: "")
            // The id is read back from the repository after saving, so a null id arrives here as
            // the empty string.
            fragment.handleDeviceSelection(fragment.deviceList, fragment.appInfoRepository.getSelectDeviceId())
        }
    }

    override fun onMenuDismissed(isInitiatedByUser: Boolean) {
        val rotationValue = if (isInitiatedByUser) 0f else -90f
        view.findViewById<ImageView>(R.id.iv_right_arrow)
            ?.animate()
            ?.rotation(rotationValue)
            ?.setDuration(200)
            ?.start()

        view.findViewById<ConstraintLayout>(R.id.cl_option_device)
            ?.setBackgroundResource(R.drawable.spinner_bg_unselect)
    }
}
