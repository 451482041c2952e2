/*
 * Wraps a link string in a DeepLink, saves it through the repository, and prints either success or
 * the error message to standard output; other statuses are ignored.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.data.model.DeepLink
import com.syvodor.cabo.utils.Resource

suspend fun ChatListViewModel.saveDeepLink(
    mDeepLink: String
){
    val deepLink = DeepLink(
        mDeepLink
    )
    val resource = caboRepository.saveDeepLink(deepLink)
    when (resource.status) {
        Resource.Status.SUCCESS -> {
            println("Cabo Log Link saved")
        }
        Resource.Status.ERROR -> {
            println("Cabo Log Link save failed with error ${resource.message}")
        }
        else -> {}
    }
}
