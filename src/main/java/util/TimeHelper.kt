package util

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.norribex.cemhealth.tools.KeyboardUtils

/** Soft keyboard of a fragment's window: hide it, and whether / how high it shows. */
object TimeHelper {
    fun hideInputWindow(fragment: Fragment) {
        fragment.activity?.let { KeyboardUtils.hideKeyboard(it) }
    }

    fun isKeyboardVisible(fragment: Fragment): Boolean = imeInsets(fragment)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

    fun getKeyboardHeight(fragment: Fragment): Int = imeInsets(fragment)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0

    private fun imeInsets(fragment: Fragment): WindowInsetsCompat? =
        fragment.activity?.window?.decorView?.let { ViewCompat.getRootWindowInsets(it) }
}
