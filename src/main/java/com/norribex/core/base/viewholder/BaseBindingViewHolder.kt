/*
 * Holds a row's view binding for a RecyclerView, optionally inflating it from the parent.
 */
package com.norribex.core.base.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseBindingViewHolder<T : ViewBinding>(
    val mBinding: T,
) : RecyclerView.ViewHolder(mBinding.root) {
    /**
     * attachToParent is false because RecyclerView adds the row itself; pass e.g.
     * ItemBinding::inflate.
     */
    constructor(
        parent: ViewGroup,
        creator: (LayoutInflater, ViewGroup, Boolean) -> T
    ) : this(creator(LayoutInflater.from(parent.context), parent, false))
}
