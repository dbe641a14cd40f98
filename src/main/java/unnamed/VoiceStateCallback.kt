package unnamed

/** Told of a local voice talk's state by LocalVoiceTalkManager. */
interface VoiceStateCallback
