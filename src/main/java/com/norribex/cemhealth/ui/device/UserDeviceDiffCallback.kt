package com.norribex.cemhealth.ui.device

import androidx.recyclerview.widget.DiffUtil
import com.norribex.cemhealth.bean.UserDeviceBean

class UserDeviceDiffCallback : DiffUtil.ItemCallback<UserDeviceBean>() {
    override fun areItemsTheSame(oldItem: UserDeviceBean, newItem: UserDeviceBean): Boolean {
        return oldItem.mac == newItem.mac && oldItem.deviceId == newItem.deviceId
    }

    override fun areContentsTheSame(oldItem: UserDeviceBean, newItem: UserDeviceBean): Boolean {
        return oldItem == newItem
    }
}
