/*
 * Helpers for passenger-flow screens: one copies the application's display density onto an
 * activity, and one shows a dialog that ends the activity when acknowledged.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import com.hikvision.hikconnect.R.string as StringRes

object PassengerFlowUtils {

    /**
     *  将Application的显示密度同步到Activity.
     */

    @JvmStatic
    fun syncDisplayMetrics(activity: Activity, application: Application) {

        val displayMetrics = application.resources.displayMetrics
        val appDensity = activity.resources.displayMetrics
        // Mutates the metrics object returned by the activity's resources, so later dimension
        // lookups on that activity use the application's density values.
        appDensity.density = displayMetrics.density
        appDensity.scaledDensity = displayMetrics.scaledDensity
        appDensity.densityDpi = displayMetrics.densityDpi
    }

    /**
     *
     * Dialog，提供不支持的提示的Dialog
     *@param activity 显示该Dialog的Activity
     */
    @JvmStatic
    fun showFlowDisabledDialog(activity: Activity): AlertDialog3 {
        // The dialog is non-cancelable and its only button finishes the activity. It is shown
        // before being returned.
        return AlertDialog3.AlertBuilder(activity)
            .setTitle(StringRes.passenger_flow_disabled_title)
            .setMessage(StringRes.flow_c_group_disable)
            .setPositiveButton(StringRes.i_know) { _: DialogInterface, _: Int -> activity.finish() }
            .setCancelable(false)
            .show()
    }

}
