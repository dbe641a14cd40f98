/*
 * Inflates a form for a device serial and a request text. On OK, the request goes with the default
 * pass-through key through the V3 user-device API on an io thread. The reply's data, or else the
 * error code or message, is shown in a second dialog on the main thread.
 */
package com.hikvision.hikconnect.test

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.pre.http.api.UserDeviceApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.http.ext.isapi.IsapiPassThrough
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Sends an ISAPI request, as typed (request line, then the body on the next lines), through the
 * cloud's pass-through to a device of the account, and shows the device's answer.
 */
class PassThroughApiListener(private val activity: HikTestActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        val form = activity.layoutInflater.inflate(R.layout.hik_test_pass_through, null)
        AlertDialog.Builder(activity).setTitle("ISAPI pass-through").setView(form)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val serial = form.findViewById<EditText>(R.id.pass_through_serial_et).text.toString().trim()
                // Splitting only at the first newline keeps all later lines in the body: "GET
                // /a\n<x/>" becomes "GET /a\r\n<x/>", and a single line gives the request line,
                // "\r\n" and an empty body.
                val lines = form.findViewById<EditText>(R.id.pass_through_request_et).text.toString().trim().split("\n", limit = 2)
                val request = lines[0].trim() + "\r\n" + lines.getOrElse(1) { "" }
                activity.addDisposable(RetrofitFactory.createV3().create(UserDeviceApi::class.java)
                    .isapi(serial, IsapiPassThrough.DEFAULT_API_KEY, request).toObservable()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ show(it.data.orEmpty()) }, { show("error " + ((it as? YSNetSDKException)?.errorCode ?: it.message)) }))
            }.show()
    }

    private fun show(answer: String) {
        AlertDialog.Builder(activity).setTitle("ISAPI pass-through").setMessage(answer)
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
