/*
 * LiveData for one-shot events. setValue raises a pending flag, and the wrapper around each
 * observer delivers only when it is the one that clears the flag.
 */
package com.syvodor.cabo.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that hands each new value to one observer once: a value set before is not replayed
 * when an observer comes back (configuration change, a screen shown again).
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // The stored value that LiveData replays to a returning observer is dropped here, because
        // the flag was already cleared.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is raised before dispatch, so the wrappers see it. postValue ends in setValue
        // on the main thread and gets the same handling.
        pending.set(true)
        super.setValue(value)
    }
}
