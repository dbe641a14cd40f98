/*
 * Gives static access to the Application cast from LocalInfo's context, and a flag that is true
 * only when the network is both available and connected.
 */
package unnamed

import android.app.Application

import com.hikvision.hikconnect.sdk.common.NetworkManager

object AppContextHelper {

    val application: Application
        get() = LocalInfo.getInstance().getContext() as Application

    val isLoggedInToCloud: Boolean
        get() = NetworkManager.getInstance().isNetworkAvailable() && NetworkManager.getInstance().getNetworkState().isConnected

}
