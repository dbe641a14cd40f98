/*
 * Shows a dialog listing five face-capture problems in a grid, with a confirm button that closes
 * it. onCreate and onCreateView make it frameless, untitled and not cancelable by back press or
 * outside touch; onViewCreated fills the grid and wires the confirm button to
 * DismissClickListener. onStart sizes the root layout from the screen size, using different
 * margins for portrait and landscape.
 */
package com.hikvision.hikconnect.entrance.widget

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.entrance.convergence.user.CaptureFaceEnum
import com.hikvision.hikconnect.sdk.app.BaseDialog
import com.hikvision.hikconnect.sdk.util.Utils
import unnamed.CaptureFaceTipAdapter
import com.hikvision.hikconnect.R

class CaptureFaceErrorDialog : BaseDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Base_Dialog_HikConnect)
        // Together with setCanceledOnTouchOutside below, this leaves the confirm button as the way
        // to close the dialog.
        setCancelable(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.run {
            // The title feature must be requested before content is added, which is why it happens
            // before the view is returned.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
        }
        return inflater.inflate(R.layout.dialog_capture_face_error_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // List order is the order the tips appear in the grid.
        val list = arrayListOf(
            CaptureFaceEnum.LOW_LIGHT, //光线昏暗
            CaptureFaceEnum.FACE_FUZZY, //人脸模糊
            CaptureFaceEnum.FACE_SMALL, //人脸偏小
            CaptureFaceEnum.FACE_INCOMPLETE, //人脸不完整
            CaptureFaceEnum.NO_FACE_PHONE //未识别到人脸或检测到手机
        )

        val rvError = requireView().findViewById<RecyclerView>(R.id.rv_error)
        // Two columns in portrait, three in landscape.
        rvError.layoutManager = GridLayoutManager(context, if (!isLandscape) 2 else 3)
        val adapter = CaptureFaceTipAdapter(context, list)
        rvError.adapter = adapter

        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener(DismissClickListener(this))
    }

    override fun onStart() {
        super.onStart()
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values.
        val matchParent = -1
        setSize(matchParent, -2)
        val context = requireContext()
        val configuration = context.resources.configuration
        if (configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            val mRoot = requireView().findViewById<LinearLayout>(R.id.ly_root)
            val layoutParams = mRoot.layoutParams
            // Portrait fixes only the width, the screen width less Utils.dip2px of 50f, and leaves
            // the height to wrap.
            layoutParams.width = Utils.getScreenWidth(context) - Utils.dip2px(context, 50f)
            mRoot.layoutParams = layoutParams
        } else {
            val mRoot = requireView().findViewById<LinearLayout>(R.id.ly_root)
            val layoutParams = mRoot.layoutParams
            // Landscape fixes both width and height, with larger deductions of 200f and 100f.
            layoutParams.width = Utils.getScreenWidth(context) - Utils.dip2px(context, 200f)
            layoutParams.height = Utils.getScreenHeight(context) - Utils.dip2px(context, 100f)
            mRoot.layoutParams = layoutParams
        }
        val wrapContent = -2
        // After the root is resized, setSize is called again with wrap-content in both directions.
        setSize(wrapContent, wrapContent)
    }
}
