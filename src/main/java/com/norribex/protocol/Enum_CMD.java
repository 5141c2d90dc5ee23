/*
 * Maps command bytes to command names. Lookups go through valueOf(int), which returns None for any
 * byte that has no constant.
 */
package com.norribex.protocol;

public enum Enum_CMD {

	None(0,""),
	Real(195,"Real"),
	Battery(197,"Battery"),
	HOLD(0x90,"HOLD"),
	MaxMin(0x91,"Max Min"),

	VEL_TEMP_TYPE_K(0xA2, "VEL TEMP TYPE K"),
	Backlight(0xA3, "Backlight"),
	UP(0xA4, "UP"),
	Down(0xA5, "Down"),
	Sound(0xA6, "Sound"),
	PowerOff(0xA7, "PowerOff"),

	DeviceName(0xAC, "Device Name"),
	DeviceSerialNumber(0xAE, "Device Serial Number"),
	DeviceVersion(0xAF, "Device Version"),
	LogGroupAll(0xB0, "Log Group All"),
	LogGroupInfo(0xB1, "Log Group Info"),
	LogGroupData(0xB2, "Log Group Data"),
	LogClear(0xB3, "Log Clear"),
    Buzz(0xB4, "Buzz"),
	StorageFull(0xB5,"Storage Full"),
	Max(0xB6, "Max"),
	Light(0xB7, "Light"),

	Mode(0xBA, "Mode"),
	Rang(0xBB, "Range"),
	INRUSH(0xBC, "INRUSH"),
	Calibration(0xBD, "calibration");

	private int datavalue = 0;

	public int Value() {
		return datavalue;
	}

	private String valueStr = "";

	public String ValueStr() {
		return valueStr;
	}

	private Enum_CMD(int value, String valueStr1) {
		datavalue = value;
		valueStr = valueStr1;
	}

	public static Enum_CMD valueOf(int value) {
		// The mask makes a sign-extended byte match its unsigned code. For example (byte)0xA3
		// arrives as -93, is masked to 163, which is 0xA3, and so resolves to Backlight.
		value = value & 0xFF;

		Enum_CMD resultValue = None;
		for (Enum_CMD pt : Enum_CMD.values()) {
			if (pt.Value() == value) {
				resultValue = pt;
				break;
			}
		}
		return resultValue;
	}

}
