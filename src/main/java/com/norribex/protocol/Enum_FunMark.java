/*
 * Maps function-mark codes to display labels. Codes 13, 14 and 17 to 23 have no constant, so they
 * resolve to None.
 */
package com.norribex.protocol;

public enum Enum_FunMark {
	None(0, ""),
	A(1, "Auto"),
	B(2, "Rel"),
	C(3, "Max"),
	D(4, "Min"),
	E(5, "Pmax"),
	F(6, "Pmin"),
	G(7, "G"),
	H(8, "H"),
	I(9, "I"),
	J(10, "Notice"),
	K(11, "Time"),
	Biao(12, ""),
	Fast(15, "Fast"),
	Slow(16, "Slow"),

	TypeK(24, "Type K"),
	Himd(25, "Him"),
	Val(26, "Val"),
	Light(27, "Light"),
	HumdOnly(28, "Humd"),
	Flow(29, "Flow"),
	Area(30, "Area"),
	T_Temp(31, "T Temp"),
	IR_Temp(32, "IR Temp"),
	Color_L(33, "L"),
	Color_A(34, "A"),
	Color_B(35, "B"),
	Color_Dif(36, "Dif");
	private int datavalue = 0;

	public int Value() {
		return datavalue;
	}

	private String valueStr = "";

	public String ValueStr() {
		return valueStr;
	}

	private Enum_FunMark(int value, String valueStr1) {
		datavalue = value;
		valueStr = valueStr1;
	}

	/**
	 * Unlike the command lookup, this lookup does not mask its argument, so a negative code always
	 * yields None.
	 */
	public static Enum_FunMark valueOf(int value) {
		Enum_FunMark resultValue = None;
		for (Enum_FunMark pt : Enum_FunMark.values()) {
			if (pt.Value() == value) {
				resultValue = pt;
				break;
			}
		}
		return resultValue;
	}

}
