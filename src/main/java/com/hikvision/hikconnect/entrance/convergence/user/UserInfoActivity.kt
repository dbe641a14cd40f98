/*
 * Shows the signed-in employee's name, job number, avatar and face-photo review status, and lets
 * the user capture and upload a new face photo. An upload is a chain of callbacks:
 * getFaceUploadParam returns a url and key, the photo bytes go to that url, then the key is
 * submitted with uploadFace and the status is queried again. The activity fields systemId,
 * imagePath and faceKey carry state between these steps. imagePath must be set in onActivityResult
 * before the chain starts, and faceKey must be set before the file upload completes. The waiting
 * dialog opened by uploadFace stays up through the whole chain and is closed only by a failure
 * branch or by the final status query.
 */
package com.hikvision.hikconnect.entrance.convergence.user

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.arouter.ConvergencePageService
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.FaceSyncStatusResp
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.FaceUploadParamResp
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.UploadFaceReq
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.widget.TitleBar
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import com.ys.ezdatasource.Null
import java.io.File
import kotlin.io.readBytes
import kotlin.text.isBlank
import okhttp3.MediaType
import okhttp3.RequestBody
import unnamed.FaceAttendanceRepository
import com.bumptech.glide.Glide
import unnamed.Logger
import com.hikvision.hikconnect.R

class UserInfoActivity : BaseActivity() {

    /**
     * Passed to every repository call in this class; it is copied from the employee in onCreate.
     */
    var systemId = ""

    private val tag = UserInfoActivity::class.java.simpleName

    private var employeeId: String? = null
    private var userName: String? = null
    private var avatarUrl: String? = null

