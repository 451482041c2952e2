/*
 * Runs when the Google client's sign-out finishes: it shows progress in frameLayout_reg, then
 * launches the client's sign-in intent.
 */
package com.syvodor.cabo.view.registration

import com.syvodor.cabo.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth

class GoogleSignOutCompleteListener(
    private val fragment: RegistrationWholeFragment
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        fragment.showLoadingProgress(R.id.frameLayout_reg)
        // Firebase is signed out only when the Google sign-out succeeded, but the sign-in intent
        // launches either way.
        if (task.isSuccessful) {
            FirebaseAuth.getInstance().signOut()
        }
        // The picker's result comes back to the fragment's onActivityResult with request code
        // 1010.
        this.fragment.googleSignInClient?.let { gsic ->
            gsic.signInIntent?.let { intent ->
                fragment.startActivityForResult(intent, 1010)
            }
        }
    }
}
