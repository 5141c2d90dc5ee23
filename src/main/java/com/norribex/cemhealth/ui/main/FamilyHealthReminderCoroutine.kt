/*
 * Emits the data of a family health reminder result on the view model's reminderState; the result
 * must be Results.Success, or the cast throws.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.cemhealth.bean.FamilyHealthReminderBean
import com.norribex.core.http.Results
import kotlinx.coroutines.CoroutineScope

internal class FamilyHealthReminderCoroutine(
    private val result: Results<FamilyHealthReminderBean>,
    private val model: MainViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val reminderBean = (result as Results.Success<FamilyHealthReminderBean>).data
        model.reminderState.emit(reminderBean)
    }
}
