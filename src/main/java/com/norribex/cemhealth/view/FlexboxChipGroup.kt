/*
 * Lays out CheckBox children in a wrapping flex row and coordinates their checked state. addView
 * gives each CheckBox child one shared listener. In single-selection mode that listener unchecks
 * the previously tracked chip and reports the new id through onCheckedChangeListener; in
 * multi-selection mode checks are not reported. Programmatic changes go through
 * setCheckedWithoutListener, so they never re-enter that listener. After layout, children's
 * flexGrow is set from the flex lines, which costs one extra layout pass.
 */
package com.norribex.cemhealth.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import com.google.android.flexbox.FlexboxLayout

class FlexboxChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Id of the chip tracked in single-selection mode, or -1 for none; setCheckedChipId writes it
     * in either mode.
     */
    private var checkedChipId: Int = -1
    private var pendingLayout: Boolean = true

    var singleSelection: Boolean = false
        set(value) {
            // uncheckAll runs before the field is assigned, so leaving multi-selection clears
            // every checked chip.
            if (value) {
                uncheckAll()
                checkedChipId = -1
            }
            field = value
        }

    private val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                if (singleSelection) {
                    // The previous chip is unchecked silently, so each selection fires one
                    // callback, carrying the new id.
                    if (checkedChipId != -1 && checkedChipId != button.id) {
                        findViewById<CheckBox>(checkedChipId)?.also { setCheckedWithoutListener(it, false) }
                    }
                    checkedChipId = button.id
                    onCheckedChangeListener?.invoke(this, checkedChipId)
                }
            } else if (singleSelection && button.id == checkedChipId) {
                checkedChipId = -1
            }
        }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        (child as? CheckBox)?.setOnCheckedChangeListener(checkedChangeListener)
    }

    private fun setCheckedWithoutListener(box: CheckBox, checked: Boolean) {
        box.setOnCheckedChangeListener(null)
        box.isChecked = checked
        box.setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * Fires no callback; the id is stored even when no child has it and even in multi-selection
     * mode, where getCheckedChipId still returns -1.
     */
    fun setCheckedChipId(chipId: Int) {
        if (chipId == checkedChipId) return

        if (singleSelection && checkedChipId != -1) {
            findViewById<CheckBox>(checkedChipId)?.also { setCheckedWithoutListener(it, false) }
        }

        findViewById<CheckBox>(chipId)?.also { setCheckedWithoutListener(it, true) }
        checkedChipId = chipId
    }

    fun getCheckedChipId(): Int = if (singleSelection) checkedChipId else -1

    val checkedChipIds: List<Int>
        get() = (0 until childCount).mapNotNull {
            (getChildAt(it) as? CheckBox)?.takeIf { cb -> cb.isChecked }?.id
        }

    /**
     * Only single-selection mode reports -1 through the callback; multi-selection mode unchecks
     * every CheckBox child silently and leaves checkedChipId unchanged.
     */
    fun uncheckAll() {
        if (singleSelection) {
            if (checkedChipId != -1) {
                findViewById<CheckBox>(checkedChipId)?.also { setCheckedWithoutListener(it, false) }
                checkedChipId = -1
                onCheckedChangeListener?.invoke(this, -1)
            }
        } else {
            (0 until childCount).forEach {
                (getChildAt(it) as? CheckBox)?.also { setCheckedWithoutListener(it, false) }
            }
        }
    }

    // --- Flex grow logic ---
    private fun updateFlexGrow() {
        // Lines index reordered children, hence getReorderedChildAt. A line holding one item gets
        // grow 0 and keeps its own width; every item on a longer line gets grow 1 and shares the
        // leftover space. layoutParams is reassigned only when the value changes.
        for (line in flexLines) {
            if (line.itemCount == 1) {
                val v = getReorderedChildAt(line.firstIndex)
                val lp = v.layoutParams as LayoutParams
                if (lp.flexGrow != 0f) {
                    lp.flexGrow = 0f
                    v.layoutParams = lp
                }
            } else {
                for (i in 0 until line.itemCount) {
                    val v = getReorderedChildAt(line.firstIndex + i)
                    val lp = v.layoutParams as LayoutParams
                    if (lp.flexGrow != 1f) {
                        lp.flexGrow = 1f
                        v.layoutParams = lp
                    }
                }
            }
        }
    }

    /**
     * When pendingLayout is set, grow values are updated from the lines just laid out and a second
     * pass is requested. That second pass only resets the flag, so the two passes don't loop.
     * Adding or removing a view also sets the flag.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (pendingLayout) {
            pendingLayout = false
            updateFlexGrow()
            requestLayout()
        } else {
            pendingLayout = true
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        pendingLayout = true
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        pendingLayout = true
    }

    // callback if want
    var onCheckedChangeListener: ((FlexboxChipGroup, Int) -> Unit)? = null
}
