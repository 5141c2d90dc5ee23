/*
 * Converts a Celsius reading into the unit picked by an integer code (0 Celsius, 1 Fahrenheit, 2
 * Kelvin), either as a rounded Float or as a two-decimal string.
 */
package com.norribex.cemhealth.tools

import java.text.DecimalFormat
import kotlin.math.roundToInt

object TemperatureFormatter {

    private val twoDecimalFormat = DecimalFormat("#.00")

    /**
     * 四舍五入并保留两位小数
     */
    private fun roundTwoDecimals(value: Float): Float {
        // For example, 36.666 becomes 3666.6, rounds to 3667, then 36.67.
        return (value * 100).roundToInt() / 100.0f
    }

    /**
     * 转换温度值
     */
    fun convertTemperature(unitType: Int, temperature: Float): Float {
        return when (unitType) {
            0 -> roundTwoDecimals(temperature) // 摄氏度 (°C)
            // For example, 37 gives 37 * 9 / 5 + 32 = 98.6.
            1 -> roundTwoDecimals(temperature * 9 / 5 + 32) // 华氏度 (°F)
            2 -> roundTwoDecimals(temperature + 273.15f) // 开尔文 (K)
            else -> 0f
        }
    }

    /**
     * 格式化温度值，保留两位小数
     */
    fun formatTemperature(unitType: Int, temperature: Float): String {
        // Unlike convertTemperature, any code other than 0 or 1 falls to Kelvin. String.format
        // uses the default locale, so the decimal separator may be a comma.
        return when (unitType) {
            0 -> String.format("%.2f", temperature) // 摄氏度 (°C)
            1 -> String.format("%.2f", temperature * 9 / 5 + 32) // 华氏度 (°F)
            else -> String.format("%.2f", temperature + 273.15) // 开尔文 (K)
        }
    }
}
