/*
 * Callback contract that receives the current second count from a timer.
 */
package unnamed

interface ElapsedListener {

    /**
     * 计时回调，参数为当前秒数

     */
    fun onElapsed(elapsed: Long)
}
