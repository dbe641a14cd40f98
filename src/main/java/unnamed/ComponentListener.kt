package unnamed

/** The older play frame's name of a listener of a component's controller (Callback). */
typealias ComponentListener = Callback
