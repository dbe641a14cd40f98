package unnamed

/** A movement (pan, zoom) of a zoom layout, working on the layout's current state. */
abstract class ZoomMovement(protected val state: () -> ZoomState)
