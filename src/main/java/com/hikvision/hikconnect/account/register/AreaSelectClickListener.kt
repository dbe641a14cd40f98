/*
 * Opens AreaSelectionActivity, passing the current area's id (null when no area is set). Its
 * result comes back under request code 4098 and is read in
 * RegisterAccountActivity.onActivityResult.
 */
package com.hikvision.hikconnect.account.register

import android.content.Intent
import android.view.View
import com.hikvision.hikconnect.account.area.AreaSelectionActivity
import java.io.Serializable

class AreaSelectClickListener(val activity: RegisterAccountActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, AreaSelectionActivity::class.java)
        intent.putExtra("requestCode",  4098)
        intent.putExtra(AreaSelectionActivity.areaIdKey, RegisterAccountActivity.getSelectedArea(activity)?.getId() as Serializable?)

        activity.startActivityForResult(intent, 4098)
    }
}
