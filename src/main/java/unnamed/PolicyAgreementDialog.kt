/*
 * Shows a full-screen policy prompt whose title holds two tappable links, which open the privacy
 * statement and the service terms in the in-app web page, with the policy summary below. Agree
 * sends the acceptance request off the main thread and closes the dialog when the request
 * finishes, whether it succeeded or failed. Not agree closes the dialog, shows a tip that must be
 * confirmed, and then calls CloseListener.close. The dialog cannot be cancelled, so the user
 * leaves it through one of these two buttons.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.app.BaseDialog
import com.hikvision.hikconnect.sdk.constant.Config
import com.hikvision.hikconnect.sdk.pre.biz.BizFactory
import com.hikvision.hikconnect.sdk.pre.biz.user.IPolicyBiz
import com.hikvision.hikconnect.sdk.pre.http.bean.user.PolicyResp
import com.hikvision.hikconnect.R

class PolicyAgreementDialog(private val policy: PolicyResp, private val closeListener: CloseListener) : BaseDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // These window changes come before inflation so the layout draws with no title bar on a
        // transparent background.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.privacy_policy_dialog, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSize(-1, -1)
        setCancelableOnTouchOutside(false)
        // Both cancel paths are turned off so the user has to pick agree or not agree.
        setCancelable(false)
        val privacyStatement = getString(R.string.about_page_privacy_statement)
        val serviceItem = getString(R.string.about_page_service_item)

        // Both link texts are inserted into the format string, and their spans are placed by
        // finding each text in the result. If either text were missing, indexOf would give -1 and
        // setSpan would throw. For example, in a title of "Read A and B" with A as the statement,
        // the span covers characters 5 to 6.
        val title = getString(R.string.launch_privacy_policy_content, privacyStatement, serviceItem)
        val isDebug = Config.isDebug
        val sb = SpannableString(title)
        // One color span instance is shared by both ranges
        val colorSpan = ForegroundColorSpan(Color.parseColor("#205ba9"))
        sb.setSpan(colorSpan, title.indexOf(privacyStatement), (title.indexOf(privacyStatement) + privacyStatement.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(colorSpan, title.indexOf(serviceItem), (title.indexOf(serviceItem) + serviceItem.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Each link span carries the title resource and the URL that the web page opens with.
        sb.setSpan(
                WebLinkSpan(R.string.about_page_privacy_statement, ServiceUrls.getPrivacyUrl()),
                title.indexOf(privacyStatement),
                title.indexOf(privacyStatement) + privacyStatement.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(
                WebLinkSpan(R.string.about_page_service_item, ServiceUrls.getServiceUrl()),
                title.indexOf(serviceItem),
                title.indexOf(serviceItem) + serviceItem.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.tv_privacy_policy_title).text = sb
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would only be
        // colored.
        requireView().findViewById<TextView>(R.id.tv_privacy_policy_title).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.tv_privacy_policy_content).text = policy.summary
        // The summary can be longer than its box, so the content view scrolls on its own.
        requireView().findViewById<TextView>(R.id.tv_privacy_policy_content).movementMethod = ScrollingMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.tv_privacy_policy_not_agree).setOnClickListener(NotAgreeClickListener())
        requireView().findViewById<TextView>(R.id.tv_privacy_policy_agree).setOnClickListener(AgreeClickListener())
    }

    /**
     * The request runs on the io scheduler, and its result is handled on the main thread, where
     * both the waiting dialog and the policy dialog are dismissed.
     */
    private fun agreePolicy() {
        showWaitingDialog()
        BizFactory
                .create(IPolicyBiz::class.java)
                .agreePolicy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AgreeSuccessAction(), AgreeErrorAction())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class AgreeClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            agreePolicy()
        }
    }

    private inner class NotAgreeClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // This dialog closes before the tip appears. The tip is not cancelable, so close is
            // reached only through its button.
            dismissAllowingStateLoss()
            AlertDialog
                    .Builder(context)
                    .setMessage(R.string.not_agree_tip)
                    .setCancelable(false)
                    .setPositiveButton(R.string.i_know, NotAgreeConfirmListener())
                    .show()
        }

        private inner class NotAgreeConfirmListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                closeListener.close()
            }
        }
    }

    private inner class AgreeSuccessAction : Consumer<Any> {
        override fun accept(t: Any) {
            dismissWaitingDialog()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Success and failure end the same way, so a failed request still closes the policy dialog and
     * shows no error message.
     */
    private inner class AgreeErrorAction : Consumer<Any> {
        override fun accept(t: Any) {
            dismissWaitingDialog()
            dismissAllowingStateLoss()
        }
    }

    class WebLinkSpan(private val webTitleId: Int, private val webUrl: String) : ClickableSpan() {

        /**
         * Makes the text without an underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#205ba9")
        }

        /**
         * Handles the click event of the URL.
         */
        override fun onClick(widget: View) {
            // Opens the shared web page route with the link URL, back navigation allowed, empty
            // post data and this link's title resource as the forced title.
            ARouter.getInstance()
                    .build("/main/common/web")
                    .withString("url", webUrl)
                    .withBoolean("cangoBack", true)
                    .withString("postData", "")
                    .withInt("forceTitleRes", webTitleId)
                    .navigation()
        }

    }

    interface CloseListener {
        fun close()
    }
}
