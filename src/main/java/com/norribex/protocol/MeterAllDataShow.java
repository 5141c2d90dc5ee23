/*
 * Decodes one fixed-layout reading entry of at least eight bytes. Bytes 0 to 3 hold a float in
 * reversed byte order. Byte 4 holds the decimal places or a status code. Bytes 5 to 7 hold the
 * function, unit and extra mark codes. The constructor does all the decoding; the getters only
 * return what it stored. A shorter array throws ArrayIndexOutOfBoundsException.
 */
package com.norribex.protocol;

import com.bluetooth.blueble.utils.Utils_Byte;

public class MeterAllDataShow {

	private float value = 0.0f;

    private String showvalue="";
	public String getShowValue(){
		return showvalue;
	}

	private int pointCount = 0;

	public int getPointCount() {
		return pointCount;
	}

	private byte showMark = 0;
	private byte showUnit = 0;
    private byte otherUnit = 0;

	private Enum_FunMark funMark = Enum_FunMark.None;
	private Enmu_Unit unitMark = Enmu_Unit.None;
	private Enum_OLType olMark;
	private Enum_OtherMark otherMark = Enum_OtherMark.None;

	public MeterAllDataShow(byte[] datas) {
		value = Utils_Byte.bytesToFloat(valuedata(datas));
        // The byte is read unsigned, so 0xF1 compares as 241 against 0xE0 instead of as a negative
        // number.
        pointCount=Utils_Byte.unsignedByte(datas[4]);
        showMark = datas[5];
        showUnit = datas[6];
        otherUnit = datas[7];

        // point counts from 0xE0 up mark special display states
        if (pointCount >= 0xE0) {
            switch (pointCount) {
                case 0xf1: {
                    showvalue = "+OL";
                    break;
                }
                case 0xf0: {
                    showvalue = "-OL";
                    break;
                }
                case 0xe1: {
                    showvalue = "---";
                    break;
                }
                case 0xe0: {
                    showvalue = "";
                    break;
                }
                // The remaining status codes, 0xE2 to 0xEF and 0xF2 to 0xFF, all show "OL".
                default: {
                    showvalue = "OL";
                    break;
                }
            }
        }
        else {
            // pointCount picks the number of decimals, so 2 with 3.14159 gives "3.14".
            // String.format uses the default locale, so some locales print a comma as the decimal
            // separator.
            showvalue = String.format("%." + pointCount + "f", value);
        }

		// The mark bytes are signed, so a value above 127 widens to a negative int, matches no
		// table entry and yields None.
		funMark = Enum_FunMark.valueOf(showMark);
		unitMark = Enmu_Unit.valueOf(showUnit);
		otherMark = Enum_OtherMark.valueOf(otherUnit);
	}
	
	// the first four bytes hold the float value in reversed byte order
	private byte[] valuedata(byte[] buffer) {
		byte temp[] = new byte[4];
		for (int i = 0; i < 4; i++) {
			// temp[0] takes buffer[3] and temp[3] takes buffer[0].
			temp[i] = buffer[4 - i - 1];
		}
		return temp;
	}
	
	public float getValue() {
		return value;
	}

	public Enum_FunMark getFunMark(){
		return funMark;
	}

	public Enmu_Unit getUnitMark(){
		return unitMark;
	}

	public Enum_OLType getOLMark(){
		return olMark;
	}

	public Enum_OtherMark getOtherMark(){
		return otherMark;
	}
}
