/*
 * Accepts a failed upload result and does nothing, since the body is empty.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.core.http.Results

suspend fun uploadConversationFailureCoroutine(failure: Results.Failure) {
}
