/*
 * Two-entry code table. Code 1 maps to the constant Max, which is labelled "HOLD", and every other
 * code maps to None.
 */
package com.norribex.protocol;

public enum Enum_GlobaMark {

	None(0,""),
	Max(1,"HOLD");

	private int datavalue = 0;

	public int Value() {
		return datavalue;
	}

	private String valueStr = "";

	public String ValueStr() {
		return valueStr;
	}

	private Enum_GlobaMark(int value,String valueStr1) {
		datavalue = value;
		valueStr=valueStr1;
	}

	public static Enum_GlobaMark valueOf(int value) {
		Enum_GlobaMark resultValue = None;
		for (Enum_GlobaMark pt : Enum_GlobaMark.values()) {
			if (pt.Value() == value) {
				resultValue = pt;
				break;
			}
		}
		return resultValue;
	}
}
