/*
 * Creates one coroutine scope per lifecycle on first access and caches it in the lifecycle's
 * atomic reference, so every later call returns that same scope.
 */
package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The [CoroutineScope] tied to this [LifecycleOwner]'s [Lifecycle].
 *
 * This scope is bound to
 * [Dispatchers.Main.immediate][kotlinx.coroutines.MainCoroutineDispatcher.immediate]
 */
val LifecycleOwner.lifecycleScope: LifecycleCoroutineScopeImpl
        get() {
            while (true) {
                val existing = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) {
                    return existing
                }
                val newScope = LifecycleCoroutineScopeImpl(
                    lifecycle,
                    SupervisorJob() + Dispatchers.Main.immediate
                )
                // Only the thread that swaps the reference from null registers and returns its
                // scope; a thread that loses the race drops its new scope and loops to read the
                // winner's.
                if (lifecycle.internalScopeRef.compareAndSet(null, newScope)) {
                    newScope.register()
                    return newScope
                }
            }
        }
