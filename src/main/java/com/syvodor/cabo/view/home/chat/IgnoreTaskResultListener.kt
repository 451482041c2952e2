/*
 * Completion listener for Google Play services tasks whose behaviour is chosen by a number given
 * at construction; no branch changes state or notifies anyone.
 */
package com.syvodor.cabo.view.home.chat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

// Shared listener: variant 0 ignores the result, the others read the error of a failed task
class IgnoreTaskResultListener(private val classId: Int): OnCompleteListener<Any> {
    /**
     * classId is fixed at construction, so each instance always takes the same branch.
     */
    override fun onComplete(t: Task<Any>) {
        when (classId) {
            0 -> {
            }
            else -> {
                // A task's exception is read only when the task did not succeed.
                if (!t.isSuccessful) {
                    // This branch runs only for a task that did not succeed.
                    val e: Exception? = t.exception
                }
            }
        }
    }
}
