/*
 * Gives every RecyclerView row the same top gap of spacing pixels and no other offsets; the family
 * list passes 10 dp converted to pixels.
 */
package com.norribex.cemhealth.ui.family

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SpacingItemDecoration(
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Adds top spacing to each RecyclerView item.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, spacing, 0, 0)
    }
}
