package unnamed

class EntRecordComponent(playContext: PlayContext) : RecordComponent(playContext) {
    /**
     * After the base handling, passes the current playTime on. Nothing is passed when
     * playComponent is null.
     */
    override fun onPlayStart() {
        super.onPlayStart()
        playComponent?.onPlayInfoChanged(playTime)
    }

    override fun onPlayStop() {
        super.onPlayStop()
        playComponent?.onOrientationChanged(playTime)
    }
}
