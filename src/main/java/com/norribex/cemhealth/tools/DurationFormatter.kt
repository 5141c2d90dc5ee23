/*
 * Converts minute or second counts into hours shown with one decimal place; the Int overloads
 * widen to the Long versions.
 */
package com.norribex.cemhealth.tools

object DurationFormatter {

    fun formatMinutes(minutes: Int): String {
        return formatMinutes(minutes.toLong())
    }

    fun formatHours(seconds: Int): String {
        return formatHours(seconds.toLong())
    }

    fun formatMinutes(minutes: Long): String {
        // For example, 90 minutes gives 90 / 60.0 = 1.5, shown as "1.5".
        return "%.1f".format(minutes / 60.0)
    }

    fun formatHours(seconds: Long): String {
        return "%.1f".format(seconds / 3600f)
    }
}
