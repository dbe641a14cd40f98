/*
 * The three outcomes a fragment's permission request reports to its listener.
 */
package unnamed

/**
 * Result of RootFragment.checkAndRequestPermissions.
 */
interface PermissionResultListener {
    fun onGranted()
    fun onDenied()
    fun onRationaleDenied()
}
