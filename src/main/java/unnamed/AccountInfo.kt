package unnamed

/** AccountInfo2 under the name that the config service and the register page use. */
typealias AccountInfo = AccountInfo2
