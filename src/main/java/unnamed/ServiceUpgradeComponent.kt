package unnamed

/**
 * The registry key of the service-upgrade component; the module that registers it tells its
 * status.
 */
abstract class ServiceUpgradeComponent : RegisteredComponent()
