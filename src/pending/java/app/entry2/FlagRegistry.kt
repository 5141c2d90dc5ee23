/*
 * Looks up an entry-point object of the requested class through EntryPointLocator, starting from a
 * fragment, view, activity or context. The reified inline helpers take the class from their type
 * argument and pass it to the matching Class-based method, so both forms behave the same.
 */
package app.entry2

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import appcontext.ContextHelper
import locator.EntryPointLocator

object FlagRegistry {
    @JvmStatic
    fun <T> fromFragment(fragment: Fragment, entryPoint: Class<T>): T {
        return EntryPointLocator.get(fragment, entryPoint)
    }

    @JvmStatic
    fun <T> fromView(view: View, entryPoint: Class<T>): T {
        return EntryPointLocator.get(view, entryPoint)
    }

    @JvmStatic
    fun <T> fromActivity(activity: Activity, entryPoint: Class<T>): T {
        return EntryPointLocator.get(activity, entryPoint)
    }

    @JvmStatic
    fun <T> fromContext(context: Context, entryPoint: Class<T>): T {
        // Only the application context is wrapped and passed on, so the result depends on the
        // application context and not on which activity or service was passed in.
        return EntryPointLocator.get(ContextHelper.wrap(context.applicationContext), entryPoint)
    }


    inline fun <reified T : Any> inferFromActivity(activity: Activity): T {
        return fromActivity(activity, T::class.java)
    }

    inline fun <reified T : Any> inferFromView(view: View): T {
        return fromView(view, T::class.java)
    }

    inline fun <reified T : Any> inferFromContext(context: Context): T {
        return fromContext(context, T::class.java)
    }

    inline fun <reified T : Any> inferFromFragment(fragment: Fragment): T {
        return fromFragment(fragment, T::class.java)
    }
}
