/*
 * Pairs each circle view with a scan result and hands each pair to CircleUiCollector. zip stops at
 * the shorter flow, and a null circle flow means nothing is collected.
 */
package com.syvodor.cabo.view.home.scan

import android.view.View

import com.syvodor.cabo.data.entities.Friend

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip

class ObserveDataSuspendLambda(private val circleUIItemsFlow: Flow<View>?, private val scanResultFlow: Flow<Friend>, private val fragment: ScanFragment) {
    suspend fun invokeSuspend() {
        circleUIItemsFlow?.let { circleUIItems ->
            coroutineScope {
                    circleUIItems.zip(
                        scanResultFlow
                    ) { circleView, friend -> listOf(circleView, friend) }.collect(CircleUiCollector(fragment))
}
        }
    }
}
