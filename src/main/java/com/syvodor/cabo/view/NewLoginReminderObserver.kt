/*
 * LiveData observer that calls MainActivity.checkForReminder(true) whenever the observed value
 * becomes true.
 */
package com.syvodor.cabo.view

import androidx.lifecycle.Observer

class NewLoginReminderObserver(
    private val activity: MainActivity,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value throws on the cast. False does nothing.
        val enabled = value as Boolean
        if (enabled) {
            activity.checkForReminder(true)
        }
    }
}
