/*
 * Maps gear codes 1 to 9 to names identical to the constant names. Any other code resolves to
 * None.
 */
package com.norribex.protocol;

public enum Enum_Gear {

	None(0, ""),

	CH_DCV(1, "CH_DCV"),
	CH_OHM_BZ_DIO_CAP(2, "CH_OHM_BZ_DIO_CAP"),
	CH_HZ(3, "CH_HZ"),
	CH_TYPE_K(4, "CH_TYPE_K"),
	CH_10A(5, "CH_10A"),
	CH_MA(6, "CH_MA"),
	CH_UA(7, "CH_UA"),
	CH_FLEXIBLE_COIL(8, "CH_FLEXIBLE_COIL"),
	CH_ACV(9, "CH_ACV");

	private int datavalue = 0;

	public int Value() {
		return datavalue;
	}

	private String valueStr = "";

	public String ValueStr() {
		return valueStr;
	}

	private Enum_Gear(int value, String valueStr1) {
		datavalue = value;
		valueStr = valueStr1;
	}

	public static Enum_Gear valueOf(int value) {
		Enum_Gear resultValue = None;
		for (Enum_Gear pt : Enum_Gear.values()) {
			if (pt.Value() == value) {
				resultValue = pt;
				break;
			}
		}
		return resultValue;
	}

}
