/*
 * Lets the generated LayoutBpDataRecordListChildItemBinding.inflate be passed as a three-argument
 * function value to createBindingViewHolder; invoke hands the inflater, parent and attach flag
 * unchanged to inflate and returns the reading-row binding.
 */
package com.norribex.cemhealth.ui.record.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.norribex.cemhealth.databinding.LayoutBpDataRecordListChildItemBinding

object ChildItemInflater :
    Function3<@ParameterName(name = "p1") LayoutInflater, @ParameterName(name = "p2") ViewGroup?, @ParameterName(
        name = "p3"
    ) Boolean, LayoutBpDataRecordListChildItemBinding> {
    fun inflate(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): LayoutBpDataRecordListChildItemBinding {
        return LayoutBpDataRecordListChildItemBinding.inflate(inflater, group, attachToParent)
    }

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): LayoutBpDataRecordListChildItemBinding {
        return inflate(p1, p2, p3)
    }
}
