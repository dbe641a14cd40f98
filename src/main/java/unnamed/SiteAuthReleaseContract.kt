/*
 * Defines the view and presenter contract for a release screen, layered on the site-devices
 * contract.
 */
package unnamed

interface SiteAuthReleaseContract {

    /**
     * Adds a release-result callback and a second set of loading and error callbacks alongside
     * those of SiteDevicesView.
     */
    interface ReleaseView : SiteDevicesContract.SiteDevicesView{
        /**
         * 发布结果
         *
         * @param errCode
         * @param msg
         * @param success 该结果是否是成功的
         */
        fun onReleaseResult(errCode: String?, msg: String?, success: Boolean)

        /**
         * 显示loading
         */
        fun showLoading2()

        /**
         * 隐藏loading
         */
        fun hideLoading2()

        /**
         * 网络异常
         */
        fun showError2()
    }

    /**
     * Declares nothing beyond SiteDevicesPresenter.
     */
    interface ReleasePresenter : SiteDevicesContract.SiteDevicesPresenter{
    }

}
