package unnamed

/**
 * Told after a view has laid out its children again.
 */
interface LayoutListener {
    fun onLayoutChanged()
}
