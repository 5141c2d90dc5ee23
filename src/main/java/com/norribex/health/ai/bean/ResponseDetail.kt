/*
 * Carries only a log id string, which is empty by default.
 */
package com.norribex.health.ai.bean

data class ResponseDetail(
    val logid: String = ""
)
