/*
 * Maps dialing-code entries from the CountryCodes string array to Locales, shows a chosen country
 * in two TextViews, and picks a default code from the device's locale. Each entry is split on
 * commas. Its first field is compared with the code, and its second field is used as the region.
 * Every entry needs at least two fields, or the indexing throws.
 */
package com.norribex.login.tools;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.norribex.login.R;

import java.util.Locale;

public class CountryUtils {
    /**
     * A non-empty countryCodeName wins outright. Otherwise the method scans the entries whose
     * first field equals iso. If one of them has the device's country as its second field, it
     * returns the default locale at once. If not, it returns a locale for the last match's region,
     * or null when nothing matches.
     */
    public static Locale getLocaleFormCode(Context context, String iso, String countryCodeName){
        if (!TextUtils.isEmpty(countryCodeName)){
            return new Locale("",countryCodeName);
        }
        //默认的获得当前设备的语言和国家
        Locale localeNow = Locale.getDefault();
        String[] countryCodeList = context.getResources().getStringArray(R.array.CountryCodes);//循环遍历取出支持的国家码
        Locale returnLocale = null;
        for (int i = 0; i < countryCodeList.length; i++) {
            //取出对应的国家码之下的国家信息(例:大陆,+CHN,中国(简体),0)
            String[] item_ = countryCodeList[i].split(",");
            //根据国家名取出对应的CountryCodes中对应的iso
            if (item_[0].equals(iso)&&item_[1].equals(localeNow.getCountry())){return localeNow;}
            if (item_[0].equals(iso)){returnLocale = new Locale("", item_[1]);}
        }
        return returnLocale;
    }

    public static void setLocaleInfo(Locale selectLocale, String iso, TextView tv_country, TextView edit_country){
        // For RU the prefix field shows "8" instead of "+" and the code, but edit_country still
        // shows iso.
        if (selectLocale.getCountry().equals("RU")){
            tv_country.setText("8");
        } else {
            tv_country.setText("+" + iso);
        }
        edit_country.setText(selectLocale.getDisplayCountry() + " + " + iso);
    }

    /**
     * Returns countryCode unchanged unless it is null or empty. In that case it returns the first
     * field of the first entry whose region equals the device's country, or the original empty or
     * null value if none does.
     */
    public static String getUserLoginCountryCode(Context context,String countryCode){
        String newCountryCode = countryCode;
        if (TextUtils.isEmpty(newCountryCode)){
            Locale localeNow = Locale.getDefault();
            String[] countryCodeList = context.getResources().getStringArray(R.array.CountryCodes);
            for (int i = 0; i < countryCodeList.length; i++) {
                String[] item = countryCodeList[i].split(",");
                if (item[1].equals(localeNow.getCountry())) {
                    newCountryCode = item[0];
                    return newCountryCode;
                }
            }
        }
        return newCountryCode;
    }
}
