package com.syvodor.cabo.event

/**
 * Posted through RxBus; action is 2 when the sender omits it.
 */
data class MessageEvent(val action: Int = 2)