    private var imagePath = ""
    /**
     * Holds the key returned by getFaceUploadParam, which ImageUploadListener submits after the
     * file bytes have been sent.
     */
    var faceKey = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info_entrance_component)

        // A null employee finishes the activity and returns from onCreate before any view is set
        // up.
        val employee = ARouter.getInstance().navigation(ConvergencePageService::class.java).getEmployee()
            ?: return finish()
        systemId = employee.systemId
        if (systemId.isEmpty()) {
            finish()
        } else {
            employeeId = employee.employeeId
            avatarUrl = employee.avatar

            // The name shown in tv_name is taken from the service's getToken value, not from the
            // employee object.
            userName = ARouter.getInstance().navigation(ConvergencePageService::class.java).getToken()
        }

        findViewById<TitleBar>(R.id.title_bar).apply {
            setTitle(R.string.user_personal_info)
            addBackButton()
        }

        // Assigning the flags replaces all other paint flags, so anti-aliasing is switched back on
        // in the next line.
        findViewById<TextView>(R.id.tv_privacy).paint.flags =  Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.tv_privacy).paint.isAntiAlias = true

        findViewById<LinearLayout>(R.id.ly_face).setOnClickListener(FaceCaptureClickListener())

        findViewById<TextView>(R.id.tv_privacy).setOnClickListener(EmptyClickListener)

        findViewById<ImageButton>(R.id.btn_load).setOnClickListener(RetryClickListener())

        findViewById<TextView>(R.id.tv_name).text = userName ?: ""
        findViewById<TextView>(R.id.tv_no).text = getString(R.string.job_number_format, employeeId)
        Glide.with(this)
                .load(avatarUrl)
                .placeholder(R.drawable.more_account)
                .error(R.drawable.more_account)
                .circleCrop()
                .into(findViewById<ImageView>(R.id.iv_photo))

        // Starts with the waiting dialog shown; the status callback dismisses it on every path.
        queryFaceStatus(true)
    }

    /**
     * Any RESULT_OK reply starts an upload, whatever the request code. A missing path extra
     * becomes an empty string, which uploadImage then rejects with the retry dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            imagePath = data?.getStringExtra("com.hikvision.hikconnect.EXTRA_FILE_PATH") ?: ""
            uploadFace()
        }
    }

    /**
     * showWaiting is false when called after a save. In that case the dialog opened by uploadFace
     * is still showing and is closed here.
     */
    private fun queryFaceStatus(showWaiting: Boolean) {
        if (showWaiting) {
            showWaitingDialog()
        }
        FaceAttendanceRepository.getFaceSyncStatus(systemId)
                .asyncRemote(object : AsyncListener<FaceSyncStatusResp, YSNetSDKException>() {
                    override fun onError(t: YSNetSDKException) {
                        super.onError(t)
                        dismissWaitingDialog()
                        showToast(R.string.flow_c_network_exception_connect_fail)
                        // Hides the profile, face and privacy sections and shows only the reload
                        // button, which RetryClickListener reverses.
                        findViewById<ImageButton>(R.id.btn_load).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ly_head).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ly_face).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rly_privacy).visibility = View.GONE
                    }

                    override fun onResult(result: FaceSyncStatusResp?, from: From?) {
                        dismissWaitingDialog()
                        // Each known status code sets the review text from its own string
                        // resource; status -1 clears it.
                        when (result?.data?.status) {
                             -1 -> findViewById<TextView>(R.id.tv_review).text = ""
                            0 -> findViewById<TextView>(R.id.tv_review).setText(R.string.under_review)
                             1 -> findViewById<TextView>(R.id.tv_review).setText(R.string.ca_face_sent)
                             2 -> findViewById<TextView>(R.id.tv_review).setText(R.string.photo_valid)
                            // The recognised error codes are joined with ", ". For example, if
                            // both codes are present, the text reads "<detect_face_error>,
                            // <capture_face_small>". Unrecognised codes are skipped, and if none
                            // match, the generic photo_invalid text is shown.
                            3 -> run {
                                var errorContents = StringBuilder()
                                result?.data?.errorCodes?.forEach { errorCode ->
                                    when (errorCode) {
                                        "LAP030012" -> {
                                            if (errorContents.isNotEmpty()) {
                                                errorContents.append(", ")
                                            }
                                            errorContents.append(getString(R.string.detect_face_error))
                                        }
                                        "LAP030013" -> {
                                            if (errorContents.isNotEmpty()) {
                                                errorContents.append(", ")
                                            }
                                            errorContents.append(getString(R.string.capture_face_small))
                                        }
                                    }
                                }

                                if (errorContents.isNotEmpty()) {
                                    findViewById<TextView>(R.id.tv_review).text = errorContents.toString()
                                } else {
                                    findViewById<TextView>(R.id.tv_review).setText(R.string.photo_invalid)
                                }
                            }

                            else -> {
                                findViewById<ImageButton>(R.id.btn_load).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.ly_head).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.ly_face).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.rly_privacy).visibility = View.GONE
                            }
                        }
                    }

                })
    }

    /**
     * Handles the reply to the raw file upload, which has no body (Null). On success it submits
     * faceKey so that the server saves the photo just sent.
     */
    inner class ImageUploadListener : AsyncListener<Null, Exception>() {
        override fun onError(t: Exception?) {
            super.onError(t)
            dismissWaitingDialog()
            showRetryDialog(true)
        }

        override fun onResult(result: Null?, from: From?) {
            val request = UploadFaceReq().apply {
                key = faceKey
            }

            FaceAttendanceRepository.uploadFace(systemId, request)
                    .asyncRemote(FaceSaveCallback())
        }
    }

    /**
     * Fetches the upload target first. A retry from showRetryDialog restarts here and reuses the
     * same imagePath.
     */
    private fun uploadFace() {
        showWaitingDialog()
        FaceAttendanceRepository.getFaceUploadParam(systemId)
                .asyncRemote(object : AsyncListener<FaceUploadParamResp, YSNetSDKException>() {
                    override fun onError(t: YSNetSDKException) {
                        super.onError(t)
                        Logger.log(tag, t.toString())
                        dismissWaitingDialog()
                        showRetryDialog(true)
                    }

                    override fun onResult(result: FaceUploadParamResp?, from: From?) {
                        Logger.log(tag, "url=>${result?.data?.url}||key=>${result?.data?.key}")

                        // Both url and key are required. If either is missing or empty, the retry
                        // dialog shows the capture-failed text rather than the network-error text.
                        if (result?.data?.url.isNullOrEmpty() || result?.data?.key.isNullOrEmpty()) {
                            dismissWaitingDialog()
                            showRetryDialog(false)
                        } else {
                            faceKey = result?.data?.key ?: ""
                            uploadImage(result?.data?.url ?: "")
                        }
                    }

                })
    }

    /**
     * showNetworkError selects the message only; both variants retry the full chain through
     * uploadFace.
     */
    private fun showRetryDialog(showNetworkError: Boolean) {
        AlertDialog.Builder(this)
                .setMessage(if (showNetworkError) R.string.flow_c_network_exception_connect_fail else R.string.capture_face_failed_retry)
                .setCancelable(true)
                .setPositiveButton(R.string.hc_public_retry) { _, _ ->
                    uploadFace()
                }
                .setNegativeButton(R.string.hc_public_cancel, null)
                .create()
                .show()
    }

    /**
     * A blank path or a missing file ends the chain here and dismisses the dialog that uploadFace
     * opened.
     */
    private fun uploadImage(url: String) {
        if (imagePath.isBlank()) {
            dismissWaitingDialog()
            showRetryDialog(false)
            return
        }

        val file = File(imagePath)
        if (!file.exists()) {
            dismissWaitingDialog()
            showRetryDialog(false)
            return
        }

        // The whole image is read into memory and sent as an image/jpeg body to the url from
        // getFaceUploadParam.
        val bytes = file.readBytes()
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("image/jpeg"), bytes)

        FaceAttendanceRepository.uploadFaceFile(url, requestBody)
                .asyncRemote(ImageUploadListener())
    }

    /**
     * Handles the final save step. An errorCode of "0" counts as success; any other code,
     * including a null result, shows the retry dialog.
     */
    inner class FaceSaveCallback : AsyncListener<BaseRespSaaS, YSNetSDKException>() {
        override fun onError(t: YSNetSDKException) {
            super.onError(t)
            dismissWaitingDialog()
            showRetryDialog(true)
        }

        override fun onResult(result: BaseRespSaaS?, from: From?) {
            if (result?.errorCode == "0") {
                // The local photo is deleted only after the server has accepted the key, so a
                // failed save can still be retried with the same file.
                val file = File(imagePath)
                if (file.exists()) {
                    file.delete()
                }

                queryFaceStatus(false)
                // Registers a callback for the refreshed employee. The avatar is reloaded, and
                // RESULT_OK is set for the caller, only when that employee has a non-empty avatar
                // url.
                ARouter.getInstance().navigation(ConvergencePageService::class.java).setOnEmployee { employee ->
                    val avatarUrl = employee?.avatar
                    if (!avatarUrl.isNullOrEmpty()) {
                        Glide
                                .with(this@UserInfoActivity)
                                .load(avatarUrl)
                                .placeholder(R.drawable.more_account)
                                .error(R.drawable.more_account)
                                .circleCrop()
                                .into(findViewById<ImageView>(R.id.iv_photo))
                        setResult(Activity.RESULT_OK)
                    }
                }
            } else {
                dismissWaitingDialog()
                showRetryDialog(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every destruction of this screen calls logout on the service, including a finish from
        // onCreate.
        ARouter.getInstance().navigation(ConvergencePageService::class.java).logout()
    }

    inner class FaceCaptureClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val intent = Intent(this@UserInfoActivity, FaceCaptureActivity::class.java)
            // The captured photo's path comes back through onActivityResult, which starts the
            // upload.
            startActivityForResult(intent, 1)
        }
    }

    object EmptyClickListener : View.OnClickListener {
        /**
         * Taps on the privacy text are consumed with no action.
         */
        override fun onClick(v: View?) {

        }
    }

    /**
     * Restores the sections hidden by a failed status query, then queries again with the waiting
     * dialog.
     */
    inner class RetryClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
            findViewById<ImageButton>(R.id.btn_load).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ly_head).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ly_face).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rly_privacy).visibility = View.VISIBLE

            queryFaceStatus(true)

        }
    }

}
