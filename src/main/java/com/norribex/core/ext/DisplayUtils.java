package com.norribex.core.ext;

import com.norribex.core.base.BaseApp;

/**
 * 尺寸转换
 */
public final class DisplayUtils {

    /**
     * dp转px
     * @return px
     */
    public static  final float dpToPxFloat(float dp){
        return BaseApp.Companion.getAppContext().getResources().getDisplayMetrics().density * dp;
    }

    /**
     * Adding 0.5 before the int cast rounds instead of truncating: density 2.75 and 5dp give
     * 13.75, stored as 14, not 13.
     */
    public static final int dpToPx(int dp) {
       return (int) (BaseApp.Companion.getAppContext().getResources().getDisplayMetrics().density * dp+0.5f);
    }
}
