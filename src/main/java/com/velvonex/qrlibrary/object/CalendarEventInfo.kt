package com.velvonex.qrlibrary.`object`

import java.util.Date

/** A scanned calendar event; start and end are built from the scanner's date-time fields. */
class CalendarEventInfo(
    val start: Date?, val end: Date?, val description: String?, val location: String?,
    val organizer: String?, val status: String?, val summary: String?
)
