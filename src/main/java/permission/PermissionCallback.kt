package permission

/**
 * Told the outcome of a runtime permission request.
 */
interface PermissionCallback {
    fun onPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>)
}
