package network

/**
 * Hosts of the ECG image AI analysis. The base follows the system property cem.api.base (the
 * backend stand-in serves ecg/analyse); without it the given host stays in force.
 */
object ApiUrls {
    private const val DEFAULT_BASE = "http://203.0.113.10:5000/"

    fun aiAnalyseUrl(): String = (System.getProperty("cem.api.base") ?: DEFAULT_BASE) + "ecg/analyse"

    fun aiAnalyseTestUrl(): String = aiAnalyseUrl()
}
