/*
 * Holds the bot, user, voice, workflow and device identifiers plus a token, each empty by default.
 */
package com.norribex.cemhealth.bean

data class CozeBotBean(
    var botId:String = "",
    var token:String = "",
    var userId:String = "",
    var voiceId:String = "",
    var workflowId:String = "",
    var deviceId:String = "",
)
