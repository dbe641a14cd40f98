/*
 * Callback interface that receives an integer position through onIndexChanged.
 */
package unnamed

interface IndexListener {
    fun onIndexChanged(position: Int)
}
