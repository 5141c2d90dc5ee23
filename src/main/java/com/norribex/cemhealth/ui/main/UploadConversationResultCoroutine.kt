/*
 * Checks an upload result for success or failure; neither branch runs any code.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.core.http.Results

suspend fun uploadConversationResultCoroutine(results: Results<Boolean>) {
    if (results is Results.Success) {
    } else if (results is Results.Failure) {
    }
}
