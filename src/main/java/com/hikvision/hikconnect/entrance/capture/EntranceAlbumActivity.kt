/*
 * Lets the user pick a JPEG from the gallery and uploads it using the HTTP settings that the base
 * class read from the Intent. onCreate opens the picker immediately. onActivityResult decodes the
 * chosen image and sends it to the face-library upload when the URL is the concurrent
 * picture-upload endpoint, and to the door-guard upload for any other URL.
 */
package com.hikvision.hikconnect.entrance.capture

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.arouter.reactnative.DoorGuardReactService

/**
 *
 * @see [com.hikvision.hikconnect.entrance.capture.EntranceCaptureActivity]
 *
 */

class EntranceAlbumActivity : BaseEntranceCaptureActivity() {

    private val IMAGE_UNSPECIFIED = "image/jpeg"

    private val IMAGE_PICK = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val getAlbum = Intent(Intent.ACTION_PICK, null)
        getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED)
        startActivityForResult(getAlbum, IMAGE_PICK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && data.data != null) {
            val originalUri = data.data
            val `is` = contentResolver.openInputStream(originalUri!!)
            val bitmap = BitmapFactory.decodeStream(`is`)
            `is`?.close()

            if (url == "/ISAPI/Intelligent/FDLib/pictureUpload?type=concurrent") {
                uploadNvrBitmap(bitmap)
            } else {
                uploadBitmap(bitmap)
            }

        } else {
            // When no picture comes back, code 2 is reported, which keeps it apart from the upload
            // results 0 and 1.
            ARouter.getInstance().navigation(DoorGuardReactService::class.java)?.captureComplete(2)
        }
    }
}
