/*
 * The three outcomes a permission request reports back to its caller.
 */
package unnamed

/**
 * Result of RootActivity.checkAndRequestPermission.
 */
interface PermissionCallback {
    fun onPermissionGranted()
    fun onPermissionDenied()
    fun onPermissionPermanentlyDenied()
}
