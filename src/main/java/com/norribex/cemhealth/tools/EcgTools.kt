/*
 * Turns ECG result codes and line indices into resource ids, and derives four extra plot curves
 * from equal-length filtered and diffEcg series. Both builders use the same formulas, one on
 * nullable Float lists and one on nullable Double arrays. Each packs the two inputs and the
 * derived curves into an EcgSignalBean in a fixed order.
 */
package com.norribex.cemhealth.tools

import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.EcgSignalBean
import java.util.ArrayList

object EcgTools {
    // 结果类型返回结果字符串资源，0 表示正常
    fun getResultStringResId(colorRes: Int): Int = if (colorRes == 0) {
        R.string.ecg_result_normal
    } else {
        0
    }

    // 根据索引返回线条颜色
    fun colorForIndex(index: Int): Int = if (index == 0) {
        R.color.ecg_color_FF4FC2BD
    } else {
        R.color.ecg_color_19F54747
    }

    fun difference(raw: Float, filtered: Float): Float = (filtered - raw)

    fun plusHalf(filtered: Float, diffEcg: Float): Float =  (diffEcg + filtered * 0.5f)

    fun negatePlusHalf(filtered: Float, diffEcg: Float): Float = (-filtered + diffEcg * 0.5f)

    fun minusHalf(raw: Float, diffEcg: Float): Float =  (raw - diffEcg * 0.5f)

    /**
     * 由两组等长的数据推导出其它曲线并构建Bean，数据为空或长度不一致时返回 null。
     */
    fun buildSignalFromLists(
        filtered: List<Float>?,
        diffEcg: List<Float>?
    ): EcgSignalBean? {
        // Both lists must be non-null, non-empty and the same size, because diffEcg is read at
        // each index of filtered.
        if (filtered == null || diffEcg == null || filtered.isEmpty() || filtered.size != diffEcg.size) return null

        val diffList = ArrayList<Float>()
        val negatePlusHalfList = ArrayList<Float>()
        val minusHalfList = ArrayList<Float>()
        val plusHalfList = ArrayList<Float>()

        filtered.forEachIndexed { i, first ->
            val second = diffEcg[i]
            // Example with first 2 and second 6: diff is 4, negatePlusHalf is -6+2 = -4, minusHalf
            // is 2-3 = -1, and plusHalf is 1+4 = 5.
            val diff = second - first
            diffList.add(diff)
            negatePlusHalfList.add(-second + diff * 0.5f)
            minusHalfList.add(first - second * 0.5f)
            plusHalfList.add(first * 0.5f + diff)
        }

        // toMutableList makes new lists, so the bean does not share the input lists with the
        // caller.
        return EcgSignalBean(
            filtered.toMutableList(),
            diffEcg.toMutableList(),
            diffList,
            negatePlusHalfList,
            minusHalfList,
            plusHalfList
        )
    }

    /**
     * 由两组等长的数据推导出其它曲线并构建Bean，数据为空或长度不一致时返回 null。
     */
    fun buildSignalFromArrays(
        filtered: DoubleArray?,
        diffEcg: DoubleArray?
    ): EcgSignalBean? {
        val f = filtered ?: return null
        val d = diffEcg ?: return null
        if (f.isEmpty() || f.size != d.size) return null
        val firstList = ArrayList<Float>()
        val secondList = ArrayList<Float>()
        val diffList = ArrayList<Float>()
        val negatePlusHalfList = ArrayList<Float>()
        val minusHalfList = ArrayList<Float>()
        val plusHalfList = ArrayList<Float>()
        f.forEachIndexed { i, fi ->
            val di = d[i]
            val diff = di - fi
            firstList.add(fi.toFloat())
            secondList.add(di.toFloat())
            diffList.add(diff.toFloat())
            // Values are computed in Double and narrowed to Float only when stored, so each value
            // is rounded once.
            negatePlusHalfList.add((-di + 0.5 * diff).toFloat())
            minusHalfList.add((fi - 0.5 * di).toFloat())
            plusHalfList.add((0.5 * fi + diff).toFloat())
        }
        return EcgSignalBean(
            firstList,
            secondList,
            diffList,
            negatePlusHalfList,
            minusHalfList,
            plusHalfList
        )
    }
}
