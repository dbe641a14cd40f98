package unnamed

/**
 * Marks the cloud interface methods that go through the converged cloud's (SaaS) proxy: the paths
 * under /customer/proxy, which take and answer JSON.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class FlowApiMarker
