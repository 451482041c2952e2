package com.syvodor.cabo.view.home.friendlist

import androidx.fragment.app.Fragment

/**
 * Asks to confirm cancelling a sent connection request (relation 5).
 */
class CancelInviteDialog(fragment: Fragment) : RequestConfirmationDialog(fragment.requireContext())
