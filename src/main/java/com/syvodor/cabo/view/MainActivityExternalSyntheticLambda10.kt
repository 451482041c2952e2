package com.syvodor.cabo.view

import android.app.Activity
import com.syvodor.cabo.event.MessageEvent
import io.reactivex.functions.Consumer
import sdk.chat.ui.utils.ToastHelper

// lambdaId selects which of the merged lambda bodies runs
class MainActivityExternalSyntheticLambda10(
    @JvmField val activity: Activity,
    @JvmField val lambdaId: Int
) : Consumer<Any> {

    override fun accept(o: Any) {
        when (lambdaId) {
            0 -> {
                val mainActivity = activity as MainActivity
                val messageEvent = o as MessageEvent
                // Only action 2 restarts advertising, and only when a Bluetooth adapter exists and
                // is enabled; other actions are ignored.
                if (messageEvent.action == 2) {
                    val bluetoothAdapter = mainActivity.bluetoothAdapter
                    if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                        mainActivity.startAdvertising()
                    }
                }
            }
            1 -> {
                // A ChatSDK EditProfileActivity lambda merged in here by R8 (reloadData()): the chat
                // library's stand-in has no EditProfileActivity, and nothing in the app creates id 1.
            }
            else -> {
                val throwable = o as Throwable
                ToastHelper.show(activity, throwable.localizedMessage)
            }
        }
    }
}
