/*
 * Shows a portrait face-capture guidance screen, starts EntranceCaptureActivity to take the photo,
 * and passes its file path back to whoever opened this screen. onCreate builds the layout: an
 * underlined example link that opens CaptureFaceErrorDialog, a three-column grid of three tip
 * entries, and a start button. The start button launches capture for a result. onActivityResult
 * copies the file path extra into a fresh result intent and finishes, while a result other than OK
 * leaves the screen open for another try.
 */
package com.hikvision.hikconnect.entrance.convergence.user

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.hikvision.hikconnect.entrance.capture.EntranceCaptureActivity
import com.hikvision.hikconnect.entrance.widget.CaptureFaceErrorDialog
import com.hikvision.hikconnect.sdk.app.BaseActivity
import kotlinx.android.synthetic.main.activity_face_capture_entrance_component.*
import com.hikvision.hikconnect.R
import unnamed.CaptureFaceTipAdapter

/**
 * @desc 人脸采集Activity
 */
class FaceCaptureActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate and before the layout is inflated, so the screen opens
        // in portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_capture_entrance_component)
        title_bar.setTitle(R.string.face_capture)
        title_bar.addBackButton()
        val textView = tv_example //下划线
        val paint = textView.paint
        // The underline flag is added to the existing paint flags, which stay set.
        paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
        tv_example.setOnClickListener(ShowErrorDialogClickListener(this))
        val captureTips = arrayListOf(
            CaptureFaceEnum.FACE_PHONE,
            CaptureFaceEnum.FULL_LIGHT,
            CaptureFaceEnum.NO_MASK
        )
        // With a span count of 3 and three tips, the tips fill one row.
        rv_capture.layoutManager = GridLayoutManager(this, 3)
        rv_capture.adapter = CaptureFaceTipAdapter(this, captureTips)
        btn_start.setOnClickListener(StartCaptureClickListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any OK result is forwarded. A missing intent or
        // extra yields a null path, which is still put into the result.
        if(resultCode == Activity.RESULT_OK){
            val filePath = data?.getStringExtra("com.hikvision.hikconnect.EXTRA_FILE_PATH")
            val intent = Intent()
            intent.putExtra("com.hikvision.hikconnect.EXTRA_FILE_PATH",filePath)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

    private class ShowErrorDialogClickListener(private val activity:FaceCaptureActivity):View.OnClickListener{


        override fun onClick(v: View?) {
          val captureFaceErrorDialog = CaptureFaceErrorDialog()
            // Each click creates and shows a new dialog instance under this fragment tag.
            captureFaceErrorDialog.show(activity.supportFragmentManager,"CaptureFaceErrorDialog")
        }
    }


    private class StartCaptureClickListener(private val activity:FaceCaptureActivity):View.OnClickListener{

        override fun onClick(v: View?) {
            val intent = Intent(activity,EntranceCaptureActivity::class.java)
            // The value 1001 is read by EntranceCaptureActivity under this key. Request code 1
            // comes back in onActivityResult.
            intent.putExtra("capture_type_key",1001)
            activity.startActivityForResult(intent,1)
        }
    }
}
