package unnamed

/**
 * The entrance live view's record controller (see RecordComponent).
 */
class EntRecordComponent(playContext: PlayContext) : RecordComponent(playContext)
