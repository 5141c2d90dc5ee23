/*
 * Picks a country locale and a dialing code for login screens from the CountryCodes string array,
 * where each entry is a dialing code and a region code joined by a comma. findLocale and
 * resolveCountryCode both scan that array against the device's default locale. showCountryCode
 * writes the chosen locale and code into two text views.
 */
package app.login;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.norribex.login.R;

import java.util.Locale;

public class LocaleUtils {
    /**
     * A non-empty regionCode is returned at once as a country-only locale. Otherwise the device
     * locale is returned if an entry pairs defaultCountryCode with the device country. Failing
     * that, the last entry with that code gives the locale, or null if none has it. Example: code
     * "1" with entries "1,US" then "1,CA" on a GB device returns a CA locale.
     */
    public static Locale findLocale(Context context, String defaultCountryCode, String regionCode) {
        if (!TextUtils.isEmpty(regionCode)) {
            return new Locale("", regionCode);
        }
        Locale locale = Locale.getDefault();
        String[] alternate = context.getResources().getStringArray(R.array.CountryCodes);
        Locale match = null;
        for (int index = 0; index < alternate.length; index++) {
            String countryItems[] = alternate[index].split(",");
            if (countryItems[0].equals(defaultCountryCode) &&
                    countryItems[1].equals(locale.getCountry())) {
                return locale;
            } else if (countryItems[0].equals(defaultCountryCode)) {
                match = new Locale("", countryItems[1]);
            }
        }
        return match;
    }

    /**
     * Russia shows the literal 8 in place of a plus sign and the code. For a US locale and code
     * "1", tvCode shows +1 and etCountry shows the country's display name followed by " + 1".
     */
    public static void showCountryCode(Locale locale, String defaultCountryCode, TextView tvCode, TextView etCountry) {
        if (locale.getCountry().equals("RU")) {
            tvCode.setText("8");
        } else {
            tvCode.setText("+" + defaultCountryCode);
        }
        etCountry.setText(locale.getDisplayCountry() + " + " + defaultCountryCode);
    }

    /**
     * Only fills in a missing code. A null or empty argument is replaced by the dialing code of
     * the first entry whose region equals the device country. Otherwise, or when no entry matches,
     * the argument is returned unchanged.
     */
    public static String resolveCountryCode(Context context, String defaultCountryCode) {
        if (TextUtils.isEmpty(defaultCountryCode)) {
            Locale locale = Locale.getDefault();
            String[] alternate = context.getResources().getStringArray(R.array.CountryCodes);
            for (int index = 0; index < alternate.length; index++) {
                String value[] = alternate[index].split(",");
                // Entries start with the dialing code followed by the region code
                if (value[1].equals(locale.getCountry())) {
                    return value[0];
                }
            }
        }
        return defaultCountryCode;
    }
}
