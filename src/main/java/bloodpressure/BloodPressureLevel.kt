package bloodpressure

/**
 * Blood-pressure levels, most severe first (the order of HomeBpStatisticsBean's counts); level is
 * the number stored in bloodPressureRecord.level and read by BloodPressureClassifier's
 * text/colour/label lookups (1 normal-low to 6 severe; low falls to their default).
 */
enum class BloodPressureLevel(val level: Int) {
    SEVERE_LEVEL(6),
    MODERATE_LEVEL(5),
    MILD_LEVEL(4),
    NORMAL_HIGH_LEVEL(3),
    NORMAL_LEVEL(2),
    NORMAL_LOW_LEVEL(1),
    LOW_LEVEL(7),
}
