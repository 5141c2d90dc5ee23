/*
 * Hides characters 4–7 of strings 11 or more long, e.g. 13812345678 becomes 138****5678; empty
 * gives null.
 */
package app.util;

import android.text.TextUtils;

public class PhoneUtil {


    public static String maskPhoneNumber(String telephone) {
        if(TextUtils.isEmpty(telephone)){
            return null;
        }else if(telephone.length()>=11){
            return telephone.substring(0, 3)+"****"+telephone.substring(7);
        }
        return telephone;
    }
}
