/*
 * Checks a deep link through the repository and posts the result to mIsValidLink. It posts true
 * only when the call succeeds and isActive is "1" or empty, and false in every other case.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.data.model.DeepLink
import com.syvodor.cabo.data.remote.network.NetworkResponse

suspend fun ChatListViewModel.validateDeepLink( mDeepLink: String? ) {

   // A null link is sent as an empty string.
   val deepLink = DeepLink(deepLink = mDeepLink ?: "")

   when (val result = caboRepository.checkValidDeepLink(deepLink)) {
      is NetworkResponse.Success->{
         // A null data or a null isActive falls to else and posts false.
         when(( result as NetworkResponse.Success).body.data?.isActive){
            "1", ""->{
               mIsValidLink.postValue(true)
               println("Cabo Log Link is valid")
            }

            else -> mIsValidLink.postValue(false)
         }
      }
      is NetworkResponse.NetworkError->{
         mIsValidLink.postValue(false)
         println("Cabo Log Link validation failed with error ")
      }
      else ->{
         mIsValidLink.postValue(false)
      }
   }
}
