/*
 * Emits one value, whether DeviceCache has or could load its cache, then completes.
 */
package unnamed

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal object CacheStateSubscriber : ObservableOnSubscribe<Boolean?> {
    override fun subscribe(e: ObservableEmitter<Boolean?>) {
        e.onNext(DeviceCache.isCacheLoaded)
        e.onComplete()
    }
}
