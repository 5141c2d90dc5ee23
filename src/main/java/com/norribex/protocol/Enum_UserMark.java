/*
 * Two-entry code table. Code 1 maps to Time and every other code maps to None.
 */
package com.norribex.protocol;

public enum Enum_UserMark {

	None(0,""),
	Time(1,"Time");

	private int datavalue = 0;

	public int Value() {
		return datavalue;
	}

	private String valueStr = "";

	public String ValueStr() {
		return valueStr;
	}

	private Enum_UserMark(int value,String valueStr1) {
		datavalue = value;
		valueStr=valueStr1;
	}

	public static Enum_UserMark valueOf(int value) {
		Enum_UserMark resultValue = None;
		for (Enum_UserMark pt : Enum_UserMark.values()) {
			if (pt.Value() == value) {
				resultValue = pt;
				break;
			}
		}

		return resultValue;
	}
}
