/*
 * Counts down sumTime seconds on a SecondCountDownTimer and fans each tick out to an
 * ElapsedListener and a list of TickWorker objects. Callers add workers and set sumTime before
 * calling start, which notifies the workers and replaces any running timer. Each tick recomputes
 * elapsedSeconds and notifies the listener and then the workers; when the countdown finishes, the
 * TimeoutListener and then the workers are notified. stop cancels the timer, calls onStop and
 * empties the worker list.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

class TimeMeter @JvmOverloads constructor(
        /**
         * 当前时间状态监听

         */
        private val timeListener: ElapsedListener?
        /**
         * 监听定时器超时

         */
        , private val timeoutListener: TimeoutListener? = null) {

    /**
     * 最大定时时间（单位：秒）
     */
    var sumTime = 0
    /**
     * 获取耗时的秒数

     */
    /**
     * 当前已消耗的时间

     */
    var elapsedSeconds = 0L

    /**
     * 当前定时器实例

     */
    private var timer: SecondCountDownTimer? = null

    /**
     * 定时器任务管理
     */
    val workers: MutableList<TickWorker<Any>> = ArrayList()

    /**
     * 开始计时
     */
    fun start() {
        // Workers get onStart before the timer exists, even when sumTime turns out to be zero.
        if (workers.size > 0) {
            for (worker in workers) {
                worker.onStart()
            }
        } else {
            Logger.warn(TAG, "remember to add worker before execute onStart function!!!")
        }
        restartTimer()
    }

    private fun restartTimer() {
        // Cancelling first means repeated start calls never leave two timers running.
        if (timer != null) {
            timer!!.cancel()
        }
        val total = sumTime.toLong()
        // With zero, no timer is started, although the workers have already received onStart.
        if (total == 0L) {
            Logger.warn(TAG, "sumTime must > 0!!!")
            return
        }
        // The timer total is in milliseconds; for example, sumTime 10 gives 10000.
        timer = object : SecondCountDownTimer(total * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The value comes from the remaining milliseconds, with 250 subtracted before
                // integer division: 9980 gives 9, and 1200 gives 0.
                elapsedSeconds = (millisUntilFinished - 250) / 1000
                Logger.debug(TAG, "current time is ms:" + millisUntilFinished + ",second:" + elapsedSeconds)
                notifyElapsed(this@TimeMeter)
                notifyWorkers(this@TimeMeter)
            }

            override fun onFinish() {
                notifyTimeout(this@TimeMeter)
            }
        }
        timer!!.start()
    }

    /**
     * 计时终止
     */
    fun stop() {
        if (timer != null) {
            timer!!.cancel()
        }
        timer = null
        if (workers.size > 0) {
            for (worker in workers) {
                worker.onStop()
            }
        }
        workers.clear()
    }

    companion object {

        private val TAG = "TimeMeter"

        /**
         * subscribeOn schedules the emission on the Android main thread, and trampoline delivers
         * on that same thread. The consumer reads elapsedSeconds at the moment it runs, not the
         * emitted value.
         */
        private fun notifyElapsed(timeMeter: TimeMeter) {
            Observable.just(timeMeter.elapsedSeconds)
                    .observeOn(Schedulers.trampoline())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Long> {
                        timeMeter.timeListener?.onElapsed(timeMeter.elapsedSeconds)
                    })
        }

        private fun notifyWorkers(timeMeter: TimeMeter) {
            if (timeMeter.workers.size == 0) {
                Logger.warn(TAG, "notifyWorkerTick(),no worker works now!!!")
                return
            }

            for (worker in timeMeter.workers) {
                // Workers receive the same second count, converted to an Int.
                worker.onTick(timeMeter.elapsedSeconds.toInt())
            }
        }

        private fun notifyTimeout(timeMeter: TimeMeter) {
            if (timeMeter.timeoutListener != null) {
                timeMeter.timeoutListener.onTimeout()
            }

            if (timeMeter.workers.size == 0) {
                Logger.warn(TAG, "notifyTimeout(),no worker works now!!!")
                return
            }

            for (worker in timeMeter.workers) {
                worker.onTimeout()
            }
        }
    }
}
