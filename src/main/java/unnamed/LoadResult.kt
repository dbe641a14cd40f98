/*
 * Represents the outcome of a load as Success holding data or Failure holding a Throwable; because
 * T is covariant and Failure extends LoadResult<Nothing>, a Failure fits any LoadResult<T>. Both
 * compare by their payload, so results with equal data or equal errors are equal.
 */
package unnamed

sealed class LoadResult<out T> {
    class Success<T>(val data: T): LoadResult<T>() {

        override fun equals(other: Any?): Boolean {
            return if(this === other) {
                true
            } else if(other is Success<*>) {
                data == other.data
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            // Null data hashes to 0, matching two Success(null) being equal.
            return data?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Success(data=$data)"
        }
    }

    class Failure(val error: Throwable) : LoadResult<Nothing>() {
        override fun equals(other: Any?): Boolean {
            return if(this === other) {
                true
            } else if(other is Failure) {
                error == other.error
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return error?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Failure(error=$error)"
        }
    }
}
