/*
 * Shows the user's devices in a RecyclerView list that is diffed by the DiffUtil callback passed
 * in. getItemViewType turns each item's deviceTypeEnum into one of the companion view-type
 * constants. onCreateViewHolder uses that constant to choose one of three item layouts, and
 * onBindViewHolder fills that layout and wires its buttons. A button tap looks up the row's
 * current item and either passes it to itemClick or opens the device info screen through the
 * router. Callers send data through submitDeviceList, which gives ListAdapter a fresh list each
 * time.
 */
package com.norribex.cemhealth.ui.device

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.UserDeviceBean
import com.norribex.cemhealth.databinding.LayoutBp4gDeviceListItemBinding
import com.norribex.cemhealth.databinding.LayoutBreatheDeviceListItemBinding
import com.norribex.cemhealth.databinding.LayoutEcgDeviceListItemBinding
import com.norribex.core.base.viewholder.BaseBindingViewHolder
import com.norribex.core.ext.createBindingViewHolder
import com.norribex.core.ext.setThrottledClickListener
import device.DeviceType
import router.ARouterProvider

/**
 * itemClick receives the tapped view as well as the position and item, so the caller can tell a
 * reconnect tap from an enter tap on the same row.
 */
class DeviceAdapter(
    val itemClick: (view: View, position: Int, bean: UserDeviceBean) -> Unit,
    diffCallback: DiffUtil.ItemCallback<UserDeviceBean>,
) :
    ListAdapter<UserDeviceBean, BaseBindingViewHolder<ViewBinding>>(diffCallback) {
    /**
     * These view-type ids only need to differ from one another; onCreateViewHolder groups them
     * into three layouts, and onBindViewHolder branches on them again.
     */
    companion object {
        const val CHEM_DEVICE_LIST_ITEM_TYPE = 0X00016D
        const val TENS_DEVICE_LIST_ITEM_TYPE = 0X00017A
        const val TENS_4G_DEVICE_LIST_ITEM_TYPE = 0X000189
        const val TENS_CEM_DEVICE_LIST_ITEM_TYPE = 0X00018B
        const val DT_TEMP_DEVICE_LIST_ITEM_TYPE = 0X00018E
        const val ECG_100C_DEVICE_LIST_ITEM_TYPE = 0X00018F
        const val ECG_PRO_DEVICE_LIST_ITEM_TYPE = 0X000190
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewBinding> {
        // The four types listed first share the breathe layout, and the two ECG types share the
        // ECG layout. TENS_4G and any other value get the 4G layout.
        return when (viewType) {
            CHEM_DEVICE_LIST_ITEM_TYPE,
            TENS_DEVICE_LIST_ITEM_TYPE,
            TENS_CEM_DEVICE_LIST_ITEM_TYPE,
            DT_TEMP_DEVICE_LIST_ITEM_TYPE
                ->
                parent.createBindingViewHolder(LayoutBreatheDeviceListItemBinding::inflate)

            ECG_100C_DEVICE_LIST_ITEM_TYPE,
            ECG_PRO_DEVICE_LIST_ITEM_TYPE
                ->
                parent.createBindingViewHolder(LayoutEcgDeviceListItemBinding::inflate)

            else -> parent.createBindingViewHolder(LayoutBp4gDeviceListItemBinding::inflate)
        }
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewBinding>, position: Int) {
        // The type is recomputed from the item at this position, so the branch taken matches the
        // layout onCreateViewHolder inflated for that same type.
        val itemViewType = getItemViewType(position)
        val binding = holder.mBinding
        when (itemViewType) {
            TENS_DEVICE_LIST_ITEM_TYPE, CHEM_DEVICE_LIST_ITEM_TYPE,
            TENS_CEM_DEVICE_LIST_ITEM_TYPE, DT_TEMP_DEVICE_LIST_ITEM_TYPE -> {
                // The is-check narrows the generic binding to this layout's concrete class. A
                // holder carrying a different layout is left untouched rather than cast.
                if (binding is LayoutBreatheDeviceListItemBinding) {
                    val item = getItem(position)

                    binding.tvDeviceName.text = item.deviceName
                    // States are tested in the order connected, connecting, disconnected, so an
                    // item flagged both connected and connecting renders as connected. All three
                    // branches set the same seven properties: text, colour, enabled flag, three
                    // visibilities and the Bluetooth image. A recycled row therefore keeps none of
                    // these from its previous item.
                    if (item.isConnected) {
                        binding.tvBluetoothState.text =
                            binding.tvBluetoothState.resources.getString(R.string.device_connected)
                        binding.tvBluetoothState.setTextColor(
                            binding.tvBluetoothState.resources.getColor(
                                R.color.text_color_333333
                            )
                        )
                        binding.btEnter.isEnabled = true
                        binding.tvReconnect.visibility = View.INVISIBLE
                        binding.connectProgress.visibility = View.INVISIBLE
                        binding.ivBluetoothState.visibility = View.VISIBLE
                        binding.ivBluetoothState.setImageResource(R.mipmap.ic_bluetooth_on)
                    } else if (item.isConnecting) {
                        binding.tvBluetoothState.text =
                            binding.tvBluetoothState.resources.getString(R.string.device_connecting)
                        binding.tvBluetoothState.setTextColor(
                            binding.tvBluetoothState.resources.getColor(
                                R.color.text_color_7F8784
                            )
                        )
                        // While connecting, the enter button is disabled and the progress view
                        // takes the place of the Bluetooth icon. The icon is hidden but still
                        // given the off image.
                        binding.btEnter.isEnabled = false

                        binding.tvReconnect.visibility = View.INVISIBLE
                        binding.connectProgress.visibility = View.VISIBLE
                        binding.ivBluetoothState.visibility = View.INVISIBLE
                        binding.ivBluetoothState.setImageResource(R.mipmap.ic_bluetooth_off)
                    } else {
                        binding.tvBluetoothState.text =
                            binding.tvBluetoothState.resources.getString(R.string.device_disconnected)
                        binding.tvBluetoothState.setTextColor(
                            binding.tvBluetoothState.resources.getColor(
                                R.color.text_color_7F8784
                            )
                        )
                        binding.btEnter.isEnabled = false
                        // Only disconnected rows show the reconnect link. Its tap is routed to
                        // itemClick just like the enter button.
                        binding.tvReconnect.visibility = View.VISIBLE
                        binding.connectProgress.visibility = View.INVISIBLE
                        binding.ivBluetoothState.visibility = View.VISIBLE
                        binding.ivBluetoothState.setImageResource(R.mipmap.ic_bluetooth_off)
                    }
                    // Sets the product icon and the enter button's label and visibility per device
                    // type, after the connection block has already fixed the button's enabled
                    // state.
                    when (item.deviceTypeEnum) {
                        DeviceType.HSC_DEVICE_TYPE -> {
                            binding.ivDeviceIcon.setImageResource(com.norribex.device.R.mipmap.ic_respirator_product1)
                            binding.btEnter.text =
                                binding.btEnter.resources.getString(R.string.device_treat)
                            binding.btEnter.visibility = View.VISIBLE
                        }

                        DeviceType.BP_DEVICE_TYPE -> {
                            binding.ivDeviceIcon.setImageResource(com.norribex.device.R.mipmap.ic_sphygmomanometer_ble_product)
                            binding.btEnter.text =
                                binding.btEnter.resources.getString(R.string.start_measure)
                            binding.btEnter.visibility = View.VISIBLE
                        }

                        DeviceType.BP_CEM_DEVICE_TYPE -> {
                            binding.ivDeviceIcon.setImageResource(com.norribex.device.R.mipmap.ic_sphygmomanometer_wifi_product)
                            binding.btEnter.text =
                                binding.btEnter.resources.getString(R.string.start_measure)
                            // Rows for this type keep the measure label but hide the enter button
                            // with GONE, so the button takes no space in the row.
                            binding.btEnter.visibility = View.GONE
                        }

                        DeviceType.DT_TEMP_DEVICE_TYPE -> {
                            binding.ivDeviceIcon.setImageResource(com.norribex.device.R.mipmap.ic_dt_temperature_product)
                            binding.btEnter.text =
                                binding.btEnter.resources.getString(R.string.look)
                            binding.btEnter.visibility = View.VISIBLE

                        }

                        DeviceType.ECG_DEVICE_TYPE -> {
                            binding.ivDeviceIcon.setImageResource(com.norribex.device.R.mipmap.ic_ecg_100_product)
                            binding.btEnter.isEnabled = true
                            binding.btEnter.text =
                                binding.btEnter.resources.getString(R.string.start_record_ecg)
                            binding.btEnter.visibility = View.VISIBLE
                        }

                        else -> {

                        }
                    }
                    binding.tvDeviceSn.text = String.format("SN:%s", item.sn)

                    //处理列表里的按钮事件
                    binding.ivDeviceMore.setOnClickListener {
                        // The position is read from the holder at tap time, not captured at bind
                        // time, because rows may have moved since binding. getOrNull yields null
                        // for NO_POSITION (-1) or a stale index, and navigateToDeviceInfo ignores
                        // a null bean.
                        val bean = currentList.getOrNull(holder.adapterPosition)
                        navigateToDeviceInfo(bean)
                    }
                    // Listeners are set again on every bind, replacing those attached for the
                    // row's previous item. Throttling limits rapid repeat taps.
                    binding.tvReconnect.setThrottledClickListener {
                        // It uses the same tap-time lookup as the info button, but a missing item
                        // ends the tap without calling itemClick.
                        val bean = currentList.getOrNull(holder.adapterPosition) ?: return@setThrottledClickListener
                        itemClick.invoke(it, holder.adapterPosition, bean)
                    }
                    binding.btEnter.setThrottledClickListener {
                        val bean = currentList.getOrNull(holder.adapterPosition) ?: return@setThrottledClickListener
                        itemClick.invoke(it, holder.adapterPosition, bean)
                    }
                }
            }

            // ECG rows show no connection state, and their enter button is always enabled whatever
            // the item's connection flags are.
            ECG_100C_DEVICE_LIST_ITEM_TYPE, ECG_PRO_DEVICE_LIST_ITEM_TYPE -> {
                if (binding is LayoutEcgDeviceListItemBinding) {
                    val item = getItem(position)

                    binding.tvDeviceName.text = item.deviceName
                    binding.tvDeviceSn.text = String.format("SN:%s", item.sn)
                    // Only the icon differs between the two ECG types. For example,
                    // BPC_DEVICE_TYPE maps to ECG_PRO in getItemViewType, so it reaches the else
                    // branch below.
                    if (itemViewType == ECG_100C_DEVICE_LIST_ITEM_TYPE) {
                        binding.ivDeviceIcon.setImageResource(com.norribex.device.R.mipmap.ic_ecg_100_product)
                    } else {
                        binding.ivDeviceIcon.setImageResource(com.norribex.device.R.mipmap.ic_bpc_6801_product)
                    }
                    binding.btEnter.isEnabled = true
                    binding.btEnter.text =
                        binding.btEnter.resources.getString(R.string.start_record_ecg)
                    binding.btEnter.visibility = View.VISIBLE

                    //处理列表里的按钮事件
                    binding.ivDeviceMore.setOnClickListener {
                        val bean = currentList.getOrNull(holder.adapterPosition)
                        navigateToDeviceInfo(bean)
                    }
                    binding.btEnter.setThrottledClickListener {
                        val bean = currentList.getOrNull(holder.adapterPosition) ?: return@setThrottledClickListener
                        itemClick.invoke(it, holder.adapterPosition, bean)
                    }
                }
            }
            // 4G rows show only the name, serial and icon, plus the info button; they have no
            // enter or reconnect button to wire.
            TENS_4G_DEVICE_LIST_ITEM_TYPE -> {
                val item = getItem(position)
                if (binding is LayoutBp4gDeviceListItemBinding) {
                    binding.tvDeviceName.text = item.deviceName
                    binding.tvDeviceSn.text = String.format("SN:%s", item.sn)
                    binding.ivDeviceIcon.setImageResource(com.norribex.device.R.mipmap.ic_sphygmomanometer_4g_product)
                    //处理列表里的按钮事件
                    binding.ivDeviceMore.setThrottledClickListener {
                        val bean = currentList.getOrNull(holder.adapterPosition)
                        navigateToDeviceInfo(bean)
                    }
                }
            }

            else -> {

            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The checks run in sequence, and each device type maps to exactly one view type. Any
        // deviceTypeEnum not listed falls through to CHEM, so it is drawn with the breathe layout.
        return if (DeviceType.HSC_DEVICE_TYPE == item.deviceTypeEnum) {
            CHEM_DEVICE_LIST_ITEM_TYPE
        } else if (DeviceType.BP_DEVICE_TYPE == item.deviceTypeEnum) {
            TENS_DEVICE_LIST_ITEM_TYPE
        } else if (DeviceType.BP_4G_DEVICE_TYPE == item.deviceTypeEnum) {
            TENS_4G_DEVICE_LIST_ITEM_TYPE
        } else if (DeviceType.BP_CEM_DEVICE_TYPE == item.deviceTypeEnum) {
            TENS_CEM_DEVICE_LIST_ITEM_TYPE
        } else if (DeviceType.DT_TEMP_DEVICE_TYPE == item.deviceTypeEnum) {
            DT_TEMP_DEVICE_LIST_ITEM_TYPE
        } else if (DeviceType.ECG_DEVICE_TYPE == item.deviceTypeEnum) {
            ECG_100C_DEVICE_LIST_ITEM_TYPE
        } else if (DeviceType.BPC_DEVICE_TYPE == item.deviceTypeEnum) {
            ECG_PRO_DEVICE_LIST_ITEM_TYPE
        } else {
            CHEM_DEVICE_LIST_ITEM_TYPE
        }
    }

    fun submitDeviceList(list: List<UserDeviceBean>?) {
        // ListAdapter ignores a submit of the very same list instance it already holds, so copying
        // with toList lets a caller change and resubmit its own list and still get a diff. A null
        // argument clears the list.
        submitList(list?.toList())
    }

    /**
     * Opens the device info route with deviceId, pid and mac as string extras. A null bean, which
     * comes from a stale or missing position, does nothing.
     */
    private fun navigateToDeviceInfo(bean: UserDeviceBean?) {
        bean?.let {
            ARouterProvider.getInstance().build("/app/device_info_activity")
                .withString("deviceId",it.deviceId)
                .withString("pid",it.pid)
                .withString("mac",it.mac)
                .navigation()
        }
    }
}
