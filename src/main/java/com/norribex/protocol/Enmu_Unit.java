/*
 * Maps the numeric unit codes found in meter data to the text shown beside a reading. Each
 * constant pairs a code with a label. valueOf(int) scans the constants in declaration order and
 * returns the first one whose code matches, or None when nothing matches. The codes run from 0 to
 * 61 and then 64 and 65. Codes 62 and 63 have no constant, so they resolve to None.
 */
package com.norribex.protocol;

public enum Enmu_Unit {

    None(0, ""),

    KV_DC(1, "KV"),
    V_DC(2, "V"),
    mV_DC(3, "mV"),
    A_DC(4, "A"),
    mA_DC(5, "mA"),
    μA_DC(6, "\u03BCA"),

    KV_AC(7, "KV~"),
    V_AC(8, "V~"),
    mV_AC(9, "mV~"),
    A_AC(10, "A~"),
    mA_AC(11, "mA~"),
    μA_AC(12, "\u03BCA~"),

    KV_ACDC(13, "kV AC+DC"),
    V_ACDC(14, "V AC+DC"),
    mV_ACDC(15, "mV AC+DC"),
    A_ACDC(16, "A AC+DC"),
    mA_ACDC(17, "mA AC+DC"),
    μA_ACDC(18, "\u03bcA AC+DC"),

    MHz(19, "MHz"),
    KHz(20, "KHz"),
    Hz(21, "Hz"),

    MΩ(22, "M\u03A9"),
    KΩ(23, "K\u03A9"),
    Ω(24, "\u03A9"),

    F(25, "F"),
    mF(26, "mF"),
    uF(27, "uF"),
    nF(28, "nF"),
    pF(29, "pF"),

    Sign(30, "%"),
    S(31, "S"),
    At(32, "@"),
    E(33, "E"),

    Temp_C(34, "\u00B0C"),
    Temp_F(35, "\u00B0F"),
    Temp_K(36, "K"),

    VFD(37, "VDF"),
    Speed_ms(38, "m/s"),
    Speed_kmh(39, "km/h"),
    Speed_ftmin(40, "ft/min"),
    Speed_mph(41, "MPH"),
    Speed_knots(42, "knots"),

    Humidity(43, "%RH"),
    Noise_dba(44, "dBA"),
    Noise_dbc(45, "dbC"),
    Pressure(46, "kPa"),

    ms(47, "ms"),
    Lux(48, "Lux"),
    Fc(49, "Fc"),

    CMM(50, "CMM"),
    CFM(51, "CFM"),
    CM2(52, "cm\u00B2"),
    Ft2(53, "ft\u00B2"),
    in2(54, "in\u00B2"),

    KWH(55, "KW/h"),
    KWF(56, "PF"),
    THD(57, "THD"),
    Ramp(58, "||||"),
    ActivePower(59, "KW"),
    ApparentPower(60, "kVA"),
    TPM(61, "%" + "TPM"),


    PPM(64, "ppm"),
    Concentration(65, "mg/m\u00B3")
    ;


    private int datavalue = 0;

    public int Value() {
        return datavalue;
    }

    private String valueStr = "";
    public String ValueStr() {
        return valueStr;
    }

    private Enmu_Unit(int value,String valueStr1) {
        datavalue = value;
        valueStr = valueStr1;
    }

    /**
     * This overloads the built-in valueOf(String) and does a linear scan. A code passed in from a
     * signed byte above 127 arrives negative, matches no constant and yields None.
     */
    public static Enmu_Unit valueOf(int value) {
        Enmu_Unit resultValue = None;
        for (Enmu_Unit pt : Enmu_Unit.values()) {
            if (pt.Value() == value) {
                resultValue = pt;
                break;
            }
        }
        return resultValue;
    }

}
