/*
 * Supplies a height of 60 dp converted to pixels, recomputed on every call.
 */
package com.norribex.cemhealth.ui.home

import com.norribex.cemhealth.ext.dpToPxFloat

internal object DefaultHeightProvider : () -> Float {
    override fun invoke(): Float {
        return 60f.dpToPxFloat()
    }
}
