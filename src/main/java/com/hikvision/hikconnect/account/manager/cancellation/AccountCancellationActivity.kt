/*
 * Two buttons drive the page through one helper, run, which shows the waiting dialog, performs a
 * request off the main thread and calls a follow-up on success. The code button chains the
 * cancellation check into the code request. The submit button passes the trimmed code to
 * deleteUser, whose success clears the session and opens the login page. Failures from either
 * button share the same error-code toast mapping.
 */
package com.hikvision.hikconnect.account.manager.cancellation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.biz.BizFactory
import com.hikvision.hikconnect.sdk.pre.biz.user.IAccountBiz
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.widget.TitleBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.UserManager

/**
 * 注销账号: deletes the logged-in account. The cloud first says whether it may be deleted now;
 * a code then goes to the account's mail or phone, and the deletion takes that code. After it the
 * phone forgets the session and the login page opens.
 */
class AccountCancellationActivity : BaseActivity() {

    private val accountBiz = BizFactory.create(IAccountBiz::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_cancellation)
        findViewById<TitleBar>(R.id.title_bar).addBackButton { onBackPressed() }
        findViewById<View>(R.id.cancellation_code_btn).setOnClickListener {
            // flatMap asks for the code only after the check emits; a failed check ends the chain
            // in run's error branch, so no code is requested.
            run(accountBiz.checkCanCancellation().flatMap { accountBiz.cancellationVerCode }) {
                showToast(R.string.account_cancellation_code_sent)
            }
        }
        findViewById<View>(R.id.cancellation_submit_btn).setOnClickListener {
            val code = findViewById<EditText>(R.id.cancellation_code_et).text.toString().trim()
            // An entry of only spaces trims to empty and stops here without a request.
            if (code.isEmpty()) {
                showToast(R.string.account_ver_code_empty)
            } else {
                run(accountBiz.deleteUser(code)) { onDeleted() }
            }
        }
    }

    /**
     * Both branches dismiss the waiting dialog first, and the subscription is handed to
     * addDisposable on the activity.
     */
    private fun <T> run(request: Observable<T>, onDone: () -> Unit) {
        showWaitingDialog()
        addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dismissWaitingDialog()
                onDone()
            }, {
                dismissWaitingDialog()
                // A throwable that is not a YSNetSDKException yields a null code and falls to the
                // generic failure toast; 101011 and 99991 choose their own messages.
                when ((it as? YSNetSDKException)?.errorCode) {
                    101011 -> showToast(R.string.verify_code_incorret)
                    99991 -> showToast(R.string.can_not_link_server)
                    else -> showToast(R.string.account_cancellation_fail)
                }
            }))
    }

    private fun onDeleted() {
        UserManager.clearSession()
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing login activity in the task is brought forward
        // and the activities above it are finished.
        ARouter.getInstance().build("/account/login").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(this)
        finish()
    }
}
