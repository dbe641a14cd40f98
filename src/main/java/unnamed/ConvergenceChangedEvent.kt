package unnamed

/** A device joined or left the site service (deleted, added); the site pages drop what they cached. */
class ConvergenceChangedEvent(val deviceSerial: String?)
