/*
 * Suspending helper that returns a two-element list holding the view and the friend.
 */
package com.syvodor.cabo.view.home.scan

import android.view.View

import com.syvodor.cabo.data.entities.Friend

suspend fun ScanFragmentViewAndFriend(view: View?, friend: Friend) = listOf(view, friend)
