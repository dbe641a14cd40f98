/*
 * Screen that starts and stops a detection-area test for one device and shows the time left as
 * mm:ss. Start and stop taps go to FindMeTestPresenter, which calls back showTestStarted with the
 * test length in seconds, or showTestStopped. remainingSeconds is the shared state: above zero it
 * means a test is running, so a tap or back press means stop; otherwise a tap means start and back
 * exits. A CountDownTimer rewrites remainingSeconds every second and calls showTestStopped when it
 * runs out.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.test

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.TestOperationEnum
import kotlinx.android.synthetic.main.activity_find_me_test_axiom2_component.*
import com.hikvision.hikconnect.R as AppResources

/**
 * 探测区域 FindMe 测试界面
 */
class FindMeTestActivity : BaseActivity(), FindMeTestContract.View2 {

    companion object {

        fun start(context: Context, devType: String, devId: Int?) {
            val intent = Intent(context, FindMeTestActivity::class.java)
            intent.putExtra("dev_type_key", devType)
            intent.putExtra("dev_id_key", devId)
            context.startActivity(intent)
        }

    }

    private lateinit var presenter: FindMeTestPresenter
    private var countDownTimer: CountDownTimer? = null
    private var remainingSeconds: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_find_me_test_axiom2_component)
        val devType = intent.getStringExtra("dev_type_key")
        // A missing id extra falls back to 0.
        val devId = intent.getIntExtra("dev_id_key", 0)


        presenter = FindMeTestPresenter(this, this, devType, devId)
        title_bar.setTitle(AppResources.string.ax2_findme_test) //探测区域测试
        title_bar.addBackButton(TitleClickListener(this))
        tv_operate.setOnClickListener(
            OperateClickListener(
                this
            )
        )
    }


    private fun confirmStopOrExit() {
        // A running test needs confirmation before leaving; with none running the screen closes at
        // once.
        if (remainingSeconds > 0) {
            AlertDialog.Builder(this)
                .setMessage(AppResources.string.ax2_stop_findme_test_confirm)
                .setTitle(AppResources.string.hc_btn_ensure)
                .setNegativeButton(AppResources.string.hc_public_cancel, null)
                .setPositiveButton(AppResources.string.hc_public_confirm) { _, _ ->
                    presenter.stopRequested = true
                    // The flag set just above makes the presenter finish this activity when the
                    // stop succeeds; an error clears it again.
                    presenter.sendOperation(TestOperationEnum.stop.name)
                }
                .create().show()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        confirmStopOrExit()
    }


    /**
     * 显示测试开始
     */
    override fun showTestStarted(seconds: Int) {

        remainingSeconds = seconds.toLong()
        ly_testing.visibility = View.VISIBLE
        findme_iv.setImageResource(AppResources.drawable.axiom2_img_device_list_find_me_testing)

        updateTimeText()

        tv_operate.setText(AppResources.string.realplay_stop)

        // The timer ticks every 1000 ms, so for example 90 seconds becomes a 90000 ms countdown.
        countDownTimer = RemainingCountDownTimer(this, remainingSeconds * 1000)
        countDownTimer?.start()
    }


    /**
     * 显示测试结束
     */
    override fun showTestStopped() {

        remainingSeconds = 0
        findme_iv.setImageResource(AppResources.drawable.axiom2_img_device_list_find_me)
        ly_testing.visibility = View.INVISIBLE
        tv_operate.setText(AppResources.string.zone_test_start)

        // Cancelling keeps an old timer from later overwriting remainingSeconds or calling this
        // method again.
        countDownTimer?.cancel()
        countDownTimer = null
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks after the activity is gone so they don't update released views.
        countDownTimer?.cancel()
        countDownTimer = null
    }


    /**
     * 刷新时间
     */
    private fun updateTimeText() {
        // For example, 125 seconds shows as 02 and 05.
        val m = remainingSeconds / 60
        val s = remainingSeconds % 60

        tv_minute.text = String.format("%02d", m)
        tv_second.text = String.format("%02d", s)
    }


    class TitleClickListener(private val activity: FindMeTestActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.confirmStopOrExit()
        }

    }


    class RemainingCountDownTimer(private val activity: FindMeTestActivity, millis: Long) : CountDownTimer(millis, 1000) {

        override fun onFinish() {
            activity.showTestStopped()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 89999 ms left shows as 89 seconds.
            activity.remainingSeconds = millisUntilFinished / 1000

            activity.updateTimeText()
        }
    }

    class OperateClickListener(private val activity: FindMeTestActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // A stop from this button doesn't set stopRequested, so the screen stays open and
            // resets instead of closing.
            if (activity.remainingSeconds > 0) {
                activity.presenter.sendOperation(TestOperationEnum.stop.name)

            } else {
                activity.presenter.sendOperation(TestOperationEnum.start.name)

            }

        }
    }




}
