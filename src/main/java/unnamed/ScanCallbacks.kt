/*
 * Groups the scan screen's callback contracts: a presenter type for scan state, and a view that
 * receives decoded results and rescan requests.
 */
package unnamed

import com.google.zxing.Result

interface ScanCallbacks {

    interface ScanStateCallback : MvpContract.Presenter

    interface ScanResultCallback : MvpContract.View2 {
        /**
         * 扫码结果
         */
        fun onResult(result: Result)

        /**
         * 重新扫码
         */
        fun onRescan()
    }
}
