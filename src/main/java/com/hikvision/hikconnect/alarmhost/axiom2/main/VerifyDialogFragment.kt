/*
 * Sets Axiom2DataManager's current hub and shared flag from the arguments, then leaves
 * verification to VerifyPresenterV2. The presenter starts it once, on the first onStart, with the
 * requested action type and online flag. It then drives the dialog through VerifyContract.View: a
 * password field and confirm button when a password is needed, a message when the hub is locked,
 * and a dismiss when it is done. All loading and waiting calls act on one progress view inside
 * this dialog.
 */
package com.hikvision.hikconnect.alarmhost.axiom2.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.axiom2.base.BaseDialog
import unnamed.Axiom2DataManager
import unnamed.MvpContract
import com.hikvision.hikconnect.R as AppResources

/**
 * Shown over the device list when a hub's card is tapped (AlarmHostService.showVerifyDialog):
 * verifies the account's user on the hub, then starts what the card asked for.
 */
@Route(path = "/alarmHost/verify")
class VerifyDialogFragment : BaseDialog(), VerifyContract.View {

    private var presenter: VerifyPresenter? = null
    /**
     * Set by showPasswordInput. On confirm it takes precedence over Axiom2DataManager's user name,
     * and "" is the last fallback.
     */
    private var userName: String? = null
    /**
     * onStart runs each time the dialog returns to the foreground. This flag makes startVerify run
     * only on the first time.
     */
    private var started = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        val args = arguments ?: Bundle()
        // A missing id is stored as "" rather than skipped.
        val deviceId = args.getString("com.hikvision.hikconnect.EXTRA_DEVICE_ID") ?: ""
        // the hub that the hub screens work on from now on
        Axiom2DataManager.getInstance().setDeviceId(deviceId)
        Axiom2DataManager.getInstance().setShared(args.getBoolean("com.hikvision.hikconnectEXTRA_IS_SHARED"))
        // The presenter is created here so that it already exists when onStart calls startVerify.
        presenter = VerifyPresenterV2(this, deviceId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AppResources.layout.dialog_hub_verify_axiom2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel uses finishVerify, the same path the presenter takes when verification ends.
        view.findViewById<View>(AppResources.id.verify_cancel).setOnClickListener { finishVerify() }
        view.findViewById<View>(AppResources.id.verify_confirm).setOnClickListener {
            val password = view.findViewById<EditText>(AppResources.id.verify_password).text.toString()
            // An empty password is ignored: nothing is sent and no message is shown.
            if (password.isNotEmpty()) {
                showLoading()
                presenter?.setCredentials(userName ?: Axiom2DataManager.getInstance().userName ?: "", password)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (!started) {
            started = true
            val args = arguments ?: Bundle()
            // A missing online flag counts as online (true), and a missing action type reads as 0.
            presenter?.startVerify(args.getInt("com.hikvision.hikconnect.EXTRA_ACTION_TYPE"),
                args.getBoolean("com.hikvision.hikconnectEXTRA_IS_ONLINE", true))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    /**
     * requireActivity throws if the dialog is not attached, so the presenter must only call this
     * while the dialog is shown.
     */
    override fun getContext(): Context = requireActivity()

    override fun finishVerify() {
        // finishVerify can be called by both the cancel button and the presenter. The isAdded
        // guard skips a dialog that is already gone, and dismissAllowingStateLoss still works
        // after its state has been saved.
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun showArmingForbidden() {
        // The dialog stays open with the message; only cancel or the presenter closes it.
        showMessage(getString(AppResources.string.device_locked))
    }

    override fun showPasswordInput(userName: String?) {
        this.userName = userName
        view?.findViewById<View>(AppResources.id.verify_password)?.visibility = View.VISIBLE
        view?.findViewById<View>(AppResources.id.verify_confirm)?.visibility = View.VISIBLE
        showMessage(getString(AppResources.string.user_name_password_error))
    }

    private fun showMessage(message: String) {
        // When there is no view yet, the message is dropped.
        val text = view?.findViewById<TextView>(AppResources.id.verify_message) ?: return
        text.text = message
        text.visibility = View.VISIBLE
    }

    override fun showLoading() {
        view?.findViewById<View>(AppResources.id.verify_progress)?.visibility = View.VISIBLE
        // The previous message is hidden so that an old error is not shown during a new attempt.
        view?.findViewById<View>(AppResources.id.verify_message)?.visibility = View.GONE
    }

    override fun hideLoading() {
        view?.findViewById<View>(AppResources.id.verify_progress)?.visibility = View.GONE
    }

    /**
     * This and the waiting-dialog calls below all reuse showLoading and hideLoading, so no
     * separate dialog is opened.
     */
    override fun dismissLoading() {
        hideLoading()
    }

    override fun showWaitingDialog() {
        showLoading()
    }

    override fun showWaitingDialog(text: String?) {
        showLoading()
    }

    override fun dismissWaitingDialog() {
        hideLoading()
    }

    override fun showToast(content: String?) {
        activity?.let { Toast.makeText(it, content, Toast.LENGTH_SHORT).show() }
    }

    override fun showToast(resId: Int) {
        activity?.let { Toast.makeText(it, resId, Toast.LENGTH_SHORT).show() }
    }

    /**
     * The presenter is passed in directly in onCreate, so this does nothing.
     */
    override fun registerPresenter(presenter: MvpContract.Presenter) {
    }
}
