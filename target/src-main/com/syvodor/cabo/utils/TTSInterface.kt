package com.syvodor.cabo.utils

/**
 * Callback pair signalling that loading has begun and has completed.
 */
interface TTSInterface {
    fun loadingTTS()
    fun loadingCompleteTTS()
}
