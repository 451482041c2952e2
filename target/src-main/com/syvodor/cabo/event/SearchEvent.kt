package com.syvodor.cabo.event

/**
 * Action is 0 when omitted; RxBus listeners select it by class.
 */
data class SearchEvent(val action: Int = 0)
