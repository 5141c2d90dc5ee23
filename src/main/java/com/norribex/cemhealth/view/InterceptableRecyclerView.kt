/*
 * A RecyclerView that turns a tap on empty space, where no child lies under the finger, into a
 * click on the list itself. onTouchEvent records the down point and marks the gesture as moved
 * once either axis passes the system touch slop. On release, if the finger never moved that far
 * and no child is hit, performClick fires and the event is consumed. Every other event falls
 * through to RecyclerView's usual handling, and dispatchTouchEvent only logs the result.
 */
package com.norribex.cemhealth.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

class InterceptableRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isIntercepted = false

    private val TAG = InterceptableRecyclerView::class.java.simpleName


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        Log.d(TAG, "dispatchTouchEvent: ${ev?.action},bool:${dispatchTouchEvent}")
        return dispatchTouchEvent
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.d(TAG, "onTouchEvent: ACTION_DOWN")
                downX = e.x
                downY = e.y
                isIntercepted = false
            }

            MotionEvent.ACTION_MOVE -> {
                Log.d(TAG, "onTouchEvent: ACTION_MOVE")
                if (isIntercepted) return super.onTouchEvent(e)

                val deltaX = abs(e.x - downX)
                val deltaY = abs(e.y - downY)
                // For example, with a slop of 16 px, a drift of 10 px across and 12 px down is
                // still a tap. A drift of 17 px on either axis marks the gesture as moved for the
                // rest of it.
                if (deltaX > touchSlop || deltaY > touchSlop) {
                    isIntercepted = true
                }
            }

            MotionEvent.ACTION_UP -> {
                Log.d(TAG, "onTouchEvent: ACTION_UP")
                // A tap that lands on a child goes to super, so the child's own handling stays
                // unchanged.
                if (!isIntercepted) {
                    val child = findChildViewUnder(e.x, e.y)
                    if (child == null) {
                        Log.d(TAG, "onTouchEvent: ACTION_UP 1")
                        performClick()
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(e)
    }
}
