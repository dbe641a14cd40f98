/*
 * Pairs a registration presenter with the view it drives. The presenter asks for a verification
 * code, formalizes a registration bean and registers an account. The view gets matching success
 * and error callbacks, error dialogs and loading control, and its error callbacks take integer
 * codes.
 */
package unnamed

import com.hikvision.hikconnect.account.register.base.RegisterBean
import com.hikvision.hikconnect.sdk.pre.http.bean.user.GetVercodeResp

interface PrivacyPolicyContract {

    /** The registration steps: code request, code check, and the registration itself. */
    interface Presenter : MvpContract.Presenter {

        fun requestVercode(account: String, isPhoneRegister: Boolean)

        fun formalizeRegister(bean: RegisterBean)

        fun register(registerType: Int, account: String?, pwd: String?, code: String?,
                     timezone: String?, isRegister: Boolean, isFromHik: Boolean)
    }

    interface View2 : MvpContract.View2 {

        fun showErrorDialog()

        fun showServer499ErrorDialog(code: Int)

        fun showUnavailableDialog()

        fun showServerErrorDialog(code: Int)

        fun showNetworkErrorDialog(type: Int)

        fun hideLoadingDialog()


        fun updateVercode(verCodeResp: GetVercodeResp)

        fun onRegisterError(code: Int)

        fun onRegisterSuccess()

        fun onVercodeReceived(resp: GetVercodeResp)

        fun onVercodeError(code: Int)

        fun onFormalizeSuccess()

        fun onFormalizeError(code: Int)

        fun onLoginSuccess()

    }
}
