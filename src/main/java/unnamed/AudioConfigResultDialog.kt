/*
 * Shows the audio configuration results as a vertical list in a full-screen, transparent, untitled
 * dialog. The list is fed through the public `adapter` field. The dialog cannot be cancelled, so
 * the confirm button is its only exit: it dismisses the dialog and then runs closeCallback.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.audioprocess.config.widget.AudioConfigResultAdapter
import com.hikvision.hikconnect.sdk.app.BaseDialog
import kotlinx.android.synthetic.main.audio_config_result_dialog.*
import com.hikvision.hikconnect.R

class AudioConfigResultDialog(
    private val closeCallback: () -> Unit
) :
    BaseDialog() {
    val adapter = AudioConfigResultAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features must be requested before the dialog's content is set, so this has to
        // happen here rather than in onViewCreated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.audio_config_result_dialog, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycleView = rv_audio_config_result
        recycleView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recycleView.adapter = adapter
        tv_audio_config_result_confirm.setOnClickListener {
            // The allowing-state-loss variant avoids an exception if the host has already saved
            // its state when confirm is tapped.
            dismissAllowingStateLoss()
            closeCallback.invoke()
        }
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelableOnTouchOutside(false)
        // With both outside touch and back cancel disabled, closeCallback is reached only through
        // the confirm button.
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
