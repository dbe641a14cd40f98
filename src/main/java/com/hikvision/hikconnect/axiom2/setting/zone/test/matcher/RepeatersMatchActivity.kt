/*
 * Drives the repeater pairing test screen. The start button asks the presenter to open pairing
 * mode, and the returned duration runs an on-screen countdown. When the countdown ends, the
 * presenter is polled for progress. Each progress reply either reports success for this repeater,
 * reports a route failure, or triggers further polls, up to three. The external devices matched to
 * this repeater are listed in a dialog, and leaving while the countdown runs needs confirmation.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.test.matcher

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.ExtDeviceModelEnum
import com.hikvision.hikconnect.axiom2.http.bean.RepeatersMatchProgressResp
import com.hikvision.hikconnect.axiom2.http.bean.RepeatersMatchResultResp
import com.hikvision.hikconnect.axiom2.setting.zone.MatchDevDialog
import kotlinx.android.synthetic.main.activity_repeaters_match_axiom2_component.*
import unnamed.AlertDialog3
import unnamed.DevListItem
import com.hikvision.hikconnect.R

class RepeatersMatchActivity : BaseActivity(), RepeatersMatchContract.View2 {

    /**
     * Id of the repeater under test, read from the intent; it is used to pick this repeater's
     * entry out of the progress match list.
     */
    private var extDevId: Int? = null

    private var tickCount: Int = 0
    /**
     * True until the first progress reply arrives; that reply only restores state (list or running
     * countdown) and shows no result toast.
     */
    private var firstUpdate = true
    /**
     * Number of follow-up progress polls made after a reply that was neither success nor
     * routeFailed; reset to 0 when a new match starts.
     */
    private var failCount = 0

    private var pendingMatch = true
    /**
     * Rebuilt on every list update with matched devices, so tapping the count row shows the latest
     * list.
     */
    private var matchDevDialog: MatchDevDialog? = null

    /**
     * Only the most recently started timer is kept here, which is the one cancelled on finish,
     * success or destroy.
     */
    private var countDownTimer: CountDownTimer? = null
    private var presenter: RepeatersMatchPresenter? = null

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_repeaters_match_axiom2_component)

        title_bar.setTitle(R.string.ax2_repeater_match_test)
        title_bar.setBackListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        // Defaults to 0 when the extra is absent, so the non-null assertion below cannot fail.
        extDevId = intent.getIntExtra("ext_dev_id_key", 0)
        presenter = RepeatersMatchPresenter(extDevId!!, this)

        testSwitchBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Starting is gated on the button text, so a click while the button shows other
                // text does nothing.
                if (testSwitchBtn.text.toString() == getString(R.string.zone_test_start)) {
                    // 开始匹配
                    presenter?.startMatch()
                }
            }
        })

        // Tapping the device count row does nothing until a non-empty list has created the dialog.
        matchDevSizeLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (matchDevDialog != null) {
                    matchDevDialog?.show()
                }
            }
        })

        // Initial poll so that reopening the screen during an ongoing match resumes its countdown
        // or shows its result.
        presenter?.queryProgress()
    }

    /**
     * When started is true, the reply's time in seconds starts the countdown. Otherwise operRes
     * picks a UI reset or a specific toast, unless shouldFinish closes the screen.
     */
    override fun onResult(statrted: Boolean, result: RepeatersMatchResultResp.RepeatersMatchResult?, shouldFinish: Boolean) {
        if (statrted) {
            failCount = 0
            // A missing time gives 0, so the countdown finishes at once and immediately polls
            // progress.
            val time = result?.time ?: 0
            startCountdown(time)
        } else {
            if (shouldFinish) {
                finish()
            } else {
                if (result?.operRes == "success") {
                    testingLl.visibility = View.INVISIBLE
                    signalTestBgIv.setImageResource(R.drawable.ax2_img_device_list_pairing_mode_off)
                    testSwitchBtn.setText(R.string.zone_test_start)

                    countDownTimer?.cancel()
                } else if (result?.operRes == "noRepeaterOnline") {
                    showToast(R.string.ax2_pairing_no_repeater_online)
                } else if (result?.operRes == "noExDevMatch") {
                    showToast(R.string.ax2_pairing_no_ex_dev_match)
                } else {
                    showToast(R.string.hc_public_operational_fail)
                }
            }
        }
    }

    /**
     * A null progress, as sent after a request error, falls into the retry branch when it is not
     * the first reply.
     */
    override fun onProgress(progress: RepeatersMatchProgressResp.RepeatersMatchProgress?) {
        // On the first reply, "success" shows the stored list with the dialog dismissed, and
        // "processing" resumes the countdown from remainingTime.
        if (firstUpdate) {
            firstUpdate = false
            if (progress?.status == "success") {
                updateMatchList(progress?.matchList, false)
            } else if (progress?.status == "processing") {
                val time = progress?.remainingTime ?: 0
                startCountdown(time)
            }
        } else {
            var stopMatch = false
            // Success needs both the overall status and this repeater's own entry in matchList to
            // be "success".
            if (progress?.status == "success"
                && progress.matchList?.firstOrNull { it.id == extDevId }?.status == "success") {
                stopMatch = true
                pendingMatch = false
                showToast(R.string.ax2_pairing_success)
            } else if (progress?.status == "routeFailed") {
                showToast(R.string.ax2_pairing_route_failed)
            } else {
                // Example: three non-success replies in a row each trigger one more poll; the
                // fourth shows the failure toast and stops polling.
                if (failCount < 3) {
                    failCount++
                    presenter?.queryProgress()
                } else {
                    showToast(R.string.ax2_pairing_failed)
                }
            }
            // Runs for every later reply, including failures, so the count label always reflects
            // the latest list.
            updateMatchList(progress?.matchList, stopMatch)
        }
    }

    /**
     * Converts this repeater's extDevList into dialog rows, with a fallback icon and empty type
     * text for unknown models.
     */
    private fun updateMatchList(matchList: List<RepeatersMatchProgressResp.MatchInfo>?, stopMatch: Boolean) {
        val devList = ArrayList<DevListItem>()
        val matchInfo = matchList?.firstOrNull { it.id == extDevId }
        matchInfo?.extDevList?.forEach {
            val enum = ExtDeviceModelEnum.findByModel(it.model)
            val typeDes = if (enum?.type != null) getString(enum.type.nameResId) else null
            val devInfo = MatchDevDialog.DevInfo(it.name ?: "", enum?.smallImg?: R.drawable.alarm_detector_icon_normal, typeDes ?: "")
            devList.add(devInfo)
        }

        // The title shows the number of matched devices, for example 0 when this repeater has no
        // entry.
        val title = getString(R.string.ax2_repeaters_match_extdev_num, devList.size)

        matchDevSizeTv.text = title

        // update dialog
        showMatchDialog(devList, title, stopMatch)
    }

    private fun showMatchDialog(devList: List<DevListItem>, title: String, stopMatch: Boolean) {
        // With no devices, the previous dialog, if any, is kept and nothing is shown.
        if (devList.size == 0) {
            return
        }

        // A new dialog is created each time rather than updating the old one.
        matchDevDialog = MatchDevDialog(this, devList.toMutableList())
        matchDevDialog?.show()
        matchDevDialog?.setTitle(title)

        // the dialog only stays open once the pairing has succeeded
        if (!stopMatch) {
            matchDevDialog?.dismiss()
        }
    }

    /**
     * The time is in seconds and ticks once per second. The button is hidden while the countdown
     * runs, and onBackPressed relies on that.
     */
    private fun startCountdown(time: Int) {
        testingLl.visibility = View.VISIBLE
        testSwitchBtn.visibility = View.INVISIBLE
        signalTestBgIv.setImageResource(R.drawable.ax2_img_device_list_pairing_mode_on)
        countDownTimer = object : CountDownTimer((time * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (tickCount == 0) {
                    tickCount = 1
                } else {
                    tickCount++
                }
                // Example: 125000 ms left gives 125 s, shown as "02" minutes and "05" seconds.
                val elapse = (millisUntilFinished / 1000).toInt()
                val elapseSecond = elapse % 60
                testRemainingTimeSecondTv.text = if(elapseSecond<10) "0$elapseSecond" else elapseSecond.toString()
                val elapseMin = elapse / 60
                testRemainingTimeMinuteTv.text = if(elapseMin<10) "0$elapseMin" else elapseMin.toString()
            }

            // Restores the idle UI and then polls, so the result of the pairing window is read
            // once it closes.
            override fun onFinish() {
                testRemainingTimeMinuteTv.text ="00"
                testRemainingTimeSecondTv.text ="00"
                tickCount = 0
                testSwitchBtn.visibility = View.VISIBLE
                testingLl.visibility = View.INVISIBLE
                signalTestBgIv.setImageResource(R.drawable.ax2_img_device_list_pairing_mode_off)

                countDownTimer?.cancel()

                presenter?.queryProgress()
            }
        }
        countDownTimer?.start()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Cancelled here so the timer does not keep updating views or polling after the screen is
        // gone.
        countDownTimer?.cancel()
    }

    public override fun onBackPressed() {
        // 匹配期间退出界面需要确认
        if (testSwitchBtn.visibility != View.VISIBLE) {
            // The button is hidden only while a countdown runs, so the confirmation appears only
            // during pairing.
            AlertDialog3.AlertBuilder(this)
                .setMessage(R.string.ax2_stop_pairing_mode_test_confirm)
                .setPositiveButton(R.string.hc_public_confirm, DismissAndFinishListener(this))
                .setNegativeButton(R.string.localmgt_cancel_txt, null)
                .show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Confirm action that closes the dialog and then the screen.
     */
    private class DismissAndFinishListener (private val activity: RepeatersMatchActivity) : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, which: Int) {
            di?.dismiss()
            activity.finish()
        }
    }

    companion object
}
