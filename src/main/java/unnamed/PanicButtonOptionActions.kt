package unnamed

/**
 * What the zone settings screen asks of the handler of a detector's own rows (PanicButtonOptionHandler,
 * one a detector type): take the tapped row, then open its choices (a tap on the row) or flip it (a tap
 * on its switch), saving through the zone's presenter.
 */
interface PanicButtonOptionActions {
    fun updateItem(item: ListItem)

    fun onItemClick()

    fun onSwitch()
}
