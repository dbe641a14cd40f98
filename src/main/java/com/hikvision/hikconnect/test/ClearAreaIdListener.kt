/*
 * Singleton click handler that clears the stored area id by setting it to null.
 */
package com.hikvision.hikconnect.test

import android.view.View

import unnamed.AccountInfo

object ClearAreaIdListener: View.OnClickListener{
    override fun onClick(v: View?) {
        AccountInfo.setAreaId(null)
    }
}
