/*
 * Loads the account's cameras off the main thread, keeps the available ones in a grouped, sorted
 * list and shows them under a leading "not linked" row, ticking the row of the camera linked now.
 * A tap sets RESULT_OK and finishes: row 0 returns no data, and any other row returns that
 * camera's serial, channel and name. Row n maps to cameras[n - 1].
 */
package com.hikvision.hikconnect.alarmhost.scp.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.Axiom2Utils
import unnamed.HCCameraInfo
import com.hikvision.hikconnect.R as AppResources

/**
 * Picks the camera a detector's zone is linked to, among the account's cameras; the camera linked
 * now (extras EXTRA_DEVICE_SERIAL, EXTRA_CHANNEL_NO) is ticked. The first row unlinks: the result
 * then carries no data. A camera's result carries its serial, channel and name.
 */
class DetectorBindCameraActivity : BaseActivity() {

    /**
     * Filled by showCameras. The list's rows sit one below this list's indexes because row 0 is
     * the unlink row.
     */
    private val cameras = ArrayList<HCCameraInfo>()
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_detector_bind_camera_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEFEND_NAME") ?: getString(AppResources.string.camera))
        titleBar.addBackButton()
        val list = findViewById<ListView>(AppResources.id.lv_cameras)
        list.setOnItemClickListener { _, _, position, _ ->
            if (position == 0) {
                setResult(Activity.RESULT_OK)
            } else {
                // Row 3 is cameras[2]. The listener is set before loading ends, but camera rows
                // exist only once showCameras has filled both the list and the adapter.
                val camera = cameras[position - 1]
                setResult(Activity.RESULT_OK, Intent()
                    .putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL", camera.cameraSeq)
                    .putExtra("com.hikvision.hikconnect.EXTRA_CHANNEL_NO", camera.channelNo)
                    .putExtra("com.hikvision.hikconnect.EXTRA_NAME", camera.cameraName))
            }
            finish()
        }
        // The dialog is closed on both success and error. On error no adapter is set, so the list
        // stays empty.
        showWaitingDialog()
        disposable = ARouter.getInstance().navigation(Axiom2Service::class.java).allHCCameraList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showCameras(list, it) }, { dismissWaitingDialog() })
    }

    private fun showCameras(list: ListView, all: List<HCCameraInfo>) {
        dismissWaitingDialog()
        cameras.clear()
        cameras.addAll(Axiom2Utils.groupAndSort(all.filter { it.available }))
        val names = ArrayList<String>()
        names.add(getString(AppResources.string.not_link))
        cameras.forEach { names.add(it.cameraName ?: it.cameraSeq) }
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, names)
        val serial = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL")
        val channel = intent.getIntExtra("com.hikvision.hikconnect.EXTRA_CHANNEL_NO", -1)
        // No match, or no extras (serial null, channel -1), gives -1, so linked + 1 ticks row 0,
        // "not linked". A match at index 2 ticks row 3.
        val linked = cameras.indexOfFirst { it.cameraSeq == serial && it.channelNo == channel }
        list.setItemChecked(linked + 1, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending camera request so showCameras never runs on a destroyed screen.
        disposable?.dispose()
    }
}
