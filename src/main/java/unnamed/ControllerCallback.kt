package unnamed

/** The older frame's name of a controller's listener. */
typealias ControllerCallback = Callback
