/*
 * Tile view that inflates its layout into itself. bindFunction sets the icon, title and click
 * action, and hides the red point and the content text. Child lookups go through findCachedView,
 * which keeps each findViewById result in a map created on first use, so repeated binds skip the
 * tree search.
 */
package com.hikvision.hikconnect.convergence.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.hikvision.hikconnect.R

/**
 * 自定义功能View
 */
class ServiceFunctionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this as root attaches the layout's children to this FrameLayout, where
        // bindFunction looks up its ids.
        LayoutInflater.from(context).inflate(
            R.layout.view_convergence_service_function,
            this
        )
    }

    fun bindFunction(iconId: Int, title: String, onClickFunc: () -> Unit) {
        val ivIcon = findCachedView(R.id.iv_convergence_service_function) as ImageView
        ivIcon.setImageResource(iconId)

        val tvRedPoint = findCachedView(R.id.tv_convergence_service_function_red_point) as TextView
        tvRedPoint.visibility = View.GONE

        val tvTitle = findCachedView(R.id.tv_convergence_service_function_title) as TextView
        tvTitle.text = title

        val tvContent = findCachedView(R.id.tv_convergence_service_function_content) as TextView
        tvContent.visibility = View.GONE

        val cardView = findCachedView(R.id.card_view_convergence_service_function) as CardView
        // Only the card is clickable, and each bind replaces the previous listener.
        cardView.setOnClickListener {
            onClickFunc()
        }
    }

    /**
     * Maps view id to the view found for it.
     */
    private var viewCache : HashMap<Int, View>? = null

    fun findCachedView(id : Int) : View {
        var caches = viewCache
        if (caches == null) {
            caches = hashMapOf()
            viewCache = caches
        }
        var targetView = caches[id]
        if (targetView == null) {
            // An id that is not in the layout throws here, so null is never cached.
            targetView = findViewById<View>(id)!!
            caches[id] = targetView
        }
        return targetView
    }
}
