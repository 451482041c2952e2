package com.syvodor.cabo.view

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import io.reactivex.functions.Action
import sdk.chat.ui.views.ProgressView

// lambdaId selects which of the merged lambda bodies runs
class MainActivityExternalSyntheticLambda12(
    @JvmField val callback: KeyEvent.Callback,
    @JvmField val lambdaId: Int
) : Action {

    override fun run() {
        when (lambdaId) {
            0 -> {
                val mainActivity = callback as MainActivity
                println("Cabo Log ChatSDK pushed user data success")
                // The follow-up is posted to the main looper, so it can touch views even if this
                // Action runs on another thread.
                Handler(Looper.getMainLooper()).post(MainActivityLambda18(mainActivity, 0))
            }
            else -> {
                val progressView = callback as ProgressView
                val actionButton = progressView.actionButton
                if (actionButton != null) {
                    // 4 is View.INVISIBLE, so the button keeps its layout space.
                    actionButton.setVisibility(4)
                }
            }
        }
    }
}
