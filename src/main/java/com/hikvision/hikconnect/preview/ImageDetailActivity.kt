package com.hikvision.hikconnect.preview

import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import org.greenrobot.eventbus.EventBus
import unnamed.BugfixAlbumDatasProvider
import unnamed.ImageHolder
import unnamed.SelectIndexConfig

/**
 * Shows one file of the album (a recording by its cover), the one at the index the album passes,
 * counted over the album's files; deleting it hands it
 * back to the album (ImageHolder event), which deletes it.
 */
class ImageDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.preview_image_detail_activity)
        val image = BugfixAlbumDatasProvider.getAllImages().getOrNull(intent.getIntExtra(SelectIndexConfig.getSelectIndexKey(), 0))
        if (image == null) {
            finish()
            return
        }
        findViewById<TextView>(R.id.preview_title_tv).text = image.groupName
        findViewById<ImageView>(R.id.preview_image_iv).setImageBitmap(
            BitmapFactory.decodeFile(if (image.fileType == 0) image.bigImagePath else image.thumbnailPath)
        )
        findViewById<ImageView>(R.id.preview_image_iv).setOnClickListener { finish() }
        findViewById<TextView>(R.id.preview_delete_tv).setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(R.string.album_preview_delete_confirm)
                .setNegativeButton(R.string.hc_public_cancel, null)
                .setPositiveButton(R.string.delete) { _, _ ->
                    EventBus.getDefault().post(ImageHolder(image))
                    finish()
                }
                .show()
        }
    }
}
