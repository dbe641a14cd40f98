/*
 * Runs a full-screen, undimmed, non-cancellable recording dialog that counts up to ten seconds. On
 * each one-second tick it shows the seconds remaining and cycles through five microphone images.
 * The elapsed seconds are reported through endRecordCallback, either at ten seconds or when the
 * end view is tapped. The ticker is then stopped, but the dialog does not dismiss itself.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.hikvision.hikconnect.sdk.app.BaseDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.custom_audio_record_dialog.*
import java.util.concurrent.TimeUnit
import com.hikvision.hikconnect.R

class CustomAudioRecordDialog(val endRecordCallback: (duration: Long) -> Unit) : BaseDialog() {
    /**
     * Whole seconds elapsed at the last tick, which is also the value reported when the user ends
     * the recording early.
     */
    private var recordDuration = 0L
    private var recordingDisposable: Disposable? = null

    companion object {
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val lp: WindowManager.LayoutParams? = window?.attributes
        // A dim amount of zero keeps the content behind this full-screen dialog undarkened.
        lp?.dimAmount = 0.0f
        window?.attributes = lp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.custom_audio_record_dialog, container, false)
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelableOnTouchOutside(false)
        setCancelable(false)
        recordDuration = 0L
        // The interval emits 0 at once and then one more each second, delivered on the main thread
        // so the views can be updated. Tick n therefore means n seconds have elapsed.
        recordingDisposable =
            Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    recordDuration = it
                    // For example, tick 3 shows 7 seconds remaining and tick 10 shows 0.
                    val remindDuration = 10 - it
                    val content = getString(R.string.remind_duration, remindDuration.toString())
                    if (it >= 10) {
                        // At tick 10 the callback gets a fixed 10 and the ticker is disposed. The
                        // rest of this handler still runs once, so the final text and icon are
                        // updated after the callback.
                        endRecordCallback.invoke(10)
                        recordingDisposable?.dispose()
                    }
                    tv_custom_audio_recording_content.text = content
                    // The images repeat every five ticks by tick mod 5: tick 7 selects image 2,
                    // and tick 10 selects image 0.
                    if (it.toInt() == 0 || it.toInt() % 5 == 0) {
                        iv_custom_audio_recording_icon.setImageResource(R.drawable.img_microphone_recording_0)
                    } else if (it.toInt() == 1 || it.toInt() % 5 == 1) {
                        iv_custom_audio_recording_icon.setImageResource(R.drawable.img_microphone_recording_1)
                    } else if (it.toInt() == 2 || it.toInt() % 5 == 2) {
                        iv_custom_audio_recording_icon.setImageResource(R.drawable.img_microphone_recording_2)
                    } else if (it.toInt() == 3 || it.toInt() % 5 == 3) {
                        iv_custom_audio_recording_icon.setImageResource(R.drawable.img_microphone_recording_3)
                    } else if (it.toInt() == 4 || it.toInt() % 5 == 4) {
                        iv_custom_audio_recording_icon.setImageResource(R.drawable.img_microphone_recording_4)
                    } else {
                        iv_custom_audio_recording_icon.setImageResource(R.drawable.img_microphone_recording_1)
                    }
                }
        view_custom_audio_end_record.setOnClickListener {
            // The reported value is whole seconds at the last tick: a tap at 4.6 s reports 4.
            endRecordCallback.invoke(recordDuration)
            recordingDisposable?.dispose()
        }
    }

    override fun onDestroyView() {
        // Disposing before super stops any pending tick from touching views after they are torn
        // down.
        recordingDisposable?.dispose()
        super.onDestroyView()
    }
}
