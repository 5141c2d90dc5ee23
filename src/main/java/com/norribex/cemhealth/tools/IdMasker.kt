/*
 * Hides the middle of an ID string behind six asterisks, keeping the first three and last two
 * characters.
 */
package com.norribex.cemhealth.tools

import android.text.TextUtils

object IdMasker {

    /**
     * 将身份证号的第四位到倒数第三位打码。
     * @param idNumber 原始身份证号。
     * @return 打码后的身份证号，如果原始身份证号无效则返回 null。
     */
    fun maskId(idNumber: String): String? {
        if (TextUtils.isEmpty(idNumber) || idNumber.length <= 5) return null

        val maskPart = idNumber.substring(3, idNumber.length - 2)
        val replacement = "******"
        // For example, "ABCDEFGH" becomes "ABC******GH", so every non-null result is 11 characters
        // long.
        return idNumber.replaceRange(3, 3 + maskPart.length, replacement)
    }

}
