/*
 * Launches the app once through AppHost and prints the activity, its fragments, the visible texts
 * and the screenshot path. Native graphics mode is set so the screenshot has real pixels. It
 * asserts nothing.
 */
package com.syvodor.cabo

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the backend stand-in, then MainApplication and the launcher activity
 * under Robolectric; prints what is showing and writes target/screens/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val activity = AppHost.launch()
        println("Activity: " + activity.javaClass.name)
        println("Fragments: " + AppHost.fragments().joinToString { it.javaClass.simpleName })
        println("Texts: " + AppHost.visibleTexts())
        println("Screen: " + AppHost.screenshot("start"))
    }
}
