/*
 * Immutable voice engine connection settings, compared and copied by value as a data class.
 */
package com.norribex.cemhealth.bean

data class VoiceEngineInfo(
    val appId:String,
    val token:String,
    val cluster:String,
    val clusterEn:String,
    val url:String,
    val address:String
)
