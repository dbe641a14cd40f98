package unnamed

import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.UserPermissionCapResp

/**
 * What each 1st-generation hub (by serial) lets administrators and operators be granted, as last
 * read from it. One instance per process.
 */
class AxiomPermissionCache private constructor() {

    private val adminCaps = HashMap<String?, UserPermissionCapResp.RemotePermissionCap?>()
    private val operatorCaps = HashMap<String?, UserPermissionCapResp.RemotePermissionCap?>()

    @Synchronized
    fun putAdminPermissionCap(serial: String?, cap: UserPermissionCapResp) {
        adminCaps[serial] = remoteCap(cap)
    }

    @Synchronized
    fun getAdminPermissionCap(serial: String?) = adminCaps[serial]

    @Synchronized
    fun putOperatorPermission(serial: String?, cap: UserPermissionCapResp) {
        operatorCaps[serial] = remoteCap(cap)
    }

    @Synchronized
    fun getOperatorPermissionCap(serial: String?) = operatorCaps[serial]

    /** The remote capability, with the user type a new user of the level gets. */
    private fun remoteCap(cap: UserPermissionCapResp) =
        cap.remotePermissionCap?.apply { userTypeOpt = cap.userType?.opt }

    companion object {
        private val INSTANCE = AxiomPermissionCache()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
