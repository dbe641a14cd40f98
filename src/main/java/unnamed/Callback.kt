package unnamed

/**
 * A listener of a play component's controller. Each controller casts its callbacks to its own
 * callback type, which extends this one.
 */
interface Callback
