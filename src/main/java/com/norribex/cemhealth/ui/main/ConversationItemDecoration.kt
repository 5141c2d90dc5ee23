/*
 * Gives every RecyclerView item a top gap of topOffset pixels and no other spacing.
 */
package com.norribex.cemhealth.ui.main

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ConversationItemDecoration(private val topOffset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 给每个 item 设置顶部偏移
        outRect.top = topOffset
        // For example, topOffset 16 leaves 16 px above each item, the first included.
        outRect.left = 0
        outRect.right = 0
        outRect.bottom = 0
    }
}
