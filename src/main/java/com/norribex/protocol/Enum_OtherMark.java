/*
 * Maps extra mark codes 3, 4 and 17 to Max, Min and Avg. Every other code resolves to None.
 */
package com.norribex.protocol;

public enum Enum_OtherMark {

	None(0, ""),

	Max(3, "Max"),
	Min(4, "Min"),
	Avg(17, "Avg");


	private int datavalue = 0;

	public int Value() {
		return datavalue;
	}

	private String valueStr = "";

	public String ValueStr() {
		return valueStr;
	}

	private Enum_OtherMark(int value, String valueStr1) {
		datavalue = value;
		valueStr = valueStr1;
	}

	public static Enum_OtherMark valueOf(int value) {
		Enum_OtherMark resultValue = None;
		for (Enum_OtherMark pt : Enum_OtherMark.values()) {
			if (pt.Value() == value) {
				resultValue = pt;
				break;
			}
		}
		return resultValue;
	}

}
