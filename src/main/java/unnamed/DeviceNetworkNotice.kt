/*
 * Pairs a nullable device id with a noticed flag that defaults to true.
 */
package unnamed

data class DeviceNetworkNotice(val deviceId:String?, val noticed:Boolean=true)
