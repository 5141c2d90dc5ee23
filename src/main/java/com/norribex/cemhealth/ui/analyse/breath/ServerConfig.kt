package com.norribex.cemhealth.ui.analyse.breath

/**
 * Hosts of the breathing AI analysis. The base follows the system property cem.api.base (the
 * backend stand-in serves breath/analyse); without it the given host stays in force.
 */
object ServerConfig {
    object BreathAi {
        private const val DEFAULT_BASE = "http://203.0.113.10:5000/"

        fun defaultUrl(): String = (System.getProperty("cem.api.base") ?: DEFAULT_BASE) + "breath/analyse"

        fun alternateUrl(): String = defaultUrl()
    }
}
