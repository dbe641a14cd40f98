package unnamed

/** Told of a local voice talk's state by VoiceTalkManager2. */
interface VoiceStateCallback
