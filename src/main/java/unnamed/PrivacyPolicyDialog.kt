/*
 * Shows a full-screen dialog whose text holds two tappable phrases, the privacy statement and the
 * service terms, each colored and linked to a web page opened through ARouter. onCreateView
 * removes the title and makes the window background transparent before inflating the layout.
 * onViewCreated then builds the spanned text and wires the two buttons. Agreeing dismisses the
 * dialog and records in ConvergenceCache that it was shown. Declining dismisses it and shows an
 * alert whose button calls the listener.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.app.BaseDialog
import com.hikvision.hikconnect.R

/**
 * 启动时展示的隐私政策弹窗
 */
class PrivacyPolicyDialog(private val listener: AgreeListener) : BaseDialog() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature has to run before the window's content is set, which is why it is done
        // here and not in onViewCreated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.launch_privacy_policy_dialog, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        setSize(MATCH_PARENT, MATCH_PARENT)
        // With cancelling turned off, only the two buttons below dismiss the dialog.
        setCancelableOnTouchOutside(false)
        setCancelable(false)

        // Both phrases are passed in as format arguments, so the indexOf lookups below can find
        // them in the final text.
        val tipString = getString(R.string.launch_privacy_policy_content,
            getString(R.string.about_page_privacy_statement), getString(R.string.about_page_service_item))
        val clickableSpannable = SpannableString(tipString)

        // one color span object, set on both ranges
        val colorSpan = ForegroundColorSpan(Color.parseColor("#205ba9"))
        // Each range starts at the phrase's first occurrence and ends just past it, so a phrase
        // starting at index 10 with length 7 covers 10 to 17. Each phrase must be present, because
        // a missing one gives an index of -1.
        clickableSpannable.setSpan(
            colorSpan,
            tipString.indexOf(getString(R.string.about_page_privacy_statement)),
            tipString.indexOf(getString(R.string.about_page_privacy_statement)) + getString(R.string.about_page_privacy_statement).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        clickableSpannable.setSpan(
            colorSpan,
            tipString.indexOf(getString(R.string.about_page_service_item)),
            tipString.indexOf(getString(R.string.about_page_service_item)) + getString(R.string.about_page_service_item).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Each link span carries its phrase's title resource and URL, and the web page opened on a
        // click uses both.
        clickableSpannable.setSpan(
            WebLinkSpan(R.string.about_page_privacy_statement, ServiceUrls.getPrivacyUrl()),
            tipString.indexOf(getString(R.string.about_page_privacy_statement)),
            tipString.indexOf(getString(R.string.about_page_privacy_statement)) + getString(R.string.about_page_privacy_statement).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        clickableSpannable.setSpan(
            WebLinkSpan(R.string.about_page_service_item, ServiceUrls.getServiceUrl()),
            tipString.indexOf(getString(R.string.about_page_service_item)),
            tipString.indexOf(getString(R.string.about_page_service_item)) + getString(R.string.about_page_service_item).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        root.findViewById<TextView>(R.id.tv_launch_privacy_policy_content).text = clickableSpannable
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        root.findViewById<TextView>(R.id.tv_launch_privacy_policy_content).movementMethod = LinkMovementMethod.getInstance()

        root.findViewById<TextView>(R.id.tv_launch_privacy_policy_not_agree).setOnClickListener {
            // dismissAllowingStateLoss dismisses even after the host's state has been saved, where
            // a plain dismiss would throw.
            this@PrivacyPolicyDialog.dismissAllowingStateLoss()

            AlertDialog.Builder(context)
                .setMessage(R.string.not_agree_tip)
                .setCancelable(false)
                .setPositiveButton(
                    R.string.i_know
                ) { dialog, _ ->
                    dialog.dismiss()
                    // On the decline path the listener is called only after the alert is
                    // acknowledged. The agree button below never calls it.
                    listener.onAgree()
                }
                .show()
        }
        root.findViewById<TextView>(R.id.tv_launch_privacy_policy_agree).setOnClickListener {
            this@PrivacyPolicyDialog.dismissAllowingStateLoss()
            // Only the agree button records that the dialog was shown.
            ConvergenceCache.launchPrivacyDialogShowed.set(true)
        }
    }

    class WebLinkSpan(private val titleResId: Int, private val url: String) : ClickableSpan() {
        /**
         * super is not called, so the span keeps this fixed color and gets no default link
         * underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#205ba9")
        }

        override fun onClick(widget: View) {
            // The click opens the common web route with back navigation allowed, empty post data
            // and the phrase's title.
            ARouter.getInstance().build("/main/common/web").withString("url", url)
                .withBoolean("cangoBack", true)
                .withString("postData", "")
                .withInt("forceTitleRes", titleResId)
                .navigation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Callback the host passes in, called from the decline alert's button.
     */
    interface AgreeListener {
        fun onAgree()
    }
}
