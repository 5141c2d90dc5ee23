package com.norribex.cemhealth.ui.main

import com.norribex.core.http.Results

class ConversationListFailureHandler {
    // Failures while loading the conversation list are ignored.
    suspend fun run(failure: Results.Failure) {
    }
}
