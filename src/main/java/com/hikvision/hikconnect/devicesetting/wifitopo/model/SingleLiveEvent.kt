/*
 * Each observer is wrapped so it runs only while the shared consumed flag is raised. setValue
 * raises the flag, and the first wrapped observer to atomically clear it receives the value. Later
 * observers and redeliveries of that same value are skipped.
 */
package com.hikvision.hikconnect.devicesetting.wifitopo.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Delivers each value that is set to the observers at most once.
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val consumed = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> { t ->
            if (consumed.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        consumed.set(true)
        super.setValue(value)
    }
}
