/*
 * Branches on a Results value: a success is logged and, when its data is true and the clicked view
 * is a CountDownTextView, starts that view's countdown through tick(). A failure only logs its
 * error message.
 */
package com.norribex.user.service

import android.view.View
import com.norribex.core.http.Results
import com.norribex.core.view.CountDownTextView

object VerifyCodeResultHandler {
    /**
     * 处理成功失败逻辑
     *
     * @param results   [Results]
     * @param clickView 点击的视图
     */
    fun <T> handle(
        results: Results<T>, clickView: View
    ) {
        when (results) {
            is Results.Success -> {
                println("Success" + results.data)
                // The data of a Success must be a Boolean here, or the cast throws.
                if(results.data as Boolean) if(clickView is CountDownTextView) clickView.tick()
            }

            is Results.Failure -> println("Failure" + results.error.message)
        }
    }
}
