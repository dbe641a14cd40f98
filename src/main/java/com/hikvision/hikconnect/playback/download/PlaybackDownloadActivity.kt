/*
 * Previews one recording's time range before download, with a play/stop button, a seek bar counted
 * in seconds and a time label. The range arrives as intent extras. Device, camera and search
 * travel through static companion fields that start() fills before launching. The presenter is
 * built in onCreate and reports back through the view callbacks. The playing flag mirrors those
 * callbacks, so the button and onPause know whether a stop is needed.
 */
package com.hikvision.hikconnect.playback.download

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.format.DateFormat
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.ys.ezplayer.remoteplayback.RemoteFileSearch
import unnamed.BaseContract
import unnamed.PlaybackDownloadContract

/**
 * A recording of a camera to be downloaded, with its preview: the cover of its first frame, and a
 * play button that plays it from its start to its end. The opener hands over the camera and the
 * record search through start(); the presenter reads them back when it is built.
 */
class PlaybackDownloadActivity : BaseActivity(), PlaybackDownloadContract.PlayerView {

    private lateinit var presenter: PlaybackPresenter
    private lateinit var renderView: TextureView
    private lateinit var coverView: ImageView
    private lateinit var playButton: View
    private lateinit var progressBar: SeekBar
    private lateinit var timeView: TextView
    /**
     * Absolute times in epoch milliseconds, read once from the intent.
     */
    private var startTime = 0L
    private var endTime = 0L
    /**
     * True only between onPlaybackStarted and onPlaybackStopped.
     */
    private var playing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.playback_download_activity)
        // A missing extra reads as 0; with both missing, the range is empty and the seek bar max
        // is 0.
        startTime = intent.getLongExtra(EXTRA_START_TIME, 0L)
        endTime = intent.getLongExtra(EXTRA_END_TIME, 0L)
        renderView = findViewById(R.id.render_view)
        coverView = findViewById(R.id.cover_view)
        playButton = findViewById(R.id.play_button)
        progressBar = findViewById(R.id.play_progress)
        timeView = findViewById(R.id.play_time)
        // The seek bar counts whole seconds of the range. For example, 10:00:00 to 10:05:30 gives
        // 330000 / 1000 = 330; integer division drops any part of a second.
        progressBar.max = ((endTime - startTime) / 1000).toInt()
        showTime(startTime)
        // The presenter is built only after every lateinit view is assigned, because a callback
        // reaching an unassigned view would throw.
        presenter = PlaybackPresenter(this)
        presenter.startProgressPolling()
        playButton.setOnClickListener {
            // Stopping updates the button at once. Starting leaves the state to onPlaybackStarted,
            // so the button flips only when the presenter confirms.
            if (playing) {
                presenter.stopPlayback()
                onPlaybackStopped()
            } else {
                presenter.startPlayback(startTime, endTime)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page stops a running preview and resets the button.
        if (playing) {
            presenter.stopPlayback()
            onPlaybackStopped()
        }
    }

    override fun registerPresenter(presenter: BaseContract.MvpPresenter) {
        // PlaybackPresenter is registered through its base as an MvpContract.Presenter
    }

    override fun getRenderView(): TextureView = renderView

    override fun setWindowMode(windowMode: Int) {
        // 400012: no network; any other mode ends the play
        showToast(if (windowMode == 400012) R.string.offline_warn_text else R.string.play_failed)
        // Every window mode report ends the preview state, whichever toast is shown.
        onPlaybackStopped()
    }

    override fun seekTo(offset: Long) {
        // The offset is absolute milliseconds; for example, startTime + 90500 sets progress 90 and
        // the label to that time.
        progressBar.progress = ((offset - startTime) / 1000).toInt()
        showTime(offset)
    }

    override fun setVolume(vol: Int) {
        // the preview has no sound control
    }

    override fun onPlaybackStarted() {
        playing = true
        // The selected state marks the button as playing until onPlaybackStopped clears it.
        playButton.isSelected = true
    }

    override fun onPlaybackStopped() {
        playing = false
        playButton.isSelected = false
    }

    override fun onPlaybackError() {
        // The state is reset first, so playing is already false when the toast shows.
        onPlaybackStopped()
        showToast(R.string.play_failed)
    }

    override fun showCover(bitmap: Bitmap?) {
        coverView.setImageBitmap(bitmap)
        // A null bitmap clears the cover and hides it.
        coverView.visibility = if (bitmap == null) View.GONE else View.VISIBLE
    }

    private fun showTime(time: Long) {
        // The time is shown as a 24-hour clock in the device time zone; for example, 14:05:09.
        timeView.text = DateFormat.format("HH:mm:ss", time)
    }

    companion object {
        private const val EXTRA_START_TIME = "com.hikvision.hikconnect.EXTRA_START_TIME"
        private const val EXTRA_END_TIME = "com.hikvision.hikconnect.EXTRA_END_TIME"
        /**
         * Each start() call overwrites these holders, and the getters return the latest values, or
         * null before any start() call.
         */
        private var device: DeviceInfoEx? = null
        private var camera: CameraInfoEx? = null
        private var search: RemoteFileSearch? = null

        fun getDeviceInfo(): DeviceInfoEx? = device

        fun getCameraInfo(): CameraInfoEx? = camera

        fun getRemoteFileSearch(): RemoteFileSearch? = search

        /** Opens the page for the recording of the camera from startTime to endTime, found by search. */
        @JvmStatic
        fun start(context: Context, deviceInfo: DeviceInfoEx, cameraInfo: CameraInfoEx, remoteFileSearch: RemoteFileSearch,
                  startTime: Long, endTime: Long) {
            // The fields are set before startActivity, so they are in place by the time the new
            // page builds its presenter.
            device = deviceInfo
            camera = cameraInfo
            search = remoteFileSearch
            context.startActivity(Intent(context, PlaybackDownloadActivity::class.java)
                .putExtra(EXTRA_START_TIME, startTime)
                .putExtra(EXTRA_END_TIME, endTime))
        }
    }
}
