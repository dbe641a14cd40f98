package unnamed

import com.hikvision.hikconnect.sdk.pre.http.bean.user.GetVercodeResp

interface PrivacyPolicyContract {

    interface Presenter : MvpContract.Presenter

    /**
     * The server error variants take a numeric code, while the network variant takes a type.
     */
    interface View2 : MvpContract.View2 {

        fun showErrorDialog()

        fun showServer499ErrorDialog(code: Int)

        fun showUnavailableDialog()

        fun showServerErrorDialog(code: Int)

        fun showNetworkErrorDialog(type: Int)

        fun hideLoadingDialog()


        fun updateVercode(verCodeResp: GetVercodeResp)

    }
}
