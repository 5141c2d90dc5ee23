/*
 * Pairs FamilyOverview and FamilyReminder lists, each empty by default.
 */
package com.norribex.cemhealth.bean

data class FamilyHealthReminderBean(
    var overviews: List<FamilyOverview> = emptyList(),
    var reminders: List<FamilyReminder> = emptyList()
) {
}
