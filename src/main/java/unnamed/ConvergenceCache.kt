package unnamed

/** PreferenceKeys under the name that the per-user caches and the site screens use. */
typealias ConvergenceCache = PreferenceKeys

/** The name of the signed-in user's own preference file: the user id, or null (the shared file) before sign-in. */
fun Preference<String>.spName(): String? = read()?.takeIf { it.isNotEmpty() }
