package com.norribex.core.tools;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Tells e-mail addresses from phone numbers in account fields.
 */
public class AccountUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PHONE = Pattern.compile("^\\d{5,15}$");
    private static final Pattern MAINLAND_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmail(String account) {
        return !TextUtils.isEmpty(account) && EMAIL.matcher(account).matches();
    }

    /** Digits only, 5 to 15 of them. */
    public static boolean isPhoneNumber(String account) {
        return !TextUtils.isEmpty(account) && PHONE.matcher(account).matches();
    }

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && MAINLAND_MOBILE.matcher(phone).matches();
    }

    public static boolean isValidPhoneFormat(String phone) {
        return isValidPhone(phone);
    }
}
