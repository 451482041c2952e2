package com.syvodor.cabo.event

/**
 * Action must always be given; key falls back to 0 when omitted.
 */
data class WizardEvent(val action: Int, val key: Long = 0)
