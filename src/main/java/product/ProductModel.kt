package product

/**
 * Device models by the PID the device reports (DevicePidMatcher). The HX-660/663/668 PIDs are the
 * ones in device.config.DeviceEnum; the others follow in the same four-digit form.
 */
enum class ProductModel(val pid: String, val model: String) {
    HX_620("0025", "HX-620"), HX_660("0026", "HX-660"), HX_663("0027", "HX-663"),
    HX_668("0028", "HX-668"), HX_665("0029", "HX-665"), HX_667("0030", "HX-667"),
    HX_670("0031", "HX-670"), HX_673("0032", "HX-673"), HX_680("0033", "HX-680"),
    HX_683("0034", "HX-683"), HX_690("0035", "HX-690"), HX_693("0036", "HX-693"),
    BP_108("0040", "BP-108"), BP_108B("0041", "BP-108B"), BP_106("0042", "BP-106"),
    BP_106A("0043", "BP-106A"), BP_108H("0044", "BP-108H"), BP_120("0045", "BP-120"),
    BP_120H("0046", "BP-120H"),
    DT_26("0050", "DT-26"), DT_28("0051", "DT-28"), DT_136("0052", "DT-136"),
    DT_136H("0053", "DT-136H"), DT_203("0054", "DT-203"), DT_206("0055", "DT-206"),
    DT_208("0056", "DT-208"), DT_209("0057", "DT-209"),
    ECG_100("0060", "ECG-100"), ECG_600("0061", "ECG-600"), BPC_6801("0062", "BPC-6801"),
    UNKNOWN("", "");

    companion object {
        fun ofPid(pid: String): ProductModel = entries.firstOrNull { it.pid == pid } ?: UNKNOWN
    }
}
