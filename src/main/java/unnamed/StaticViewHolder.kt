package unnamed

import android.view.View

/**
 * Holder of a fixed view (a header or footer of the camera list); nothing is bound to it.
 */
class StaticViewHolder(view: View) : BaseViewHolder(view)
