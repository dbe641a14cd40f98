package unnamed

import com.hikvision.hikconnect.axiom2.constant.ExtDevType

/** A peripheral was renamed: its kind, new name and id. */
class ExtDevInfoChangedEvent(val type: ExtDevType?, val name: String?, val id: Int?)

/** A zone was bypassed or restored (bypassed), or renamed (name). */
class BypassStatusEvent(val bypassed: Boolean? = null, val name: String? = null)

/** A detector was deleted: its status page closes. */
class DetectorDeleteEvent

/** The areas (subsystems) a peripheral belongs to changed; the number tells which screen posted it. */
class SubsystemUpdateEvent(val from: Int)
