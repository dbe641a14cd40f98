package unnamed

class EntRecordComponent(playContext: PlayContext) : RecordComponent(playContext) {
    /**
     * After the base handling, passes the current playTime (the play's stream flow) on to the
     * play listeners. Nothing is passed when no listener is registered.
     */
    override fun onPlayStart() {
        super.onPlayStart()
        onPlayInfoChanged(playTime.toInt())
    }

    /**
     * Passes the playTime on once more after the stop, when it no longer grows.
     */
    override fun onPlayStop() {
        super.onPlayStop()
        onPlayInfoChanged(playTime.toInt())
    }
}
