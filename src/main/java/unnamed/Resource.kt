/*
 * Carries a status with optional data. success builds one with no error message and code 0, and
 * those private fields still count in equals.
 */
package unnamed

import com.hikvision.hikconnect.devicesetting.wifitopo.model.Status

data class Resource<out T>(val status: Status, val data: T?, private val errorMessage: String?, private val code: Int = 0) {

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data)
        }
    }

    constructor(status: Status, data: T?) : this(status, data, null, 0)
}
