package com.norribex.cemhealth

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/** Test support for screen tests: finds and taps views on an activity and its dialogs and popups. */
object Screens {
    /** Runs the app's clock (frames, animations, delays) until block gives a value. */
    fun <T> waitFor(block: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            block()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The activity's window and its dialogs and popups, newest first. */
    fun windows(activity: Activity): List<View> {
        val g = WindowManagerGlobal.getInstance()
        return g.viewRootNames.mapNotNull { g.getRootView(it) }
            .filter { it != activity.window.decorView && owner(it.context) == activity }.reversed() + activity.window.decorView
    }

    private fun owner(context: Context): Context =
        if (context !is Activity && context is ContextWrapper) owner(context.baseContext) else context

    private fun textView(root: View, text: String): TextView? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    /** Waits for a visible text on any of the activity's windows and returns its view. */
    fun shown(activity: Activity, text: String): TextView =
        waitFor { windows(activity).firstNotNullOfOrNull { textView(it, text) } }

    fun gone(activity: Activity, text: String) =
        waitFor { if (windows(activity).all { textView(it, text) == null }) true else null }

    /** Waits for a shown view with this id on any of the activity's windows. */
    fun <T : View> view(activity: Activity, id: Int): T =
        waitFor { windows(activity).firstNotNullOfOrNull { it.findViewById<T>(id)?.takeIf { v -> v.isShown } } }

    /** The list row that holds a shown text. */
    fun row(activity: Activity, text: String): View {
        var v: View = shown(activity, text)
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** Taps the view or its nearest clickable parent. */
    fun tap(view: View) {
        // The app's clicks let one through per half second of real time
        Thread.sleep(510)
        var v = view
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
    }
}
