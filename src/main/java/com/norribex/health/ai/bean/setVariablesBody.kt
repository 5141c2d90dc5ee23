/*
 * Request body for setting variables; data defaults to null, not an empty list.
 */
package com.norribex.health.ai.bean

data class setVariablesBody(
    var app_id: String = "",
    var bot_id: String = "",
    var connector_id: String = "",
    var connector_uid: String = "",
    var data: List<Map<String, Any>>? = null
)
