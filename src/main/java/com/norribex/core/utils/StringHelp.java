/*
 * Masks a number for display and returns null for null or empty input.
 */
package com.norribex.core.utils;

import android.text.TextUtils;

public class StringHelp {
    public static String getFuzzyNumber(String number) {
        String fuzzyNumber = null;
        if (TextUtils.isEmpty(number)){
            return fuzzyNumber;
        }
        // At 11 or more characters, indices 3 to 6 become stars, so 13812345678 gives 138****5678;
        // shorter input is returned unchanged.
        if (number.length() >= 11) {
            fuzzyNumber = number.substring(0, 3) + "****" + number.substring(7);
        } else {
            fuzzyNumber = number;
        }
        return fuzzyNumber;
    }
}
