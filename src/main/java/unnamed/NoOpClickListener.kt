package unnamed

import android.view.View

/**
 * Stateless singleton that ignores card taps while the door status loads.
 */
internal object NoOpClickListener : View.OnClickListener {

    override fun onClick(v: View?) {

    }
}
