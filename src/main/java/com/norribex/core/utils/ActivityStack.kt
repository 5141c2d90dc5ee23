/*
 * Keeps one app-wide stack of live activities so other code can look one up, finish one, or finish
 * them all. AppStatusTracker adds each activity when it is created and removes it when it is
 * destroyed, so the newest sits at the end. The stack is made on the first add or remove;
 * contains, top and getActivity treat a missing stack as empty.
 */
package com.norribex.core.utils

import android.app.Activity
import android.content.Context

import java.util.Stack

/**
 * Activity 管理器
 *
 */
object ActivityStack {
    /**
     * 存放Activity的栈
     */
    private var activityStack: Stack<Activity>? = null


    fun add(activity: Activity) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack?.add(activity)
    }

    /**
     * 是否含有该activity
     */
    fun contains(activity: String): Boolean {
        if (activityStack != null) {
            for (ac in activityStack!!) {
                if (ac.localClassName.contains(activity))
                    return true
            }
        }
        return false
    }

    fun remove(activity: Activity) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack?.remove(activity)
    }

    /**
     * 获取栈顶Activity
     */
    fun top(): Activity? {
        // This is null before the first add, and also once the stack exists but is empty.
        return activityStack?.lastOrNull()
    }

    /**
     * 结束栈顶Activity
     */
    fun finish() {
        finish(activityStack?.lastOrNull())
    }

    /**
     * 结束指定的Activity
     */
    fun finish(activity: Activity?) {
        // An activity that is already finishing is skipped and stays in the stack until
        // onActivityDestroyed calls remove.
        if (activity != null && !activity.isFinishing) {
            activityStack?.remove(activity)
            activity.finish()
        }
    }

    /**
     * 结束指定类名的Activity
     */
    fun finish(cls: Class<*>) {
        for (activity in activityStack!!) {
            // Needs the exact class, so a subclass of cls does not match, and only the first match
            // is finished.
            if (activity.javaClass == cls) {
                finish(activity)
                break
            }
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAll() {
        if (activityStack != null) {
            // Calling finish here does not remove entries, so the indexes stay valid; the clear
            // below then empties the stack in one step.
            for (i in 0 until (activityStack?.size ?: 0)) {
                val activity = activityStack?.get(i)
                if (activity != null && !activity.isFinishing) {
                    activity.finish()
                }
            }
            activityStack?.clear()
        }
    }

    fun finishAllSafely() = finishAll()

    /** Leaves the app: every activity is finished. */
    fun exitApp(context: Context) = finishAll()

    /**
     * 获取指定的Activity
     */
    fun getActivity(cls: Class<*>): Activity? {
        if (activityStack == null) {
            return null
        }
        for (activity in activityStack!!) {
            if (activity.javaClass == cls) {
                return activity
            }
        }
        return null
    }

    /**
     * 退出应用程序
     */
    fun appExit() {
        try {
            finishAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
