/*
 * Turns second or minute counts into hour strings rounded to one decimal place, with the Int
 * overloads widening to Long and delegating.
 */
package com.norribex.cemhealth.tools

object TimeUtil {

    fun getHoursBySeconds(seconds: Int): String {
        return getHoursBySeconds(seconds.toLong())
    }

    fun getHoursBySeconds(seconds: Long): String {
        val second = seconds
        // Float division keeps the fraction, so 5400 seconds gives "1.5"; the default locale picks
        // the decimal mark.
        return String.format("%.1f", second / 3600f)
    }

    fun getHoursByMinutes(minutes: Int): String {
        return getHoursByMinutes(minutes.toLong())
    }

    fun getHoursByMinutes(minutes: Long): String {
        val second = minutes
        return String.format("%.1f", second / 60f)
    }
}

/** Formats this epoch-millisecond time with a SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm". */
fun Long.formatWithPattern(pattern: String): String =
    java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(java.util.Date(this))
