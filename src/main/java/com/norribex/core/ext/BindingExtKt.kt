/*
 * Lets a ViewGroup build a BaseBindingViewHolder, passing itself as parent along with the binding
 * creator function.
 */
package com.norribex.core.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norribex.core.base.viewholder.BaseBindingViewHolder

fun <T : ViewBinding> ViewGroup.createBindingViewHolder(
	creator: (LayoutInflater, ViewGroup, Boolean) -> T
): BaseBindingViewHolder<T> = BaseBindingViewHolder(this, creator)
