package app.util

import android.content.Context

class DensityUtil {
    companion object {
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int =
            (dp * context.resources.displayMetrics.density + 0.5f).toInt()

        fun toPx(context: Context, dp: Float): Int = dpToPx(context, dp)
    }
}
