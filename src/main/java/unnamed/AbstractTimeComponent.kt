/*
 * Component base with no fragment, holding start and end times in milliseconds.
 */
package unnamed

abstract class AbstractTimeComponent protected constructor() : BaseComponent(null) {

    var startTimeMillis: Long = -0L

    var endTimeMillis: Long = -0L
}
