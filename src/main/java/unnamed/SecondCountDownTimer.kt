package unnamed

import android.os.CountDownTimer

/**
 * A countdown that ticks once a second (TimeMeter turns each tick's remaining millis into whole
 * seconds).
 */
abstract class SecondCountDownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000L)
