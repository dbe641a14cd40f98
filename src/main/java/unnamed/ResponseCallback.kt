package unnamed

/**
 * Answer of an HttpCall sent with enqueue, delivered on the main thread. onSuccess gets the decoded
 * reply; onError gets a YSNetSDKException with the reply's error code, or the network error.
 */
interface ResponseCallback {

    fun onSuccess(response: Any?)

    fun onError(e: Throwable)
}
