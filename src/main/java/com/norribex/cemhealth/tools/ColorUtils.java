package com.norribex.cemhealth.tools;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

public class ColorUtils {

    /**
     * 保留原颜色的 RGB，替换透明度
     * @param alpha 0-255 ，0是全透明，255是不透明
     * @return new color
     */

    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha){
        // e.g. 0xFF112233 with alpha 0x80 gives 0x80112233.
        return color & 0x00FFFFFF | alpha << 24 ;

    }
}
