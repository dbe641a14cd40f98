package unnamed

/**
 * Contract between the launch screen and the presenter that checks the stored login.
 */
interface LoadingContract {
    interface View : MvpContract.View2 {
        /** No login was ever stored. */
        fun onEmptyLoginResult()

        fun onLoginSuccess(hadToken: Boolean)

        fun onLoginError(errorCode: Int, hadToken: Boolean)
    }

    interface Presenter : MvpContract.Presenter {
        fun checkLogin(autoLogin: Boolean)
    }
}
