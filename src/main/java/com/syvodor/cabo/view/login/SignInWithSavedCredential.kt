/*
 * Loads a saved credential into signedInPasswordCredential. A null result or any exception leaves
 * it unchanged.
 */
package com.syvodor.cabo.view.login

import android.app.Activity

internal suspend fun LoginViewModel.signInWithSavedCredential(activity: Activity) {
    try{
      val credential = getCredential(activity)?: return
      signedInPasswordCredential.value = credential
    }catch (e: Exception){
      return
    }
}
